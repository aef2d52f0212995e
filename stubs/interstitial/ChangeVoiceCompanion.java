package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adload.AdLoadError;
import ads.AdRequestParams;
import ads.AdSdk;
import com.google.android.material.datepicker.d_2;
import l2.a_2;

/**
 * Stand-in for the ads SDK (not served here): the interstitial ad. It shows no ad: show runs its
 * full-screen callback (shown, then dismissed), once.
 */
public final class ChangeVoiceCompanion {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final int AD_REUSED = 1;
    private d_2 fullScreenCallback;
    private boolean shown;

    private ChangeVoiceCompanion() {
    }

    /** Answers on the main thread: an ad while a network is connected, else a network error. */
    public static void load(Context context, String adUnitId, AdRequestParams request, InterstitialLoadCallback callback) {
        AdLoadError error = AdSdk.loadError(context, adUnitId);
        MAIN.post(() -> {
            if (error == null) {
                callback.onAdLoaded(new ChangeVoiceCompanion());
            } else {
                callback.onAdFailedToLoad(error);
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
