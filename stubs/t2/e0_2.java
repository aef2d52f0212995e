package t2;

import android.util.Log;

/** Stand-in for the ads SDK's log: j warns, a notes a debug line. */
public final class e0_2 {
    private static final String TAG = "Ads";

    private e0_2() {
    }

    public static void j(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void a(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
