/*
 * Starts MyService through Robolectric and checks what creation and a start command set up: a
 * foreground notification with id 1 on its channel, a MyReceiver registered for battery and power
 * actions, a TextToSpeech engine stored on the companion, and a WorkManager request under the
 * restart tag. The second test drives the static restartHelper and delayedStarter and
 * ServiceRestartTask, counting MyService starts drained from the shadow application. Each test
 * installs its own WorkManagerImpl delegate before it runs and clears it afterwards, so queued
 * work never carries over between tests.
 */
package com.qualazo.myfullbatteryalarm.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowTextToSpeech;

import service.ServiceRestartTask;

/** The foreground service: notification, receiver, speech engine, restart work and restart helpers. */
@RunWith(RobolectricTestRunner.class)
public class MyServiceTest {
    /**
     * The tag under which the service enqueues its restart work, used here to find that work.
     */
    private static final String TAG = "serviceRestartTagForWorkManager";
    private final Application app = RuntimeEnvironment.getApplication();

    /** WorkManager keeps a static instance: give each test one of its own, built as on first use. */
    @Before
    public void freshWorkManager() {
        Configuration configuration = ((Configuration.Provider) app).getWorkManagerConfiguration();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor())));
    }

    @After
    public void resetWorkManager() {
        // Clearing the delegate keeps this test's WorkManager, and its queued work, out of the
        // next test.
        WorkManagerImpl.setDelegate(null);
    }

    private List<WorkInfo> taggedWork() throws Exception {
        return WorkManager.getInstance(app).getWorkInfosByTag(TAG).get();
    }

    private int startsOfMyService() {
        int starts = 0;
        // Drains every recorded start, so a call also discards older starts; that is why the first
        // call's result is ignored.
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            if (MyService.class.getName().equals(next.getComponent().getClassName())) {
                starts++;
            }
        }
        return starts;
    }

    @Test
    public void startPostsNotificationRegistersReceiverSetsUpSpeechAndSchedulesRestart() throws Exception {
        app.getSharedPreferences("myShared", Context.MODE_PRIVATE).edit().putString("ttsLanguage", "en")
                .putString("VoiceSourceFileForLowBattery", "TypeTTS").commit();
        MyService.Companion.setTextToSpeech(null); // left by an earlier test in this process
        // create runs onCreate, and startCommand(0, 1) delivers one start with start id 1.
        MyService service = Robolectric.buildService(MyService.class).create().startCommand(0, 1).get();

        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("Full Battery Notifications"));
        boolean registered = false;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            registered |= wrapper.getBroadcastReceiver() instanceof MyReceiver
                    && wrapper.getIntentFilter().hasAction(Intent.ACTION_BATTERY_CHANGED)
                    && wrapper.getIntentFilter().hasAction(Intent.ACTION_POWER_CONNECTED);
        }
        assertTrue(registered);

        TextToSpeech engine = MyService.Companion.getTextToSpeech();
        assertSame(ShadowTextToSpeech.getLastTextToSpeechInstance(), engine);
        ShadowTextToSpeech.addLanguageAvailability(java.util.Locale.ENGLISH);
        // English is declared available first, so onInit can apply the stored "en" language, and
        // it is invoked directly with SUCCESS.
        service.onInit(TextToSpeech.SUCCESS);
        assertEquals("en", shadowOf(engine).getCurrentLanguage().getLanguage());
        assertTrue(!shadowOf(engine).isShutdown());

        List<WorkInfo> work = taggedWork();
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());

        // A second creation cancels the earlier tagged request before it enqueues its own.
        Robolectric.buildService(MyService.class).create();
        int enqueued = 0;
        for (WorkInfo info : taggedWork()) {
            enqueued += info.getState() == WorkInfo.State.ENQUEUED ? 1 : 0;
        }
        assertEquals(1, enqueued);
        // Both requests remain under the tag: the cancelled first one and the new one, of which
        // only the new one is ENQUEUED.
        assertEquals(2, taggedWork().size());
    }

    @Test
    public void restartHelpersStopTheServiceAndRestartItOnlyOnceWhenOutOfTheForeground() {
        MyService service = Robolectric.buildService(MyService.class).create().get();
        // stopService records a stop of MyService on the shadow application.
        MyService.restartHelper.stopService();
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals(MyService.class.getName(), stopped.getComponent().getClassName());

        startsOfMyService();
        // restartAfter(2000) delays one start: none is seen at 1900 ms and exactly one by 2100 ms.
        MyService.delayedStarter.restartAfter(2000L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(0, startsOfMyService());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, startsOfMyService());
        // The task posted after a start asks the same starter again: no second restart, no loop.
        new ServiceRestartTask().run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, startsOfMyService());

        // A newer service that reached the foreground is left alone.
        Robolectric.buildService(MyService.class).create();
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, MyService.class);
        info.foreground = true;
        // ActivityManager now reports MyService as a foreground service, so the task skips the
        // restart and no start is recorded.
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(info));
        new ServiceRestartTask().run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, startsOfMyService());
        assertNull(shadowOf(app).getNextStartedService());
    }
}
