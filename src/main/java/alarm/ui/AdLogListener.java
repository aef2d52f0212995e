/*
 * Subclass of c_2 whose five overrides each write one fixed message to the Android error log under
 * the tag "adlog". The type given to the constructor is stored, but it does not change what any
 * override logs.
 */
package alarm.ui;

import android.util.Log;

import l2.c_2;
import adload.AdLoadError;

public final class AdLogListener extends c_2 {
    public final int type;

    public AdLogListener(int i) {
        this.type = i;
    }

    @Override // l2.c_2
    public final void a() {
        int i = this.type;
        switch (i) {
        }

        Log.e("adlog", "onAdClosed: closed ");
    }

    @Override // l2.c_2
    public final void b(AdLoadError adError) {
        int i = this.type;
        switch (i) {
        }

        // The AdLoadError argument is not included in the log line, so the cause of a failure is
        // not recorded here.
        Log.e("adlog", "onAdFailedToLoad: failed ");
    }

    @Override // l2.c_2
    public final void d() {
        int i = this.type;
        switch (i) {
        }

        Log.e("adlog", "onAdLoaded uploaded");
    }

    @Override // l2.c_2
    public final void e() {
        int i = this.type;
        switch (i) {
        }

        Log.e("adlog", "onAdOpened: opened ");
    }

    @Override // l2.c_2
    public final void x() {
        int i = this.type;
        switch (i) {
        }

        Log.e("adlog", "onAdClicked: clicked ");
    }
}
