/*
 * Launches the ad start-up coroutine on the IO dispatcher. When it ends, however it ends, this
 * screen opens the permissions screen on the main thread and closes itself.
 */
package com.qualazo.myfullbatteryalarm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import alarm.ui.SplashScreenCoroutine;
import base.ActivityHost;
import helpers.AdHolder;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/** The launcher: starts the ads off the main thread, then moves on to the permissions screen. */
public final class SplashScreenActivity extends ActivityHost {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        Job job = BuildersKt.launch(AdHolder.scopeOf(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new SplashScreenCoroutine(this, null));
        // invokeOnCompletion also fires on cancellation or failure and may run on any thread,
        // hence the hop to the UI thread.
        job.invokeOnCompletion(cause -> {
            runOnUiThread(this::openPermissions);
            return Unit.INSTANCE;
        });
    }

    /** The context the ads SDK is started with. */
    public Context adContext() {
        // The application context lives beyond this activity.
        return getApplicationContext();
    }

    private void openPermissions() {
        // If the user has already left, nothing opens.
        if (!isFinishing()) {
            startActivity(new Intent(this, PermissionsActivity.class));
            finish();
        }
    }
}
