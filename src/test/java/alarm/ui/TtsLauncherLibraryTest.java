/*
 * Robolectric tests for TtsLauncher: compareStatus picks between a local and a Play services
 * version under a rule number given to the constructor, and openGmsgLink and openAdOverlay build
 * and start intents from an OverlayInfo. One Recorder object serves as the version source and as
 * every listener the code calls back, appending a short tag per call to calls, so each test can
 * assert both the result and the exact order of callbacks.
 */
package alarm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Browser;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.OverlayHost;
import com.google.android.gms.internal.ads.dj;
import com.google.android.gms.internal.ads.j90;
import com.google.android.gms.internal.ads.vv;

import java.util.ArrayList;
import java.util.List;

import m3.c_2;
import m3.d_2;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import overlay.OverlayInfo;

import static com.google.android.gms.dynamic.ObjectWrapper.wrap;

/** TtsLauncher's version chooser and ad-overlay launcher. */
@RunWith(RobolectricTestRunner.class)
public class TtsLauncherLibraryTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Tags in call order: a c call records its query flag and b and h record their argument,
     * giving tags such as ctrue or b5.
     */
    private final List<String> calls = new ArrayList<>();
    private final Recorder recorder = new Recorder();

    /** The versions and every listener the overlay code calls, noting each call. */
    private final class Recorder implements c_2, s2.l_2, s2.n_2, r2.a_2, j90, OverlayHost {
        /**
         * The values a and c return, set per row before each compare.
         */
        int local;
        int remote;

        @Override public int a(Context context, String id) { calls.add("a"); return local; }
        @Override public int c(Context context, String id, boolean query) { calls.add("c" + query); return remote; }
        @Override public void b(int resultCode) { calls.add("b" + resultCode); }
        @Override public void h(boolean launched) { calls.add("h" + launched); }
        @Override public void f() { calls.add("f"); }
        @Override public void x() { calls.add("x"); }
        @Override public void O() { calls.add("O"); }
        @Override public Activity l() { return null; }
    }

    @After
    public void resetFlags() {
        // dj.h3 and dj.i3 are static and outlive a test, so both are set back to false after each.
        dj.h3.value = false;
        dj.i3.value = false;
    }

    @Test
    public void choosesTheLocalOrPlayServicesVersion() {
        // A Play services package with versionCode 9 and a manifest meta-data entry module = 7
        // supply the remote and local versions.
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.versionCode = 9;
        shadowOf(app.getPackageManager()).installPackage(gms);
        Bundle metaData = new Bundle();
        metaData.putInt("module", 7);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        TtsLauncher launcher = new TtsLauncher(16);
        // The launcher itself is passed as the version source, so the versions come from the
        // package data set up above rather than from the Recorder.
        d_2 result = launcher.compareStatus(app, "module", launcher);
        // Rule 16 with local 7 below remote 9 gives c = 1.
        assertEquals("7/9/1", result.a + "/" + result.b + "/" + result.c);
        shadowOf(app.getPackageManager()).deletePackage("com.google.android.gms");
        // With the Play services package removed, the local version wins and c becomes -1.
        assertEquals(-1, launcher.compareStatus(app, "module", launcher).c);
    }

    @Test
    public void compareRulesOrderTiesAndZeros() {
        // rule, local version, remote version, the calls made, then a/b/c of the result
        String[] rows = {
                "13 3 2 ctrue 0/2/1", "13 3 0 ctrue,a 3/0/-1", "13 0 0 ctrue,a 0/0/0",
                "14 3 2 a 3/0/-1", "14 0 2 a,ctrue 0/2/1", "14 0 0 a,ctrue 0/0/0",
                "15 3 2 cfalse 0/2/1", "15 3 0 cfalse 0/0/0",
                "16 3 3 a,ctrue 3/3/-1", "16 2 3 a,ctrue 2/3/1", "16 0 0 a,ctrue 0/0/0",
                "17 3 3 a,cfalse 3/3/-1", "17 0 2 a,ctrue 0/2/1", "17 0 0 a,ctrue 0/0/0",
                "18 3 3 a,ctrue 3/3/1", "18 4 3 a,ctrue 4/3/-1", "18 0 0 a,ctrue 0/0/0",
                "10 3 3 a,cfalse 3/3/1", "10 4 3 a,cfalse 4/3/-1", "10 0 2 a,ctrue 0/2/1", "10 0 0 a,ctrue 0/0/0"};
        // In each row, 10 stands for the no-argument constructor. Rule 13 asks c first and asks a
        // only when remote is 0; rule 14 asks a first and asks c only when local is 0; rule 15
        // asks only c, with query false. Under 16 the row 16 2 3 asks a, then c with query true,
        // and local 2 below remote 3 gives 2/3/1. A tie of 3 and 3 gives -1 under 16 and 17 but 1
        // under 18 and 10, and 17 and 10 query with false when local is nonzero.
        for (String row : rows) {
            String[] f = row.split(" ");
            calls.clear();
            recorder.local = Integer.parseInt(f[1]);
            recorder.remote = Integer.parseInt(f[2]);
            TtsLauncher launcher = f[0].equals("10") ? new TtsLauncher() : new TtsLauncher(Integer.parseInt(f[0]));
            d_2 result = launcher.compareStatus(app, "module", recorder);
            // Checking the call list as well as the result pins down which versions each rule asks
            // for and in what order.
            assertEquals(row, f[3], String.join(",", calls));
            assertEquals(row, f[4], result.a + "/" + result.b + "/" + result.c);
        }
    }

    private OverlayInfo link(String url, String type, String pkg, String component, String flags, Intent ready, boolean browser) {
        // Fills OverlayInfo's url, type, package, component, flags, ready-intent and browser slots
        // from the arguments, and passes the Recorder wrapped as a binder through ObjectWrapper.
        return new OverlayInfo(null, url, type, pkg, component, flags, null, ready, wrap(recorder).asBinder(), browser);
    }

    private boolean open(OverlayInfo info) {
        // info.r goes in as the last argument, or null when there is no info, so open(null) can
        // exercise the refusal.
        return TtsLauncher.Companion.openGmsgLink(activity, info, recorder, info == null ? null : info.r);
    }

    private Intent started() {
        // Removes the activity's next started intent, so each call sees only the launch made since
        // the previous one.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void gmsgLinkBuildsTheIntent() {
        // Component p/q.R splits at the slash into package p and class q.R, the flags text becomes
        // the intent's flags, and a successful launch records f then h(true).
        assertTrue(open(link("https://x.example/a", "text/html", "p", "p/q.R", "268435456", null, false)));
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://x.example/a"), intent.getData());
        assertEquals("text/html", intent.getType());
        assertEquals("p", intent.getPackage());
        assertEquals(new ComponentName("p", "q.R"), intent.getComponent());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
        assertEquals("f,htrue", String.join(",", calls));

        // A missing type and component stay unset, and flags text that does not parse adds no
        // flags.
        assertTrue(open(link("https://x.example/b", null, null, null, "bad", null, false)));
        intent = started();
        assertEquals(Uri.parse("https://x.example/b"), intent.getData());
        assertNull(intent.getType());
        assertNull(intent.getComponent());
        assertEquals("bad flags add none", 0, intent.getFlags());

        Intent ready = new Intent("ready");
        // With no url, the ready intent in the info is started as it is, the very same object.
        assertTrue(open(link(null, null, null, null, null, ready, false)));
        assertSame(ready, started());
    }

    @Test
    public void gmsgLinkRefusesAMissingUrlOrComponent() {
        // Refused here: no info, neither url nor ready intent, or a component with no slash;
        // nothing starts and no listener is called.
        assertFalse(open(null));
        assertFalse(open(link(null, null, null, null, null, null, false)));
        assertFalse(open(link("https://x.example", null, null, "pq", null, null, false)));
        assertNull(started());
        assertTrue(calls.isEmpty());
    }

    @Test
    public void flagsAddBrowserExtrasOrOptOut() {
        // With h3 on, the app's package is added as Browser.EXTRA_APPLICATION_ID.
        dj.h3.value = true;
        assertTrue(open(link("https://x.example", null, null, null, null, null, false)));
        assertEquals(activity.getPackageName(), started().getStringExtra(Browser.EXTRA_APPLICATION_ID));
        // With i3 also on, the opt-out extra is set instead and the application id extra is left
        // off.
        dj.i3.value = true;
        assertTrue(open(link("https://x.example", null, null, null, null, null, false)));
        Intent intent = started();
        assertTrue(intent.getBooleanExtra("android.support.customtabs.extra.user_opt_out", false));
        assertEquals("i3 wins over h3", Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
        assertFalse(intent.hasExtra(Browser.EXTRA_APPLICATION_ID));
    }

    @Test
    public void browserLaunchReportsItsResultCode() {
        // On the browser path a successful launch records f, then result code 5 through b.
        assertTrue(open(link("https://x.example", null, null, null, null, null, true)));
        assertEquals(Uri.parse("https://x.example"), started().getData());
        assertEquals("f,b5", String.join(",", calls));
        calls.clear();
        // checkActivities makes Robolectric throw for an intent no activity resolves, so this
        // launch fails: open returns false and only b with code 6 is recorded.
        shadowOf(app).checkActivities(true);
        assertFalse(open(link("https://x.example", null, null, null, null, null, true)));
        assertEquals("b6", String.join(",", calls));
    }

    @Test
    public void adOverlayOpensItsLinkOrTheAdActivity() {
        OverlayInfo info = link("https://x.example", null, null, null, null, null, false);
        // Overlay type 4 opens the info's link, recording x and O before h(true).
        TtsLauncher.Companion.openAdOverlay(activity, overlay(info, 4), false);
        assertEquals(Uri.parse("https://x.example"), started().getData());
        assertEquals("x,O,htrue", String.join(",", calls));

        AdOverlayInfoParcel parcel = overlay(info, 1);
        // Type 1, started from the application context, goes to AdActivity instead, with the
        // parcel inside a bundle extra, both boolean extras true and FLAG_ACTIVITY_NEW_TASK set.
        TtsLauncher.Companion.openAdOverlay(app, parcel, true);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.google.android.gms.ads.AdActivity", intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("com.google.android.gms.ads.internal.overlay.useClientJar", false));
        assertTrue(intent.getBooleanExtra("shouldCallOnOverlayOpened", false));
        assertSame(parcel, intent.getBundleExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo")
                .getParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo"));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
    }

    private AdOverlayInfoParcel overlay(OverlayInfo info, int type) {
        // Only the OverlayInfo and the type vary between calls; the Recorder binder fills three of
        // the argument slots.
        return new AdOverlayInfoParcel(info, wrap(recorder).asBinder(), null, wrap(recorder).asBinder(), null, null, false, null, null, 0, type,
                null, new vv(true), null, null, null, null, null, null, null, null, null, null, null, wrap(recorder).asBinder());
    }
}
