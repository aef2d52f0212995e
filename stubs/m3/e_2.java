package m3;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Stand-in for Play services' module versions: the local one is the app's manifest meta-data named
 * after the module, the remote one the installed Play services package's version code; 0 when absent.
 */
public final class e_2 {
    private e_2() {
    }

    public static int a(Context context, String id) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData == null ? 0 : metaData.getInt(id, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** query asks for a staging version; there is no staging channel here, so it changes nothing. */
    public static int d(Context context, String id, boolean query) {
        try {
            return context.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
