package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for the ads SDK's flags, false unless set: h3 readies a browser launch, i3 opts out of custom tabs. */
public final class dj {
    public static final dj h3 = new dj();
    public static final dj i3 = new dj();

    public volatile boolean value;

    /** Loads the flags for context; the stand-in keeps them in memory, so there is nothing to load. */
    public static void b(Context context) {
    }
}
