package com.google.android.material.datepicker;

/**
 * Stand-in for merged library code that is not served here: the ads SDK's full-screen content
 * callback (T dismissed, U failed to show, V shown).
 */
public abstract class d_2 {
    public void T() {
    }

    public void U(l2.a_2 error) {
    }

    public void V() {
    }
}
