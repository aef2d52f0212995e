package m3;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** Stand-in for Play services' module versions: local from the manifest meta-data, remote from the Play services package. */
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
