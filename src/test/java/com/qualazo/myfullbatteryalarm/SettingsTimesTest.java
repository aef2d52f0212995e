/*
 * Tests the alarm settings screen, the times screen and the times-saved screen, all sharing the
 * "myShared" preferences. SelectTimesActivity edits either the sleep window or the repeat
 * interval, depending on its "source" extra. Saving stores the values, updates the text on an
 * already open settings screen, shows a progress dialog and, after about 2 s, opens
 * TimesSelectedActivity with the same source and finishes. Switches that need a sleep window or
 * interval refuse with a dialog until one is stored. The language chooser only writes after a
 * confirmation, and the exact-timer choice is gated on the exact-alarm permission.
 */
package com.qualazo.myfullbatteryalarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.qualazo.myfullbatteryalarm.utils.MyService;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import databinding.TimesBinding;

/** Settings, times and times-saved screens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTimesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("myShared", Context.MODE_PRIVATE);

    /**
     * Builds a fresh screen on each call, so a second call shows what is currently stored.
     */
    private ChangeAlarmSettingsActivity settings() {
        return Robolectric.buildActivity(ChangeAlarmSettingsActivity.class).setup().get();
    }

    private SelectTimesActivity times(Intent intent) {
        return Robolectric.buildActivity(SelectTimesActivity.class, intent).setup().get();
    }

    private Intent timesIntent(String source) {
        return new Intent(app, SelectTimesActivity.class).putExtra("source", source);
    }

    private Intent nextActivity() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Clicks the positive button of the latest dialog, which must be showing. */
    private void confirmLatest() {
        // Fails with a NullPointerException if no dialog has been shown. Both the appcompat and
        // the platform AlertDialog are handled because the screens use both.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Idling runs the dismissal and anything the button posted, such as starting a settings
        // page, before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void sleepWindowSavedFromSettingsThenShownEverywhere() {
        ChangeAlarmSettingsActivity settings = settings();
        settings.binding.btnSleepTimes.performClick();
        Intent open = nextActivity();
        assertEquals(SelectTimesActivity.class.getName(), open.getComponent().getClassName());

        SelectTimesActivity times = times(open);
        TimesBinding b = times.viewBinding;
        // With nothing stored, the old-value field shows its placeholder text and the start picker
        // opens at hour 22.
        assertEquals("فارغ", b.txtOldSleepTime.getText().toString());
        assertEquals(22, b.startPicker.getHour());
        b.startPicker.setHour(22);
        b.startPicker.setMinute(30);
        b.endPicker.setHour(7);
        b.endPicker.setMinute(5);
        b.btnSave.performClick();

        // Times are stored as 12-hour text with a two-digit hour: 22:30 becomes "10:30 PM" and
        // 7:05 becomes "07:05 AM".
        assertEquals("10:30 PM", prefs.getString("sleepTimeStart", null));
        assertEquals("07:05 AM", prefs.getString("sleepTimeEnd", null));
        // The settings screen built before the save shows the new range without being rebuilt.
        assertEquals("من 10:30 PM إلى 07:05 AM", settings.binding.timeRangeText.getText().toString());
        assertTrue(times.progressDialog.isShowing());

        // 2100 ms is just past the progress delay, after which the dialog is gone,
        // TimesSelectedActivity is started and the times screen finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertFalse(times.progressDialog.isShowing());
        Intent saved = nextActivity();
        assertEquals(TimesSelectedActivity.class.getName(), saved.getComponent().getClassName());
        assertTrue(times.isFinishing());

        TimesSelectedActivity shown = Robolectric.buildActivity(TimesSelectedActivity.class, saved).setup().get();
        // Nothing was stored before this save, so the previous window shows the placeholder on
        // both ends.
        assertEquals("وقت النوم السابق: من فارغ إلى فارغ", ((TextView) shown.findViewById(R.id.txtLine1)).getText().toString());
        assertEquals("وقت النوم الجديد: من 10:30 PM إلى 07:05 AM", ((TextView) shown.findViewById(R.id.txtLine2)).getText().toString());
        shown.findViewById(R.id.btnClose).performClick();
        assertTrue(shown.isFinishing());

        // Reopening in sleep mode parses the stored text back into the pickers: "10:30 PM" gives
        // hour 22 and minute 30.
        TimesBinding again = times(timesIntent("sleepTime")).viewBinding;
        assertEquals("10:30 PM", again.txtOldSleepTime.getText().toString());
        assertEquals(22, again.startPicker.getHour());
        assertEquals(30, again.startPicker.getMinute());
        assertEquals(7, again.endPicker.getHour());
        assertEquals(5, again.endPicker.getMinute());
        assertEquals("من 10:30 PM إلى 07:05 AM", settings().binding.timeRangeText.getText().toString());
    }

    @Test
    public void sleepModeNeedsStoredTimes() {
        ChangeAlarmSettingsActivity settings = settings();
        SwitchCompat sleep = settings.binding.firstSwitch;
        // With no stored times the click is refused: activeSleepMode stays unset, a dialog
        // appears, and after confirming it the switch is still off.
        sleep.performClick();
        assertFalse(prefs.getBoolean("activeSleepMode", false));
        confirmLatest();
        assertFalse(sleep.isChecked());

        prefs.edit().putString("sleepTimeStart", "10:00 PM").putString("sleepTimeEnd", "07:00 AM").commit();
        // The current dialog is kept so the next click can be shown to open no new one once times
        // are stored.
        Dialog refusal = ShadowDialog.getLatestDialog();
        sleep.performClick();
        assertSame(refusal, ShadowDialog.getLatestDialog());
        assertTrue(sleep.isChecked());
        assertTrue(prefs.getBoolean("activeSleepMode", false));
        // A new settings screen reads activeSleepMode back, so its switch starts checked.
        assertTrue(settings().binding.firstSwitch.isChecked());
    }

    @Test
    public void repeatSwitchesNeedStoredInterval() {
        ChangeAlarmSettingsActivity settings = settings();
        SwitchCompat[] switches = {settings.binding.secondSwitch, settings.binding.thirdSwitch};
        String[] keys = {"isFullBatterySoundRepeatActive", "isLowBatterySoundRepeatActive"};
        for (SwitchCompat repeat : switches) {
            repeat.performClick();
            confirmLatest();
            assertFalse(repeat.isChecked());
        }
        // 125000 ms is 2 minutes and 5 seconds, shown as "2:5" because the seconds are not padded.
        prefs.edit().putLong("timeForRepeatSoundByMilliseconds", 125000L).commit();
        for (int i = 0; i < 2; i++) {
            switches[i].performClick();
            assertTrue(prefs.getBoolean(keys[i], false));
        }
        assertEquals("التكرار كل 2:5 (دقيقة : ثانية)", settings().binding.repeatTimeText.getText().toString());
    }

    @Test
    public void newLanguageConfirmedIsStoredAndRestartsService() {
        ChangeAlarmSettingsActivity settings = settings();
        assertEquals("لغة تحويل النص إلى كلام (العربية)", settings.binding.edWrittenText.getText().toString());
        settings.binding.btnTtsLanguage.performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        // Arabic is preselected. Pressing Done without a change just closes the chooser and opens
        // no further dialog.
        assertTrue(((RadioButton) chooser.findViewById(R.id.Arabic)).isChecked());
        chooser.findViewById(R.id.btnDone).performClick();
        assertFalse(chooser.isShowing());
        assertSame(chooser, ShadowDialog.getLatestDialog());

        settings.binding.btnTtsLanguage.performClick();
        chooser = ShadowDialog.getLatestDialog();
        ((RadioButton) chooser.findViewById(R.id.English)).setChecked(true);
        chooser.findViewById(R.id.btnDone).performClick();
        assertNotSame(chooser, ShadowDialog.getLatestDialog());
        assertEquals("ar", prefs.getString("ttsLanguage", "ar"));
        confirmLatest();

        assertEquals("en", prefs.getString("ttsLanguage", null));
        // Confirming updates the activity's ttsLanguage field and its label, and restarts
        // MyService.
        assertEquals("en", settings.ttsLanguage);
        assertEquals("لغة تحويل النص إلى كلام (English)", settings.binding.edWrittenText.getText().toString());
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(MyService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void repeatIntervalStoredWithModesAndShown() {
        ChangeAlarmSettingsActivity settings = settings();
        settings.binding.btnRepeatTime.performClick();
        SelectTimesActivity times = times(nextActivity());
        TimesBinding b = times.viewBinding;
        assertEquals("فارغ", b.txtOldSleepTime.getText().toString());
        assertTrue(((RadioButton) times.findViewById(R.id.rbNotExactTimer)).isChecked());

        // Both pickers start at 0, and saving 0:00 is refused with a toast without storing
        // anything.
        assertEquals(0, b.minutePicker.getValue());
        assertEquals(0, b.secondPicker.getValue());
        b.btnSave.performClick();
        assertEquals("يرجى اختيار الوقت قبل الحفظ", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.contains("timeForRepeatSoundByMilliseconds"));

        // 2 minutes and 15 seconds is 2 × 60000 + 15 × 1000 = 135000 ms. The repeat count becomes
        // "multiRepeat" while the timer type keeps its not-exact default.
        b.minutePicker.setValue(2);
        b.secondPicker.setValue(15);
        b.rgIsMultipleRepeat.check(R.id.rbMultipleRepeat);
        b.btnSave.performClick();
        assertEquals(135000L, prefs.getLong("timeForRepeatSoundByMilliseconds", 0L));
        assertEquals("multiRepeat", prefs.getString("repeatingCount", null));
        assertEquals("notExactTimer", prefs.getString("repeatingTimerType", null));
        assertEquals("التكرار كل 2:15 (دقيقة : ثانية)", settings.binding.repeatTimeText.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent saved = nextActivity();
        // The saved screen gets source "repeat", so its lines describe the interval and the repeat
        // mode instead of a sleep window.
        assertEquals("repeat", saved.getStringExtra("source"));
        TimesSelectedActivity shown = Robolectric.buildActivity(TimesSelectedActivity.class, saved).setup().get();
        assertEquals("مدة التكرار الجديدة (دقيقة : ثانية): 2:15", ((TextView) shown.findViewById(R.id.txtLine1)).getText().toString());
        assertEquals("التكرار عدة مرات، بمؤقت غير دقيق", ((TextView) shown.findViewById(R.id.txtLine2)).getText().toString());
        // In repeat mode the same old-value field shows the stored interval, "2:15".
        assertEquals("2:15", times(timesIntent("repeat")).viewBinding.txtOldSleepTime.getText().toString());
    }

    @Test
    public void exactTimerAsksForPermissionUnlessGranted() {
        // Without exact-alarm permission, picking the exact timer leaves the not-exact one checked
        // and asks instead. Confirming opens the system exact-alarm page for this package.
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        SelectTimesActivity times = times(timesIntent("repeat"));
        TimesBinding b = times.viewBinding;
        b.rbExactTimer.performClick();
        assertEquals(R.id.rbNotExactTimer, b.rgTimerType.getCheckedRadioButtonId());
        confirmLatest();
        Intent page = nextActivity();
        assertEquals("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", page.getAction());
        assertEquals("package:" + app.getPackageName(), page.getDataString());

        // Once the permission is granted, picking the exact timer opens no dialog. Saving 20
        // seconds stores 20000 ms with the default "singleRepeat" count.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        Dialog asked = ShadowDialog.getLatestDialog();
        b.rbExactTimer.performClick();
        assertSame(asked, ShadowDialog.getLatestDialog());
        b.secondPicker.setValue(20);
        b.btnSave.performClick();
        assertEquals(20000L, prefs.getLong("timeForRepeatSoundByMilliseconds", 0L));
        assertEquals("singleRepeat", prefs.getString("repeatingCount", null));
        assertEquals("exactTimer", prefs.getString("repeatingTimerType", null));
    }
}
