/*
 * Lets code confirm the picker as if its positive button had been pressed, then closes it.
 */
package com.google.android.material.datepicker;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;

/** A date picker dialog whose confirm action hands the picked date to its listener and closes it. */
public class ConfirmingDatePickerDialog extends DatePickerDialog {
    public ConfirmingDatePickerDialog(Context context) {
        super(context);
    }

    public void confirm() {
        // DatePickerDialog reports the picked date to its date-set listener on the positive
        // button; when no listener is set, nothing is reported.
        onClick(this, DialogInterface.BUTTON_POSITIVE);
        dismiss();
    }
}
