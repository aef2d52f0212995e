/*
 * Triggers an immediate check by MyService's current delayed starter, if one is set.
 */
package service;

import com.qualazo.myfullbatteryalarm.utils.MyService;

/** Posted 2200 ms after a request to start MyService: has the newest service's delayed starter check it at once. */
public final class ServiceRestartTask implements Runnable {
    @Override
    public void run() {
        // Read once into a local, so the null check and the call use the same starter.
        DelayedStarter starter = MyService.delayedStarter;
        if (starter != null) {
            starter.restartAfter(0L);
        }
    }
}
