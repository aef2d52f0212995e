package androidx.lifecycle;

import android.content.Intent;

import com.qualazo.myfullbatteryalarm.utils.MyService;

/** MyService's restart helper: stops the running service, so the next start creates it again with the stored settings. */
public final class n0_2 {
    public final MyService service;

    /** kind is the tag the service gives its helper (4); it changes nothing. */
    public n0_2(int kind, MyService service) {
        this.service = service;
    }

    public void b() {
        this.service.stopService(new Intent(this.service, MyService.class));
    }
}
