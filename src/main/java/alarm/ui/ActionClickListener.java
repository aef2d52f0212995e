/*
 * Dispatches a click to one of several small UI actions chosen by the integer given at
 * construction, each applied to the object stored with it. Kinds 0 and 2 finish an activity, 1
 * dismisses a dialog, 3 confirms a date picker, 4 clears a text field, 5 toggles a dropdown, and
 * every other value toggles password visibility. The caller must pair each kind with a target of
 * the matching type, because onClick casts the target without checking and throws
 * ClassCastException on a mismatch.
 */
package alarm.ui;

import android.app.Dialog;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.qualazo.myfullbatteryalarm.ActivitySuccess;
import com.qualazo.myfullbatteryalarm.ChangeAlarmSettingsActivity;
import com.qualazo.myfullbatteryalarm.TimesSelectedActivity;
import com.google.android.material.datepicker.ConfirmingDatePickerDialog;

import kotlin.jvm.internal.Intrinsics;
import textfield.ClearTextIcon;
import textfield.DropdownIcon;
import textfield.PasswordToggleIcon;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick and never changes after construction; any value outside 0 to 5
     * falls through to the password toggle.
     */
    public final int kind;

    /**
     * Held as Object so one class can serve every kind; onClick casts it to the type that its kind
     * expects.
     */
    public final Object target;

    public ActionClickListener(int type, Object host) {
        this.kind = type;
        this.target = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ActivitySuccess activitySuccess = (ActivitySuccess) this.target;
                // Throws at once if the stored activity is null, so finish is only reached with a
                // real activity.
                Intrinsics.checkNotNullParameter(activitySuccess, "this$0");
                activitySuccess.finish();
                return;
            case 1:
                Dialog dialog = (Dialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            case 2:
                TimesSelectedActivity timesSelectedActivity = (TimesSelectedActivity) this.target;
                Intrinsics.checkNotNullParameter(timesSelectedActivity, "this$0");
                timesSelectedActivity.finish();
                return;
            case 3:
                ConfirmingDatePickerDialog picker = (ConfirmingDatePickerDialog) this.target;
                picker.confirm();
                return;
            case 4:
                ClearTextIcon clearIcon = (ClearTextIcon) this.target;
                EditText editText = clearIcon.editText;
                // With no attached field nothing is cleared, and the icon state is also left as it
                // is.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearIcon.refreshIconState();
                    return;
                }
                return;
            case 5:
                ((DropdownIcon) this.target).toggleDropdown();
                return;
            default:
                PasswordToggleIcon toggleIcon = (PasswordToggleIcon) this.target;
                TextView textView = toggleIcon.editText;
                if (textView != null) {
                    // Read before the toggle because swapping the transformation method re-applies
                    // the text and can move the cursor; a value of -1 means there was no
                    // selection, and it is then not restored.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = toggleIcon.editText;
                    // Toggle between hidden and visible password text
                    if (textView2 != null && textView2.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        toggleIcon.editText.setTransformationMethod(null);
                    } else {
                        toggleIcon.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        toggleIcon.editText.setSelection(selectionEnd);
                    }
                    toggleIcon.refreshIconState();
                    return;
                }
                return;
        }
    }
}
