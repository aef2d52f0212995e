/*
 * Finishes a save flow on the voice screen or the times screen once its delay ends. It closes that
 * screen's progress dialog and counts the save in the app preferences. It then either shows the
 * loaded interstitial with a callback tagged for the screen or goes straight to the screen's next
 * step.
 */
package runnables;

import android.app.Dialog;
import android.content.SharedPreferences;

import com.qualazo.myfullbatteryalarm.ChangeAlarmVoiceActivity;
import com.qualazo.myfullbatteryalarm.SelectTimesActivity;

import alarm.ui.AdCallbackHandler;
import base.ActivityHost;
import interstitial.ChangeVoiceCompanion;

/** Runs 2 s after a "saving" dialog (kind 10 voice screen, 11 times screen): closes it, then shows a due interstitial or moves on. */
public final class IndexedRunnable implements Runnable {
    /** Saves counted under actionsNumberForInterstitialAd before an interstitial is due. */
    public static final int ACTIONS_PER_AD = 3;

    public final int kind;
    public final ActivityHost host;

    public IndexedRunnable(int kind, ActivityHost host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void run() {
        // Kind 10 means the host is ChangeAlarmVoiceActivity; every other kind is treated as
        // SelectTimesActivity, and a host of another type fails the cast.
        switch (kind) {
            case 10: {
                ChangeAlarmVoiceActivity activity = (ChangeAlarmVoiceActivity) host;
                // Closed first, so the dialog is gone whether the ad or the next step follows.
                dismiss(activity.launcher);
                ChangeVoiceCompanion ad = ChangeAlarmVoiceActivity.interstitialAd;
                if (adDue(activity.getAppPreferences(), ad, ChangeAlarmVoiceActivity.adsEnabled)) {
                    // The callback, tagged 0 for this screen, is set before show, so the ad's
                    // events reach it.
                    ad.setFullScreenContentCallback(new AdCallbackHandler(activity, 0));
                    ad.show(activity);
                } else {
                    activity.confirmSelection();
                }
                return;
            }
            default: {
                SelectTimesActivity activity = (SelectTimesActivity) host;
                dismiss(activity.progressDialog);
                ChangeVoiceCompanion ad = activity.voiceCompanion;
                if (adDue(activity.sharedPrefs, ad, activity.adsEnabled)) {
                    ad.setFullScreenContentCallback(new AdCallbackHandler(activity, 1));
                    ad.show(activity);
                } else {
                    activity.openTimesSelected();
                }
            }
        }
    }

    private static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Counts this save; true when an ad is loaded, ads are on and the count has reached ACTIONS_PER_AD. */
    private static boolean adDue(SharedPreferences prefs, ChangeVoiceCompanion ad, boolean adsEnabled) {
        // Counted on every save, even when no ad is loaded or ads are off. Example: a stored 2
        // becomes 3, which reaches ACTIONS_PER_AD; a stored 0 becomes 1, not yet due. apply writes
        // the value in the background.
        int actions = prefs.getInt("actionsNumberForInterstitialAd", 0) + 1;
        prefs.edit().putInt("actionsNumberForInterstitialAd", actions).apply();
        // The count is not reset here, so once it has reached 3 every later save is due whenever
        // an ad is loaded and ads are on.
        return ad != null && adsEnabled && actions >= ACTIONS_PER_AD;
    }
}
