/*
 * Calls MyReceiver.onReceive directly with hand-built broadcasts and records every clip
 * MediaPlayer is asked to open. The media-info provider doubles as the recorder: each opened
 * source is appended to played, and takePlayed drains it so each assertion sees only what played
 * since the last check. Speech goes through a TextToSpeech instance installed on MyService's
 * companion, so spoken text is read back from its shadow. Alarms, battery properties and stream
 * volume come from Robolectric shadows, and each test sets only the preferences its branch needs.
 */
package com.qualazo.myfullbatteryalarm.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import com.qualazo.myfullbatteryalarm.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The battery voices: each branch of MyReceiver.onReceive on crafted broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("myShared", Context.MODE_PRIVATE);
    private final MyReceiver receiver = new MyReceiver();
    /**
     * Filled by the media-info provider in the order players open their sources, and emptied by
     * takePlayed.
     */
    private final List<DataSource> played = new ArrayList<>();
    private TextToSpeech engine;

    @Before
    public void setUp() {
        // Logging here catches every clip the receiver plays, and the 250 ms info lets playback
        // start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(250, 0);
        });
        engine = new TextToSpeech(app, null);
        // The receiver speaks through the engine on the service companion, so installing this one
        // sends speech to a shadow whose last text can be asserted.
        MyService.Companion.setTextToSpeech(engine);
        receive(new Intent(Intent.ACTION_POWER_DISCONNECTED)); // re-arms every level voice
    }

    private void receive(Intent intent) {
        receiver.onReceive(app, intent);
    }

    /**
     * plugged maps to status CHARGING and unplugged to DISCHARGING; only level and status are set
     * on the intent.
     */
    private static Intent battery(int level, boolean plugged) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_STATUS, plugged ? BatteryManager.BATTERY_STATUS_CHARGING
                        : BatteryManager.BATTERY_STATUS_DISCHARGING);
    }

    /**
     * Sets level and status on the BatteryManager shadow, for paths that read them there instead
     * of from an intent: fired repeat alarms and power events.
     */
    private void battery(int capacity, int status) {
        BatteryManager manager = app.getSystemService(BatteryManager.class);
        shadowOf(manager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, capacity);
        shadowOf(manager).setIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS, status);
    }

    private DataSource clip(int resId) {
        // Built-in clips are opened as android.resource URIs built from the numeric id, so this
        // matches the source the receiver hands to MediaPlayer.
        return DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + resId);
    }

    /** The clips played since the last call. */
    private List<DataSource> takePlayed() {
        // Copying before clearing keeps the returned list intact when later playback adds to
        // played.
        List<DataSource> result = new ArrayList<>(played);
        played.clear();
        return result;
    }

    private List<ShadowAlarmManager.ScheduledAlarm> alarms() {
        // Every alarm currently scheduled on the shadow AlarmManager.
        return shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms();
    }

    @Test
    public void levelVoicePlaysOnceUntilAPowerEventReArmsIt() {
        // The first charging broadcast at 30 plays the charge30 clip; a second 30 and a 45 stay
        // silent until POWER_CONNECTED re-arms the 30 voice.
        receive(battery(30, true));
        assertEquals(List.of(clip(R.raw.charge30)), takePlayed());
        receive(battery(30, true));
        receive(battery(45, true));
        assertEquals(List.of(), takePlayed());
        receive(new Intent(Intent.ACTION_POWER_CONNECTED));
        receive(battery(30, true));
        assertEquals(List.of(clip(R.raw.charge30)), takePlayed());
    }

    @Test
    public void chargingLevelVoicesFollowTheChargingOptionAlone() {
        // With PercentButtery off, a charging broadcast at 30 stays silent, yet a discharging one
        // at 30 still plays charge30.
        prefs.edit().putBoolean("PercentButtery", false).commit();
        receive(battery(30, true));
        assertEquals(List.of(), takePlayed());
        receive(battery(30, false));
        assertEquals(List.of(clip(R.raw.charge30)), takePlayed());
    }

    @Test
    public void fullBatteryPlaysOnlyWhilePluggedAndItsRepeatAlarmFollowsTheSettings() {
        prefs.edit().putBoolean("completedButtery", true).putBoolean("isFullBatterySoundRepeatActive", true).commit();
        // Full at 100 while discharging is silent; while charging it plays the full clip and
        // schedules one repeat alarm.
        receive(battery(100, false));
        assertEquals(List.of(), takePlayed());
        receive(battery(100, true));
        assertEquals(List.of(clip(R.raw.complete1maged)), takePlayed());
        assertEquals(1, alarms().size());
        assertEquals(-1L, alarms().get(0).getWindowLengthMs()); // inexact by default

        // An exact repeat needs both the exact-alarm permission and the exactTimer preference, and
        // multiRepeat makes each fired alarm schedule the next.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        prefs.edit().putString("repeatingTimerType", "exactTimer").putString("repeatingCount", "multiRepeat").commit();
        // The fired alarm reads level and status from BatteryManager rather than from an intent,
        // so they are set there first.
        battery(100, BatteryManager.BATTERY_STATUS_CHARGING);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        shadowOf(app.getSystemService(AlarmManager.class)).fireAlarm(alarm);
        // The fired alarm's broadcast is delivered through the main looper, so idling is what
        // makes it play.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(clip(R.raw.complete1maged)), takePlayed());
        assertEquals(1, alarms().size());
        assertEquals(0L, alarms().get(0).getWindowLengthMs()); // exact, as allowed and chosen

        // singleRepeat still plays on this fire but leaves no further alarm.
        prefs.edit().putString("repeatingCount", "singleRepeat").commit();
        shadowOf(app.getSystemService(AlarmManager.class)).fireAlarm(alarms().get(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(clip(R.raw.complete1maged)), takePlayed());
        assertEquals(List.of(), alarms()); // the single repeat sets no further alarm
    }

    @Test
    public void lowBatteryAndItsRepeatUseTheChosenSources() {
        // With TTS as the low-battery source, the fixed low-battery text is spoken and a
        // repeatLowBatterySoundAction alarm is scheduled.
        prefs.edit().putBoolean("batteryLow", true).putBoolean("isLowBatterySoundRepeatActive", true)
                .putString("VoiceSourceFileForLowBattery", "TypeTTS").commit();
        receive(new Intent(Intent.ACTION_BATTERY_LOW));
        assertEquals("البطارية منخفضة", shadowOf(engine).getLastSpokenText());
        assertEquals("repeatLowBatterySoundAction", shadowOf(alarms().get(0).operation).getSavedIntent().getAction());

        Uri uri = Uri.parse("content://media/external/audio/media/7");
        prefs.edit().putString("VoiceSourceFileForLowBattery", "TypeMp3")
                .putString("batteryLowSelectedVoiceURI", uri.toString()).commit();
        // At 15 percent while discharging, the repeat plays the stored MP3 URI; once charging, the
        // same repeat plays nothing.
        battery(15, BatteryManager.BATTERY_STATUS_DISCHARGING);
        receive(new Intent("repeatLowBatterySoundAction"));
        assertEquals(List.of(DataSource.toDataSource(app, uri)), takePlayed());
        battery(15, BatteryManager.BATTERY_STATUS_CHARGING);
        receive(new Intent("repeatLowBatterySoundAction"));
        assertEquals(List.of(), takePlayed());
    }

    @Test
    public void anUnplayableFileGivesTheFallbackClipAndTheVolumeComesBack() {
        AudioManager audio = app.getSystemService(AudioManager.class);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        Uri uri = Uri.parse("content://media/external/audio/media/9");
        // Opening this URI throws IOException, so the receiver plays the unsupported-audio
        // fallback clip instead; 300 ms later the volume is back at 3.
        ShadowMediaPlayer.addException(DataSource.toDataSource(app, uri), new IOException("deleted"));
        prefs.edit().putBoolean("batteryLow", true).putString("VoiceSourceFileForLowBattery", "TypeMp3")
                .putString("batteryLowSelectedVoiceURI", uri.toString()).commit();
        receive(new Intent(Intent.ACTION_BATTERY_LOW));
        assertEquals(List.of(clip(R.raw.low_battery_audio_not_supported)), takePlayed());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void connectAndDisconnectVoicesSkipFullBatteryAndStoredHundred() {
        prefs.edit().putBoolean("startCharging", true).putBoolean("endCharging", true).commit();
        // Connect at 50 while charging plays the start clip and connect while FULL is silent; the
        // first disconnect plays the end clip, but with 100 stored as the end-charge voice the
        // second is silent.
        battery(50, BatteryManager.BATTERY_STATUS_CHARGING);
        receive(new Intent(Intent.ACTION_POWER_CONNECTED));
        battery(100, BatteryManager.BATTERY_STATUS_FULL);
        receive(new Intent(Intent.ACTION_POWER_CONNECTED));
        receive(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        prefs.edit().putInt("endChargeSelectedVoice", 100).commit();
        receive(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        assertEquals(List.of(clip(R.raw.thanks_maged), clip(R.raw.dis_maged)), takePlayed());
    }

    @Test
    public void bootStartsTheService() {
        receive(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void highVolumeIsRaisedForTheClipAndRestoredAfter() {
        AudioManager audio = app.getSystemService(AudioManager.class);
        // Volume 3 is raised to the stream maximum while the clip plays and set back to 3 once 300
        // ms of virtual time has passed.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        receive(battery(20, true));
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    private void sleepWindow(int startFromNow, int endFromNow) {
        // Times are stored as 12-hour US-locale strings, offset from now in minutes, so a start
        // later than the end makes a window that runs over midnight.
        SimpleDateFormat format = new SimpleDateFormat("hh:mm a", Locale.US);
        Calendar start = Calendar.getInstance();
        start.add(Calendar.MINUTE, startFromNow);
        Calendar end = Calendar.getInstance();
        end.add(Calendar.MINUTE, endFromNow);
        prefs.edit().putBoolean("activeSleepMode", true).putString("sleepTimeStart", format.format(start.getTime()))
                .putString("sleepTimeEnd", format.format(end.getTime())).commit();
    }

    @Test
    public void sleepWindowSilencesClipsAndSpeechOnlyInsideIt() {
        prefs.edit().putBoolean("batteryLow", true).putString("VoiceSourceFileForBatteryPercentage40", "TypeTTS").commit();
        // A window from 30 minutes ago to 30 minutes ahead contains now, so both the low-battery
        // clip and the 40 percent speech are muted.
        sleepWindow(-30, 30);
        receive(new Intent(Intent.ACTION_BATTERY_LOW));
        receive(battery(40, false));
        sleepWindow(60, 30); // from an hour ahead over midnight to half an hour ahead: now is inside
        receive(new Intent(Intent.ACTION_BATTERY_LOW));
        assertEquals(List.of(), takePlayed());
        assertNull(shadowOf(engine).getLastSpokenText());

        sleepWindow(30, -30); // over midnight, now is outside
        receive(new Intent(Intent.ACTION_BATTERY_LOW));
        assertEquals(List.of(clip(R.raw.low_maged)), takePlayed());
        // The disconnect re-arms the 40 percent voice, so it can speak now that the window no
        // longer contains the present.
        receive(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        receive(battery(40, false));
        assertTrue(shadowOf(engine).getLastSpokenText().contains("40%"));
    }
}
