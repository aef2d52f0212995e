/*
 * Positive-button handler shared by several screens. The action code given at construction decides
 * which activity type the stored host is cast to and what it launches. Codes 0 and 2 open the
 * system text-to-speech settings. Code 1 opens MainActivity from the permissions screen and
 * finishes that screen. Any other code opens the exact-alarm permission screen for this package
 * and then dismisses the dialog.
 */
package alarm.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.qualazo.myfullbatteryalarm.ChangeAlarmVoiceActivity;
import com.qualazo.myfullbatteryalarm.MainActivity;
import com.qualazo.myfullbatteryalarm.PermissionsActivity;
import com.qualazo.myfullbatteryalarm.ProblemsFixesActivity;
import com.qualazo.myfullbatteryalarm.SelectTimesActivity;

import base.ActivityHost;
import interstitial.ChangeVoiceCompanion;
import support.Checks;

public final class ContinueListener implements DialogInterface.OnClickListener {
    public final int action;
    public final ActivityHost target;

    public ContinueListener(ActivityHost host, int i) {
        this.action = i;
        this.target = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int mode = this.action;
        ActivityHost host = this.target;

        switch (mode) {

            case 0: {
                // The cast throws ClassCastException if the host given with code 0 is not a
                // ChangeAlarmVoiceActivity; each branch needs its code paired with the matching
                // host type in the same way.
                ChangeAlarmVoiceActivity activity = (ChangeAlarmVoiceActivity) host;
                Checks.checkNotNullParameter(activity, "this$0");
                Intent ttsSettings = new Intent();
                ttsSettings.setAction("com.android.settings.TTS_SETTINGS");
                ttsSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(ttsSettings);
                return;
            }

            case 1: {
                PermissionsActivity activity = (PermissionsActivity) host;
                Checks.checkNotNullParameter(activity, "this$0");
                // An exception from starting MainActivity or finishing is caught and ignored, so a
                // failed start gives the user no feedback.
                try {
                    Intent mainIntent = new Intent(activity, MainActivity.class);
                    activity.startActivity(mainIntent);
                    activity.finish();
                } catch (Exception ignored) {
                }
                return;
            }

            case 2: {
                ProblemsFixesActivity activity = (ProblemsFixesActivity) host;
                Checks.checkNotNullParameter(activity, "this$0");
                Intent ttsSettings = new Intent();
                ttsSettings.setAction("com.android.settings.TTS_SETTINGS");
                ttsSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(ttsSettings);
                return;
            }

            default: {
                SelectTimesActivity activity = (SelectTimesActivity) host;
                Checks.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(
                        "android.settings.REQUEST_SCHEDULE_EXACT_ALARM",
                        Uri.parse("package:" + activity.getPackageName())
                ));
                // Only this branch dismisses the dialog explicitly; the others rely on the
                // dialog's own handling of button clicks.
                dialog.dismiss();
                return;
            }
        }
    }
}
