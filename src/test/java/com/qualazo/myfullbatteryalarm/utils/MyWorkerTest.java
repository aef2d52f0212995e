/*
 * Runs MyWorker through a real WorkManager under Robolectric, with and without the battery
 * optimisation exemption. freshWorkManager must run before runWorker, so that
 * WorkManager.getInstance returns the new instance. runWorker sets the exemption, enqueues one
 * request and polls until that request finishes. startedMyService then reads the services the
 * application was asked to start.
 */
package com.qualazo.myfullbatteryalarm.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;

import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The restart worker: restarts the service, or on S and later without the exemption reschedules itself. */
@RunWith(RobolectricTestRunner.class)
public class MyWorkerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** WorkManager keeps a static instance: give each test one of its own, built as on first use. */
    @Before
    public void freshWorkManager() {
        // The cast throws ClassCastException unless the test application implements
        // Configuration.Provider, whose configuration supplies the task executor.
        Configuration configuration = ((Configuration.Provider) app).getWorkManagerConfiguration();
        // With the delegate set, WorkManager.getInstance(app) in runWorker returns this instance
        // rather than one made for an earlier test.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor())));
    }

    @After
    public void resetWorkManager() {
        WorkManagerImpl.setDelegate(null);
    }

    private WorkInfo runWorker(boolean exempt) throws Exception {
        // The exemption is set before enqueueing so the worker sees it when it runs.
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), exempt);
        OneTimeWorkRequest request = OneTimeWorkRequest.from(MyWorker.class);
        WorkManager manager = WorkManager.getInstance(app);
        manager.enqueue(request);
        WorkInfo info = manager.getWorkInfoById(request.getId()).get();
        // Polls at most 200 times, sleeping 10 ms and draining the main looper each round, so for
        // about 2 seconds. An unfinished request is returned as it is and fails the state
        // assertion.
        for (int i = 0; i < 200 && !info.getState().isFinished(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            info = manager.getWorkInfoById(request.getId()).get();
        }
        return info;
    }

    private boolean startedMyService() {
        boolean started = false;
        // getNextStartedService removes each intent it returns, so this loop empties the queue and
        // a second call in the same test would give false.
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            // The |= keeps the result true once any started intent names MyService, whatever else
            // was started.
            started |= MyService.class.getName().equals(next.getComponent().getClassName());
        }
        return started;
    }

    @Test
    public void exemptWorkerStartsTheService() throws Exception {
        WorkInfo info = runWorker(true);
        assertEquals(WorkInfo.State.SUCCEEDED, info.getState());
        assertTrue(startedMyService());
    }

    @Test
    public void workerWithoutExemptionEnqueuesItselfAgainInsteadOfStarting() throws Exception {
        WorkInfo info = runWorker(false);
        assertEquals(WorkInfo.State.SUCCEEDED, info.getState());
        assertTrue(!startedMyService());
        // Only ENQUEUED work is queried, so the finished original request, which is SUCCEEDED, is
        // not counted.
        List<WorkInfo> pending = WorkManager.getInstance(app).getWorkInfos(
                WorkQuery.Builder.fromStates(Collections.singletonList(WorkInfo.State.ENQUEUED)).build()).get();
        assertEquals(1, pending.size());
        UUID next = pending.get(0).getId();
        // A different id shows that the pending work is a new request, not the original one still
        // waiting.
        assertNotEquals(info.getId(), next);
    }
}
