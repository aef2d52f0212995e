/*
 * Lets MyService schedule another start of itself on the main thread, guarded so that only the
 * newest starter acts, and only once.
 */
package service;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.qualazo.myfullbatteryalarm.utils.MyService;

/**
 * MyService's delayed starter. A check runs after the delay: while this is still the newest
 * service's starter and the service is not in the foreground, it starts the service again. Each
 * starter does that at most once, so a start that keeps failing cannot loop.
 */
public final class DelayedStarter {
    public final MyService service;
    private boolean restarted;

    /** kind is the tag the service gives its starter (4); it changes nothing. */
    public DelayedStarter(int kind, MyService service) {
        this.service = service;
    }

    public void restartAfter(long delayMillis) {
        // Posts to the main looper whatever thread calls it; a delay of 0 still runs after the
        // current message.
        new Handler(Looper.getMainLooper()).postDelayed(this::restartIfNeeded, delayMillis);
    }

    private void restartIfNeeded() {
        // The identity check makes a starter that has been replaced in MyService.delayedStarter do
        // nothing; the foreground check skips a service already running in the foreground.
        if (this.restarted || MyService.delayedStarter != this || ForegroundCheck.isForeground(this.service)) {
            return;
        }
        // Set before the start call, so a start that throws still uses up this starter's single
        // try.
        this.restarted = true;
        try {
            ContextCompat.startForegroundService(this.service, new Intent(this.service, MyService.class));
        } catch (IllegalStateException e) {
            // On S and later the system may refuse a foreground start from the background; the
            // scheduled MyWorker brings the service back.
        }
    }
}
