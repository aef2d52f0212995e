/*
 * Wires an icon to an EditText: the icon's click goes to an ActionClickListener holding this
 * object, and a TextWatcher calls refreshIconState after every text change, so the icon follows
 * the text with no other calls.
 */
package textfield;

import android.text.Editable;
import android.text.TextWatcher;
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
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshIconState();
            }
        });
        // Runs once at construction so an empty field starts with the icon hidden, before any text
        // change has fired.
        refreshIconState();
    }

    public void refreshIconState() {
        // GONE rather than INVISIBLE, so the hidden icon takes no layout space.
        icon.setVisibility(editText.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
