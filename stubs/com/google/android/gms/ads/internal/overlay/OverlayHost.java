package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;

/** Stand-in for the ad view an overlay belongs to: l is the activity showing it, or null. */
public interface OverlayHost {
    Activity l();
}
