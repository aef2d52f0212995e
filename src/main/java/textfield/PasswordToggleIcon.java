/*
 * Ties an eye icon to an EditText; its click goes to an ActionClickListener holding this object,
 * and refreshIconState marks the icon activated whenever the field's transformation is not a
 * PasswordTransformationMethod, null included.
 */
package textfield;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import alarm.ui.ActionClickListener;

/** A password field's eye icon: a tap shows or hides the password, and the icon is activated while it shows. */
public final class PasswordToggleIcon {
    public final EditText editText;

    private final View icon;

    public PasswordToggleIcon(EditText editText, View icon) {
        this.editText = editText;
        this.icon = icon;
        icon.setOnClickListener(new ActionClickListener(6, this));
        refreshIconState();
    }

    public void refreshIconState() {
        icon.setActivated(!(editText.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
