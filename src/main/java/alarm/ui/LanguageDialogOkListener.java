/*
 * OK-button handler of the language dialog. It maps the checked radio button to a language code,
 * closes the dialog, then asks ChangeAlarmSettingsActivity to apply that language using the
 * activity's shared preferences.
 */
package alarm.ui;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import databinding.LanguageDialogBinding;

import com.qualazo.myfullbatteryalarm.ChangeAlarmSettingsActivity;
import com.qualazo.myfullbatteryalarm.R;

import support.Checks;

public final class LanguageDialogOkListener implements View.OnClickListener {
    public final LanguageDialogBinding dialogBinding;
    public final Dialog dialog;
    public final ChangeAlarmSettingsActivity activity;

    public LanguageDialogOkListener(LanguageDialogBinding binding, Dialog dialog, ChangeAlarmSettingsActivity activity) {
        this.dialogBinding = binding;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String lang;
        LanguageDialogBinding dialogBinding = this.dialogBinding;
        Checks.checkNotNullParameter(dialogBinding, "$dialogBinding");
        Dialog dialog = this.dialog;
        Checks.checkNotNullParameter(dialog, "$dialog");
        ChangeAlarmSettingsActivity activity = this.activity;
        Checks.checkNotNullParameter(activity, "this$0");
        // Only the Arabic button gives "ar". Any other button, or no checked button
        // (getCheckedRadioButtonId returns -1), falls back to "en".
        if (dialogBinding.rbGroup.getCheckedRadioButtonId() == R.id.Arabic) {
            lang = "ar";
        } else {
            lang = "en";
        }
        // The dialog is dismissed before the language is applied, so it closes even if applying
        // fails.
        dialog.dismiss();
        // An unset mySharedPref or an exception from applyLanguage is caught and ignored.
        try {
            SharedPreferences sharedPreferences = activity.mySharedPref;
            if (sharedPreferences != null) {
                activity.applyLanguage(activity, lang, sharedPreferences);
            } else {
                Checks.throwUninitialized("mySharedPref");
                throw null;
            }
        } catch (Exception unused) {
        }
    }
}
