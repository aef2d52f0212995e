package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adload.AdLoadError;
import ads.AdRequestParams;
import com.google.android.material.datepicker.d_2;
import helpers.AdHolder;
import l2.a_2;

/**
 * Stand-in for the ads SDK (not served here): the interstitial ad. It shows no ad: show runs its
 * full-screen callback (shown, then dismissed), once.
 */
public final class ChangeVoiceCompanion {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final int AD_REUSED = 1;
    private static final int NETWORK_ERROR = 2;
    private final String adUnitId;
    private d_2 fullScreenCallback;
    private boolean shown;

    private ChangeVoiceCompanion(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Answers on the main thread: an ad while a network is connected, else a network error. */
    public static void load(Context context, String adUnitId, AdRequestParams request, InterstitialLoadCallback callback) {
        boolean online = AdHolder.canShowAds(context);
        MAIN.post(() -> {
            if (online) {
                callback.onAdLoaded(new ChangeVoiceCompanion(adUnitId));
            } else {
                callback.onAdFailedToLoad(new AdLoadError(NETWORK_ERROR, "No network for " + adUnitId));
            }
        });
    }

    public void setFullScreenContentCallback(d_2 callback) {
        this.fullScreenCallback = callback;
    }

    /** An interstitial shows once; showing it again fails to show. */
    public void show(Activity activity) {
        d_2 callback = fullScreenCallback;
        if (shown) {
            if (callback != null) {
                callback.U(new a_2(AD_REUSED, "The ad has already been shown."));
            }
            return;
        }
        shown = true;
        if (callback != null) {
            callback.V();
            callback.T();
        }
    }
}
