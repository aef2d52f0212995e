package ads;

import android.content.Context;
import android.util.Log;

import adload.AdLoadError;
import helpers.AdHolder;

/**
 * Stand-in for the ads SDK (not served here): its entry point. The stand-in has no adapters or
 * settings to fetch, so starting it only records that it started.
 */
public final class AdSdk {
    private static final int NETWORK_ERROR = 2;
    private static boolean started;

    private AdSdk() {
    }

    /** Starts the SDK once per process; later calls do nothing. */
    public static void initialize(Context context) {
        if (!started) {
            started = true;
            Log.i("AdSdk", "ads stand-in started for " + context.getPackageName());
        }
    }

    public static boolean isInitialized() {
        return started;
    }

    /**
     * The stand-in's answer to an ad load: null (loaded) while a network is connected, the same
     * check the app makes, else a network error.
     */
    public static AdLoadError loadError(Context context, String adUnitId) {
        return AdHolder.canShowAds(context) ? null : new AdLoadError(NETWORK_ERROR, "No network for " + adUnitId);
    }
}
