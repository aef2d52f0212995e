package t2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Browser;

/** Stand-in for the ads SDK's launch helpers: h starts an activity, x opens a URI, z readies a browser launch. */
public final class j0_2 {
    private j0_2() {
    }

    /** Starts intent; an ActivityNotFoundException reaches the caller. */
    public static void h(Context context, Intent intent) {
        context.startActivity(intent);
    }

    /** Opens uri in a viewer and returns 5, the code for "opened"; ActivityNotFoundException when none can. */
    public static int x(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return 5;
    }

    /** Adds a browser launch's extras: the app's id (so the browser reuses its tab) and a custom-tab session. */
    public static void z(Context context, Intent intent) {
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.getPackageName());
    }
}
