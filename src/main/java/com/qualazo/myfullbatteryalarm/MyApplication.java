/*
 * Hands WorkManager a default configuration, built fresh on each call, with no custom worker
 * factory or executor.
 */
package com.qualazo.myfullbatteryalarm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

/** The app's Application: gives WorkManager its configuration, so WorkManager starts on first use. */
public class MyApplication extends Application implements Configuration.Provider {
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
