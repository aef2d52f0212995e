/*
 * Dialog handler that turns a switch of ChangeAlarmSettingsActivity back off. It reads the
 * activity's binding only when clicked, so the binding must be set by then. The dialog is
 * dismissed only after the switch has been unchecked.
 */
package alarm.ui;

import android.content.DialogInterface;

import androidx.appcompat.widget.SwitchCompat;

import com.qualazo.myfullbatteryalarm.ChangeAlarmSettingsActivity;

import databinding.ActivityBinding;
import support.Checks;

/** Turns off the settings switch picked by {@code index} and closes the dialog. */
public final class ResetSwitchListener implements DialogInterface.OnClickListener {
    /**
     * Picks the switch: 0 gives firstSwitch, 1 gives secondSwitch, and any other value, negative
     * ones included, gives thirdSwitch.
     */
    public final int index;
    public final ChangeAlarmSettingsActivity activity;

    public ResetSwitchListener(ChangeAlarmSettingsActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int mode = this.index;
        ChangeAlarmSettingsActivity changeAlarmSettingsActivity = this.activity;
        switch (mode) {
            case 0:
                Checks.checkNotNullParameter(changeAlarmSettingsActivity, "this$0");
                ActivityBinding activityBinding = changeAlarmSettingsActivity.binding;
                if (activityBinding != null) {
                    ((SwitchCompat) activityBinding.firstSwitch).setChecked(false);
                    dialogInterface.dismiss();
                    return;
                }
                // With a null binding the dialog stays open and the click ends in an exception on
                // this path; the same holds in the other two branches.
                Checks.throwUninitialized("binding");
                throw null;
            case 1:
                Checks.checkNotNullParameter(changeAlarmSettingsActivity, "this$0");
                ActivityBinding activityBinding2 = changeAlarmSettingsActivity.binding;
                if (activityBinding2 != null) {
                    ((SwitchCompat) activityBinding2.secondSwitch).setChecked(false);
                    dialogInterface.dismiss();
                    return;
                }
                Checks.throwUninitialized("binding");
                throw null;
            default:
                Checks.checkNotNullParameter(changeAlarmSettingsActivity, "this$0");
                ActivityBinding activityBinding3 = changeAlarmSettingsActivity.binding;
                if (activityBinding3 != null) {
                    ((SwitchCompat) activityBinding3.thirdSwitch).setChecked(false);
                    dialogInterface.dismiss();
                    return;
                }
                Checks.throwUninitialized("binding");
                throw null;
        }
    }
}
