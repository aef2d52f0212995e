package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's overlay handler: O is told when an overlay opens a link itself. */
public interface j90 {
    void O();
}
