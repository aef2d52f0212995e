/*
 * Looks up this service's component in the running-service list and reports whether it is marked
 * foreground.
 */
package service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;

/** Tells whether a service of this app runs in the foreground now. */
public final class ForegroundCheck {
    private ForegroundCheck() {
    }

    public static boolean isForeground(Service service) {
        ActivityManager manager = (ActivityManager) service.getSystemService(Context.ACTIVITY_SERVICE);
        // Built from the object's runtime class, so a subclass is matched under its own name.
        ComponentName name = new ComponentName(service, service.getClass());
        // From O on, this list holds only the caller's own services.
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            // Both the component and the foreground flag must match; a service that runs but is
            // not in the foreground gives false.
            if (name.equals(info.service) && info.foreground) {
                return true;
            }
        }
        return false;
    }
}
