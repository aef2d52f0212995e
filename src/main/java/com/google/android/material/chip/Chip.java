/*
 * Keeps the listener that callers set in r instead of registering it. The constructor registers a
 * SettingsSwitchListener through super, because this override would only store it.
 */
package com.google.android.material.chip;

import android.content.Context;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import alarm.ui.SettingsSwitchListener;

/** A checkable chip: it keeps the check listener set on it in r and hands its check changes on to it. */
public class Chip extends AppCompatCheckBox {
    public CompoundButton.OnCheckedChangeListener r;

    public Chip(Context context) {
        super(context);
        super.setOnCheckedChangeListener(new SettingsSwitchListener(3, this));
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        // Calling super here would replace the listener registered in the constructor.
        this.r = listener;
    }
}
