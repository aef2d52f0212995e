package service;

import com.qualazo.myfullbatteryalarm.utils.MyService;

import g1.b_2;

/** Posted 2200 ms after a request to start MyService: has the newest service's delayed starter check it at once. */
public final class ServiceRestartTask implements Runnable {
    @Override
    public void run() {
        b_2 starter = MyService.delayedStarter;
        if (starter != null) {
            starter.i(0L);
        }
    }
}
