/*
 * Tests the splash, permissions, main and problems-and-fixes screens. Each test builds an
 * activity, clicks its controls and checks the intents the application recorded as started, or the
 * "myShared" preferences the main switches write. Reading a started activity or service takes it
 * off Robolectric's queue, so the order of the reads matters and a null read means nothing new was
 * started.
 */
package com.qualazo.myfullbatteryalarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;

import com.qualazo.myfullbatteryalarm.utils.MyService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ads.AdSdk;

/** Launch, permissions, main and problems-and-fixes screens. */
@RunWith(RobolectricTestRunner.class)
public class EntryScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each call removes the intent it returns, so two calls in a row see two different starts, or
     * null when none is left.
     */
    private Intent nextActivity() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void launcherStartsAdsThenOpensPermissions() throws InterruptedException {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent next = null;
        // Waits up to 100 rounds of 20 ms, about 2 s, of real time for the splash screen to move
        // on.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = nextActivity();
        }
        assertNotNull(next);
        assertEquals(PermissionsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(AdSdk.isInitialized());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void continueWarnsWhileOptimisedThenGoesOn() {
        PermissionsActivity activity = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
        // By default the package is not exempt from battery optimisations, so Continue shows a
        // warning and starts nothing until it is confirmed.
        activity.findViewById(R.id.btnContinue).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(nextActivity());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The start of MainActivity only shows up after the looper has run the work posted by the
        // button.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void continueWithExemptionOpensMainAndPermissionButtonsOpenSystemPages() {
        PowerManager power = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
        // Once the package counts as exempt, Continue skips the warning and opens MainActivity at
        // once.
        shadowOf(power).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        PermissionsActivity activity = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
        activity.findViewById(R.id.btnContinue).performClick();
        assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());

        activity.findViewById(R.id.btnBatteryOptimization).performClick();
        Intent exemption = nextActivity();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, exemption.getAction());
        assertEquals("package:" + app.getPackageName(), exemption.getDataString());
        activity.findViewById(R.id.btnAppSettings).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextActivity().getAction());
    }

    @Test
    public void tappedSwitchesStoreTheirKeysAndRestartTheService() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Creating MainActivity starts MyService. Reading that start here clears it, so the later
        // reads only see restarts caused by the switches.
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        SharedPreferences prefs = app.getSharedPreferences("myShared", Context.MODE_PRIVATE);

        CompoundButton[] serviceSwitches = {activity.binding.switchCompleted, activity.binding.switchPercent,
                activity.binding.switchPercentDisconnected};
        String[] serviceKeys = {"completedButtery", "PercentButtery", "PercentDisconnectedButtery"};
        for (int i = 0; i < 3; i++) {
            // wanted is the toggled state, and passing !wanted as the default makes a key that was
            // never written fail the check.
            boolean wanted = !serviceSwitches[i].isChecked();
            // The switch is marked pressed so the click counts as the user's own. The next test
            // shows that changes made from code store nothing.
            serviceSwitches[i].setPressed(true);
            serviceSwitches[i].performClick();
            assertEquals(wanted, prefs.getBoolean(serviceKeys[i], !wanted));
            assertNotNull(shadowOf(app).getNextStartedService());
        }

        CompoundButton[] eventSwitches = {activity.binding.switchStartCharging, activity.binding.switchEndCharging,
                activity.binding.switchBatteryLow};
        String[] eventKeys = {"startCharging", "endCharging", "batteryLow"};
        // Only true is checked here, which relies on the three event switches starting unchecked.
        for (int i = 0; i < 3; i++) {
            eventSwitches[i].setPressed(true);
            eventSwitches[i].performClick();
            assertTrue(prefs.getBoolean(eventKeys[i], false));
        }
    }

    @Test
    public void switchChangedFromCodeStoresNothing() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drops the service start from onCreate, so the final null check only sees starts caused
        // by setChecked.
        shadowOf(app).getNextStartedService();
        activity.binding.switchCompleted.setChecked(true);
        activity.binding.switchBatteryLow.setChecked(true);
        SharedPreferences prefs = app.getSharedPreferences("myShared", Context.MODE_PRIVATE);
        assertFalse(prefs.contains("completedButtery"));
        assertFalse(prefs.contains("batteryLow"));
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void navigationButtonsOpenTheirScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.binding.btnVoices.performClick();
        assertEquals(ChangeVoicesActivity.class.getName(), nextActivity().getComponent().getClassName());
        activity.binding.btnProblems.performClick();
        assertEquals(ProblemsFixesActivity.class.getName(), nextActivity().getComponent().getClassName());
        activity.binding.btnSettings.performClick();
        assertEquals(ChangeAlarmSettingsActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void fixButtonsOpenTheirSystemPages() {
        ProblemsFixesActivity activity = Robolectric.buildActivity(ProblemsFixesActivity.class).setup().get();
        activity.findViewById(R.id.btnFixTts).performClick();
        // This screen uses the platform AlertDialog rather than the appcompat one, and its
        // positive button opens the system TTS settings.
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.android.settings.TTS_SETTINGS", nextActivity().getAction());
        activity.findViewById(R.id.btnFixBattery).performClick();
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, nextActivity().getAction());
        activity.findViewById(R.id.btnFixAppSettings).performClick();
        Intent details = nextActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:" + app.getPackageName(), details.getDataString());
    }
}
