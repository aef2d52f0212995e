/*
 * Binds an icon's clicks, through an ActionClickListener holding this object, to toggleDropdown,
 * which checks isPopupShowing so one tap opens the list and the next closes it.
 */
package textfield;

import android.view.View;
import android.widget.AutoCompleteTextView;

import alarm.ui.ActionClickListener;

/** A drop-down field's arrow icon: a tap opens the field's list, or closes it when it is open. */
public final class DropdownIcon {
    private final AutoCompleteTextView textView;

    public DropdownIcon(AutoCompleteTextView textView, View icon) {
        this.textView = textView;
        icon.setOnClickListener(new ActionClickListener(5, this));
    }

    public void toggleDropdown() {
        if (textView.isPopupShowing()) {
            textView.dismissDropDown();
        } else {
            textView.showDropDown();
        }
    }
}
