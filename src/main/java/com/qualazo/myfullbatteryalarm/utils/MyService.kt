/*
 * Keeps a battery-alarm service running in the foreground with an ongoing low-importance
 * notification, feeds power and battery broadcasts to a MyReceiver, and holds process-wide
 * playback and speech state in its companion object. onCreate builds the restart helpers, enters
 * the foreground, registers the receiver with a filter shaped by three stored alarm switches, and
 * schedules a MyWorker job that later restarts the service. onStartCommand re-enters the
 * foreground, asks DelayedStarter for a restart and builds the TextToSpeech engine, whose onInit
 * callback sets the language and may shut the engine down again. onDestroy undoes the foreground
 * state, the receiver and the engine. Most risky steps sit in try blocks with empty catches, so
 * one failing step does not stop the ones after it.
 */
package com.qualazo.myfullbatteryalarm.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.ServiceInfo
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.speech.tts.TextToSpeech
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.work.Constraints
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.qualazo.myfullbatteryalarm.MainActivity
import com.qualazo.myfullbatteryalarm.R
import java.util.Collections
import java.util.Locale
import java.util.concurrent.TimeUnit
import service.DelayedStarter
import service.ForegroundCheck
import service.RestartHelper

/**
 * Implementing OnInitListener lets the service pass itself as the callback when it constructs
 * TextToSpeech in onStartCommand.
 */
class MyService : Service(), TextToSpeech.OnInitListener {
    override fun onBind(intent: Intent): IBinder {
        throw NotImplementedError()
    }


    override fun onCreate() {
        super.onCreate()

        // Both helpers are kept in companion fields, so MyWorker can reach restartHelper through
        // MyService without an instance, and each new onCreate replaces the previous objects.
        delayedStarter = DelayedStarter(4, this)
        // Initialize restart helper
        restartHelper = RestartHelper(4, this)
        try {
            // The foreground call comes first. A service launched through startForegroundService,
            // as MyWorker does, must call startForeground soon after it starts.
            startForegroundNotification(this)
        } catch (e: Exception) {
        }

        // The receiver is created on every version. Before Android O it is registered only when at
        // least one alarm switch is on, so the unregister in onDestroy can throw and is caught
        // there.
        batteryReceiver = MyReceiver()
        val prefs2 = this.getSharedPreferences(
            "myShared",
            Context.MODE_PRIVATE,
        )

        // All three switches default to true when their keys are absent, so a fresh install
        // listens for ACTION_BATTERY_CHANGED.
        val isAlarmForCompleteBtry = prefs2.getBoolean("completedButtery", true)
        val isAlarmForValCompleteBtry = prefs2.getBoolean("PercentButtery", true)
        val isAlarmForValCompleteBtry2 = prefs2.getBoolean("PercentDisconnectedButtery", true)
        // --- Start: Battery Receiver
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // On Android O and later, the connect, disconnect, low-battery, boot and reboot
            // actions are always in the filter. Only ACTION_BATTERY_CHANGED depends on the
            // switches.
            val filter = IntentFilter()

            filter.addAction(Intent.ACTION_POWER_CONNECTED)
            filter.addAction(Intent.ACTION_POWER_DISCONNECTED)
            filter.addAction(Intent.ACTION_BATTERY_LOW)
            filter.addAction(Intent.ACTION_BOOT_COMPLETED)
            filter.addAction(Intent.ACTION_REBOOT)
            filter.addCategory(Intent.CATEGORY_DEFAULT)

            // ACTION_BATTERY_CHANGED is only delivered to receivers registered at runtime. For
            // example, with all three switches false, the receiver still gets power connect and
            // disconnect events on Android O and later, but no level updates.
            if (isAlarmForCompleteBtry || isAlarmForValCompleteBtry || isAlarmForValCompleteBtry2) {
                filter.addAction(Intent.ACTION_BATTERY_CHANGED)
            }

            registerReceiver(batteryReceiver, filter)
        } else if (isAlarmForCompleteBtry || isAlarmForValCompleteBtry || isAlarmForValCompleteBtry2) {
            // Register the BroadcastReceiver
            val filter = IntentFilter()
            filter.addAction(Intent.ACTION_BATTERY_CHANGED)
            registerReceiver(batteryReceiver, filter)
        }

        // --- End: Battery Receiver

        try {
            scheduleRestartWork()
        } catch (
            e: Exception,
        ) {
        }
    }

    /**
     * Called by the engine after the constructor in onStartCommand returns, with SUCCESS or an
     * error status. Nothing runs on failure.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            // Retrieve preferences
            val preferences: SharedPreferences = getSharedPreferences("myShared", MODE_PRIVATE)
            // The stored language tag defaults to "ar". If textToSpeech is null, lang is null,
            // which matches neither error code, so no fallback follows.
            val lang = textToSpeech?.setLanguage(
                Locale(
                    preferences.getString(
                        "ttsLanguage",
                        "ar",
                    )!!,
                ),
            )

            // When the engine lacks data for the chosen locale or does not support it, the
            // language falls back to the "ar" locale.
            if ((lang == TextToSpeech.LANG_MISSING_DATA) || (lang == TextToSpeech.LANG_NOT_SUPPORTED)) {
                Log.e("TTS", "The Language specified is not supported!")
                textToSpeech?.setLanguage(
                    Locale(
                        "ar",
                    ),
                )
            }

            // Each condition is true when that event's voice source is anything other than
            // "TypeTTS", and a missing key counts as "TypeResource".
            val condition1 =
                preferences.getString(
                    "VoiceSourceForStartCharging",
                    "TypeResource",
                ) != "TypeTTS"
            val condition2 =
                preferences.getString(
                    "VoiceSourceFileForEndCharging",
                    "TypeResource",
                ) != "TypeTTS"
            val condition3 =
                preferences.getString(
                    "VoiceSourceFileForCompletedBattery",
                    "TypeResource",
                ) != "TypeTTS"
            val condition4 =
                preferences.getString(
                    "VoiceSourceFileForLowBattery",
                    "TypeResource",
                ) != "TypeTTS"
            val condition5 =
                preferences.getString(
                    "VoiceSourceFileForBatteryPercentage10",
                    "TypeResource",
                ) != "TypeTTS"
            val condition6 =
                preferences.getString(
                    "VoiceSourceFileForBatteryPercentage20",
                    "TypeResource",
                ) != "TypeTTS"
            val condition7 =
                preferences.getString(
                    "VoiceSourceFileForBatteryPercentage30",
                    "TypeResource",
                ) != "TypeTTS"
            val condition8 =
                preferences.getString(
                    "VoiceSourceFileForBatteryPercentage40",
                    "TypeResource",
                ) != "TypeTTS"
            val condition9 =
                preferences.getString(
                    "VoiceSourceFileForBatteryPercentage50",
                    "TypeResource",
                ) != "TypeTTS"
            val condition10 =
                preferences.getString(
                    "VoiceSourceFileForBatteryPercentage60",
                    "TypeResource",
                ) != "TypeTTS"
            val condition11 =
                preferences.getString(
                    "VoiceSourceFileForBatteryPercentage70",
                    "TypeResource",
                ) != "TypeTTS"
            val condition12 =
                preferences.getString(
                    "VoiceSourceFileForBatteryPercentage80",
                    "TypeResource",
                ) != "TypeTTS"
            val condition13 =
                preferences.getString(
                    "VoiceSourceFileForBatteryPercentage90",
                    "TypeResource",
                ) != "TypeTTS"

            // Combine all conditions into one condition
            val combinedCondition = condition1 && condition2 && condition3 && condition4 && condition5 && condition6 && condition7 && condition8 && condition9 && condition10 && condition11 && condition12 && condition13

            // The engine is stopped only when none of the 13 events uses TTS. The field keeps the
            // shut-down instance, so the null check in onStartCommand does not build a new engine
            // until onDestroy clears it.
            if (combinedCondition) {
                textToSpeech?.stop()
                textToSpeech?.shutdown()
            }
        }
    }

    companion object {
        @JvmField
        var delayedStarter: DelayedStarter? = null

        @JvmField
        var restartHelper: RestartHelper? = null
        var textToSpeech: TextToSpeech? = null
        /**
         * These lateinit properties must be assigned before any read, or Kotlin throws
         * UninitializedPropertyAccessException.
         */
        lateinit var mediaPlayer: MediaPlayer
        lateinit var mAudioManager: AudioManager
        /**
         * These plain flags start false, last across service restarts within one process, and
         * reset when the process is recreated.
         */
        var isPlaying: Boolean = false
        var isPercent10VoicePlayed: Boolean = false
        var isPercent20VoicePlayed: Boolean = false
        var isPercent30VoicePlayed: Boolean = false
        var isPercent40VoicePlayed: Boolean = false
        var isPercent50VoicePlayed: Boolean = false
        var isPercent60VoicePlayed: Boolean = false
        var isPercent70VoicePlayed: Boolean = false
        var isPercent80VoicePlayed: Boolean = false
        var isPercent90VoicePlayed: Boolean = false
        var isFullBatteryVoicePlayed: Boolean = false
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Ensure we keep the service in foreground where appropriate
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                startForegroundNotification(this)
            } catch (e: Exception) {
            }
            // Schedule a delayed restart
            try {
                // The restart request is only made on Android O and later, with a 2000 ms delay.
                delayedStarter?.restartAfter(2000L)
            } catch (e: Exception) {
            }
        }
        // Construction binds to the engine asynchronously. onInit runs later, so the engine may
        // not be ready when this method returns.
        if (textToSpeech == null) {
            try {
                textToSpeech = TextToSpeech(this, this)
            } catch (_: Exception) {
            }
        }

        // For example, on Android 12 without a battery-optimization exemption, the result is
        // START_NOT_STICKY, so the system does not recreate the service after killing it. Restarts
        // then depend on the scheduled work.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
            if (powerManager.isIgnoringBatteryOptimizations(packageName)) {
                // App is ignored from optimizations
                Service.START_STICKY
            } else {
                // App is still subject to battery optimizations
                Service.START_NOT_STICKY
            }
        } else {
            // For older devices, assume STICKY
            Service.START_STICKY
        }
    }

    /**
     * This stays null until onCreate assigns it, which is why onDestroy checks it before
     * unregistering.
     */
    private var batteryReceiver: MyReceiver? = null

    override fun onDestroy() {
        super.onDestroy()

        try {
            // The service leaves the foreground, and stopForeground(true) removes its
            // notification, only when ForegroundCheck reports that it is in the foreground.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && ForegroundCheck.isForeground(
                    this,
                )
            ) {
                stopForeground(true)
            }
        } catch (e: Exception) {
        }

        // Unregister the BroadcastReceiver
        if (batteryReceiver != null) {
            try {
                // This throws IllegalArgumentException when the receiver was never registered. The
                // empty catch absorbs that.
                unregisterReceiver(batteryReceiver)
            } catch (e: Exception) {
            }
        }

        try {
            textToSpeech?.stop()
            textToSpeech?.shutdown()
            // Clearing the field lets the next onStartCommand build a fresh engine.
            textToSpeech = null
        } catch (_: Exception) {
        }
    }

    /**
     * The method cancels any pending job with the tag and then enqueues one new job, so repeated
     * onCreate calls leave a single tagged job. The follow-up requests that MyWorker enqueues
     * carry no tag and are not cancelled here.
     */
    private fun scheduleRestartWork() {
        // Default constraints without content URI triggers
        val constraints = Constraints.Builder().build()

        // The manufacturer match ignores case, so "Samsung" gives 120 minutes, while any other
        // maker gives 16.
        val minutes =
            if (Build.MANUFACTURER.equals(
                    "samsung",
                    ignoreCase = true,
                )
            ) {
                120L
            } else {
                16L
            } // Longer delay on Samsung devices

        val builder = OneTimeWorkRequest.Builder(MyWorker::class.java)
        builder.setConstraints(constraints)
        builder.addTag("serviceRestartTagForWorkManager")
        val workRequest: OneTimeWorkRequest = builder.setInitialDelay(minutes, TimeUnit.MINUTES).build()

        // Run the tagged task on the work manager's executor, then enqueue the new request
        val workManager = WorkManager.getInstance(applicationContext)
        workManager.cancelAllWorkByTag("serviceRestartTagForWorkManager")
        workManager.enqueue(Collections.singletonList(workRequest))
    }

    /**
     * Below Android O this does nothing, so the calls in onCreate and onStartCommand have no
     * effect there.
     */
    private fun startForegroundNotification(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationIntent = Intent(context, MainActivity::class.java)
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent. FLAG_IMMUTABLE is
            // required for apps targeting Android 12 and later.
            val pendingIntent =
                PendingIntent.getActivity(
                    context,
                    0,
                    notificationIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                )

            // Creating a channel whose id already exists does not change its importance, so
            // calling this on every start is harmless. The id and the user-visible name are the
            // same string.
            context.getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel("Full Battery Notifications", "Full Battery Notifications", NotificationManager.IMPORTANCE_LOW),
            )
            val notification =
                NotificationCompat.Builder(
                    context,
                    "Full Battery Notifications",
                )

            notification.setContentTitle("صوت تنبيه شحن البطارية بالكامل")
            notification.setContentText("في انتظار تغير حالة البطارية")
            notification.setSmallIcon(R.drawable.ic_battery2)
            notification.setOngoing(true)
            notification.setContentIntent(pendingIntent)

            val builtNotification = notification.build()
            // Reusing notification id 1 makes every call update the same notification. On Android
            // R and later, FOREGROUND_SERVICE_TYPE_MANIFEST applies the foreground types declared
            // for the service in the manifest.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                startForeground(1, builtNotification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST)
            } else {
                startForeground(1, builtNotification)
            }
        }
    }
}
