package ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ads SDK (not served here): its entry point. The stand-in has no adapters or
 * settings to fetch, so starting it only records that it started.
 */
public final class AdSdk {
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
}
