/*
 * Receives the result of one interstitial load for SelectTimesActivity and writes it into that
 * activity's adsEnabled and voiceCompanion fields.
 */
package alarm.ui;

import android.util.Log;

import com.qualazo.myfullbatteryalarm.SelectTimesActivity;

import adload.AdLoadError;
import interstitial.ChangeVoiceCompanion;
import interstitial.InterstitialLoadCallback;

/** Interstitial load callback of SelectTimesActivity (kind 1): keeps the loaded ad, or turns ads off when none came. */
public final class AdLoadedListener extends InterstitialLoadCallback {
    public final SelectTimesActivity activity;
    public final int kind;

    public AdLoadedListener(SelectTimesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError loadAdError) {
        Log.d(activity.marker, "onAdFailedToLoad: ");
        // Each result overwrites both fields, so the flag and the stored ad always match the
        // latest load. A failure also drops any ad kept from an earlier load.
        activity.adsEnabled = false;
        activity.voiceCompanion = null;
    }

    @Override
    public final void onAdLoaded(Object o) {
        Log.d(activity.marker, "onAdLoaded: ");
        activity.adsEnabled = true;
        activity.voiceCompanion = (ChangeVoiceCompanion) o;
    }
}
