/*
 * Stops MyService through an explicit intent naming its class.
 */
package service;

import android.content.Intent;

import com.qualazo.myfullbatteryalarm.utils.MyService;

/** MyService's restart helper: stops the running service, so the next start creates it again with the stored settings. */
public final class RestartHelper {
    public final MyService service;

    /** kind is the tag the service gives its helper (4); it changes nothing. */
    public RestartHelper(int kind, MyService service) {
        this.service = service;
    }

    public void stopService() {
        // Sent through the service's own context; stopService ends the instance however many start
        // calls came before.
        this.service.stopService(new Intent(this.service, MyService.class));
    }
}
