/*
 * Routes three superclass callbacks to one of two screens, chosen by mode and reached through host
 * by a cast. Each callback splits the same way: mode 0 acts on a ChangeAlarmVoiceActivity and
 * every other mode on a SelectTimesActivity, so a host of the other type throws
 * ClassCastException. T resets the "actionsNumberForInterstitialAd" preference counter to zero and
 * then resumes the screen's own action. U turns ads off, and V clears the held ad reference. In
 * mode 0 the flag and the reference are static, so they change for every instance of that
 * activity.
 */
package alarm.ui;

import android.content.SharedPreferences;
import android.util.Log;

import com.qualazo.myfullbatteryalarm.ChangeAlarmVoiceActivity;
import com.qualazo.myfullbatteryalarm.SelectTimesActivity;
import com.google.android.material.datepicker.d_2;

import base.ActivityHost;

import kotlin.jvm.internal.Intrinsics;

/** Full-screen ad callbacks; mode 0 serves ChangeAlarmVoiceActivity, any other mode SelectTimesActivity. */
public final class AdCallbackHandler extends d_2 {
    /**
     * Fixed at construction. A value of 0 selects the ChangeAlarmVoiceActivity branch in all three
     * callbacks, and any other value selects the SelectTimesActivity branch.
     */
    public final int mode;
    public final ActivityHost host;

    public AdCallbackHandler(ActivityHost activityHost, int i) {
        this.mode = i;
        this.host = activityHost;
    }

    // Ad dismissed
    @Override
    public final void T() {
        switch (this.mode) {
            case 0:
                ChangeAlarmVoiceActivity changeAlarmVoiceActivity = (ChangeAlarmVoiceActivity) this.host;
                Log.d(changeAlarmVoiceActivity.defaultTag, "Ad was dismissed.");
                // The counter is written back to zero before confirmSelection runs. apply()
                // updates the in-memory preferences at once and writes to disk in the background.
                changeAlarmVoiceActivity.getAppPreferences().edit().putInt("actionsNumberForInterstitialAd", 0).apply();
                changeAlarmVoiceActivity.confirmSelection();
                break;
            default:
                SelectTimesActivity selectTimesActivity = (SelectTimesActivity) this.host;
                Log.d(selectTimesActivity.marker, "Ad was dismissed.");
                SharedPreferences sharedPreferences = selectTimesActivity.sharedPrefs;
                // sharedPrefs is lateinit. If it is unset this throws before the counter is reset or
                // openTimesSelected() runs.
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("myShared");
                    throw null;
                }
                sharedPreferences.edit().putInt("actionsNumberForInterstitialAd", 0).apply();
                selectTimesActivity.openTimesSelected();
                break;
        }
    }

    // Ad failed to show
    @Override
    public final void U(l2.a_2 error) {
        switch (this.mode) {
            case 0:
                Log.d(((ChangeAlarmVoiceActivity) this.host).defaultTag, "Ad failed to show.");
                // This field is reached through the class, so it turns ads off for every
                // ChangeAlarmVoiceActivity. The other branch sets a per-instance field instead.
                ChangeAlarmVoiceActivity.adsEnabled = false;
                break;
            default:
                SelectTimesActivity selectTimesActivity = (SelectTimesActivity) this.host;
                Log.d(selectTimesActivity.marker, "Ad failed to show.");
                selectTimesActivity.adsEnabled = false;
                break;
        }
    }

    // Ad shown full screen
    @Override
    public final void V() {
        switch (this.mode) {
            case 0:
                Log.d(((ChangeAlarmVoiceActivity) this.host).defaultTag, "Ad showed fullscreen content.");
                ChangeAlarmVoiceActivity.interstitialAd = null;
                break;
            default:
                SelectTimesActivity selectTimesActivity = (SelectTimesActivity) this.host;
                Log.d(selectTimesActivity.marker, "Ad showed fullscreen content.");
                selectTimesActivity.voiceCompanion = null;
                break;
        }
    }
}
