/*
 * Click handler for ChangeAlarmSettingsActivity, whose constructor type selects the action. Type 0
 * opens SelectTimesActivity with the string extra "source" set to "sleepTime", and any value other
 * than 0 or 1 opens it with "repeat". Type 1 inflates the language dialog, binds its views by id,
 * preselects a radio button from the activity's ttsLanguage, and wires the Cancel and Done
 * buttons. LanguageDialogOkListener applies the choice and receives the binding, the dialog and
 * the activity.
 */
package alarm.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import databinding.LanguageDialogBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualazo.myfullbatteryalarm.ChangeAlarmSettingsActivity;
import com.qualazo.myfullbatteryalarm.R;
import com.qualazo.myfullbatteryalarm.SelectTimesActivity;

import kotlin.jvm.internal.Intrinsics;
import runtime.ViewFinder;

public final class SettingsClickListener implements View.OnClickListener {
    public final int type;
    public final ChangeAlarmSettingsActivity activity;

    public SettingsClickListener(ChangeAlarmSettingsActivity changeAlarmSettingsActivity, int i) {
        this.type = i;
        this.activity = changeAlarmSettingsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        ChangeAlarmSettingsActivity changeAlarmSettingsActivity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(changeAlarmSettingsActivity, "this$0");
                Intent intent = new Intent(changeAlarmSettingsActivity, SelectTimesActivity.class);
                intent.putExtra("source", "sleepTime");
                changeAlarmSettingsActivity.startActivity(intent);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(changeAlarmSettingsActivity, "this$0");
                Dialog dialog = new Dialog(changeAlarmSettingsActivity);
                // The layout is inflated with a null parent and attachToRoot false, so it is used
                // as the dialog's content view and is not added to any existing view group.
                View inflate = LayoutInflater.from(changeAlarmSettingsActivity).inflate(R.layout.custom_choose_language_dialog, (ViewGroup) null, false);
                // i4 tracks the id being looked up, and each nested step updates it before its
                // lookup. If a view is missing, the exception at the end names exactly that id.
                // For example, if btnDone is absent, i4 holds R.id.btnDone when control falls
                // through.
                int i4 = R.id.Arabic;
                RadioButton radioButton = (RadioButton) ViewFinder.findChildViewById(inflate, R.id.Arabic);
                if (radioButton != null) {
                    i4 = R.id.English;
                    RadioButton radioButton2 = (RadioButton) ViewFinder.findChildViewById(inflate, R.id.English);
                    if (radioButton2 != null) {
                        i4 = R.id.btnCancel;
                        TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.btnCancel);
                        if (textView != null) {
                            i4 = R.id.btnDone;
                            TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, R.id.btnDone);
                            if (textView2 != null) {
                                i4 = R.id.rbGroup;
                                RadioGroup radioGroup = (RadioGroup) ViewFinder.findChildViewById(inflate, R.id.rbGroup);
                                if (radioGroup != null) {
                                    i4 = R.id.txt1;
                                    TextView textView3 = (TextView) ViewFinder.findChildViewById(inflate, R.id.txt1);
                                    if (textView3 != null) {
                                        // The root is cast to ConstraintLayout, so the layout's
                                        // top-level view must be one.
                                        LanguageDialogBinding dialogBinding = new LanguageDialogBinding((ConstraintLayout) inflate, radioButton, radioButton2, textView, textView2, radioGroup, textView3);
                                        dialog.setContentView(dialogBinding.root);
                                        String str = changeAlarmSettingsActivity.ttsLanguage;
                                        // ttsLanguage is a late-set field; reading it before the
                                        // activity assigns it throws the uninitialized-property
                                        // exception, and the dialog is not opened.
                                        if (str == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("ttsLanguage");
                                            throw null;
                                        } else if (Intrinsics.areEqual(str, "ar")) {
                                            dialogBinding.rbGroup.check(R.id.Arabic);
                                        } else {
                                            dialogBinding.rbGroup.check(R.id.English);
                                        }
                                        // Cancel is wired to ActionClickListener with type 1 and
                                        // this dialog.
                                        dialogBinding.btnCancel.setOnClickListener(new ActionClickListener(1, dialog));
                                        dialogBinding.btnDone.setOnClickListener(new LanguageDialogOkListener(dialogBinding, dialog, changeAlarmSettingsActivity));
                                        dialog.show();
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                // This line is reached only when a lookup returns null; getResourceName turns the
                // tracked id into its resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i4)));
            default:
                Intrinsics.checkNotNullParameter(changeAlarmSettingsActivity, "this$0");
                Intent intent2 = new Intent(changeAlarmSettingsActivity, SelectTimesActivity.class);
                intent2.putExtra("source", "repeat");
                changeAlarmSettingsActivity.startActivity(intent2);
                return;
        }
    }
}
