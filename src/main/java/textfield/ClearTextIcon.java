package textfield;

import android.view.View;
import android.widget.EditText;

import alarm.ui.ActionClickListener;

/** A text field's clear icon: a tap empties editText, and the icon shows only while there is text. */
public final class ClearTextIcon {
    public final EditText editText;

    private final View icon;

    public ClearTextIcon(EditText editText, View icon) {
        this.editText = editText;
        this.icon = icon;
        icon.setOnClickListener(new ActionClickListener(4, this));
        refreshIconState();
    }

    public void refreshIconState() {
        icon.setVisibility(editText.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
