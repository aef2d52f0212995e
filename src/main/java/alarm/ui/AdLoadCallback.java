/*
 * Receives the result of an interstitial ad load and records it in two static fields of
 * ChangeAlarmVoiceActivity. A failure disables ads and clears the stored ad. A success enables ads
 * and stores the ad.
 */
package alarm.ui;

import android.util.Log;

import com.qualazo.myfullbatteryalarm.ChangeAlarmVoiceActivity;

import adload.AdLoadError;
import interstitial.ChangeVoiceCompanion;
import interstitial.InterstitialLoadCallback;

public final class AdLoadCallback extends InterstitialLoadCallback {
  @Override
  public final void onAdFailedToLoad(AdLoadError loadAdError) {
    Log.e("AdDebug","onAdFailedToLoad: ");
    ChangeAlarmVoiceActivity.adsEnabled=false;
    ChangeAlarmVoiceActivity.interstitialAd=null;
  }

  @Override
  public final void onAdLoaded(Object o) {
    // The cast throws ClassCastException if the loaded object is not a ChangeVoiceCompanion.
    ChangeVoiceCompanion interstitialAd= (ChangeVoiceCompanion) o;

    Log.e("AdDebug","onAdLoaded: ");
    ChangeAlarmVoiceActivity.adsEnabled=true;
    ChangeAlarmVoiceActivity.interstitialAd=interstitialAd;

  }
}
