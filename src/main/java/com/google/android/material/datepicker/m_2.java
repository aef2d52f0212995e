package com.google.android.material.datepicker;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;

/** A date picker dialog whose confirm action M hands the picked date to its listener and closes it. */
public class m_2 extends DatePickerDialog {
    public m_2(Context context) {
        super(context);
    }

    public void M() {
        onClick(this, DialogInterface.BUTTON_POSITIVE);
        dismiss();
    }
}
