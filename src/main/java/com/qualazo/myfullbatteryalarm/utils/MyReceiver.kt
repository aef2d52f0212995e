/*
 * Turns battery and power broadcasts into audible alerts: onReceive reads the user's choices from
 * the "myShared" preferences and decides, from the action, the battery level and the charging
 * state, whether an alert is due. It then plays a packaged raw sound, a user-chosen URI, or text
 * handed to TtsLauncher. playResourceSound and playUriSound share one MediaPlayer slot, an
 * isPlaying flag and a saved music volume, so a new clip stops one still playing, and the volume
 * raised for the first clip is restored when the last one completes. The MyService flags record
 * which level voices have played; level events set them and power connect or disconnect events
 * clear them. Full and low battery alerts can also arm scheduleRepeatAlarm, whose alarm returns
 * here with a custom action that rechecks the battery and may arm the next one.
 */
package com.qualazo.myfullbatteryalarm.utils

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.res.Resources
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import helpers.AdHolder
import androidx.core.content.ContextCompat
import service.ServiceRestartTask
import com.qualazo.myfullbatteryalarm.R
import alarm.ui.TtsLauncher

/**
 * Receiver for the system battery, power and boot actions and for the two repeat actions it
 * schedules on itself; the fields below carry playback state between the calls made on one
 * instance.
 */
class MyReceiver  : BroadcastReceiver()
{

    /**
     * The player for the clip now sounding, or null; each new clip releases and replaces it, and
     * the completion listener nulls it again.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * True from the moment a clip is started until its completion listener runs or playUriSound
     * fails; it decides whether the next clip stops a running player and keeps the already saved
     * volume.
     */
    private var isPlaying = false
    /**
     * Music stream volume read just before it was raised to the maximum, written back when a clip
     * completes; it is only meaningful when the high-volume option is on.
     */
    private var savedVolume = 0
    /**
     * Assigned in onReceive only when the high-volume option is on, and every use below is guarded
     * by that same option, so it is never read while uninitialised.
     */
    private lateinit var mAudioManager: AudioManager



    /**
     * The lint suppression covers the exact alarm call below, which is only made after
     * canScheduleExactAlarms returns true from API 31 on.
     */
    @SuppressLint("ScheduleExactAlarm")
    companion object {
        /**
         * Request code used for every repeat PendingIntent; the two repeat actions still get
         * separate PendingIntents because the intent action takes part in PendingIntent matching.
         */
        const val NO_VALUE = 0

        /**
         * Arms a one-shot wake-up alarm that delivers the given action back to MyReceiver after
         * the stored repeat delay. Calling it again with the same action replaces the pending
         * alarm, because the PendingIntent matches and FLAG_UPDATE_CURRENT reuses it. Any
         * exception raised while scheduling is dropped, so no alarm is set and the caller carries
         * on.
         */
        fun scheduleRepeatAlarm(
            context: Context,
            action: String,
            sharedPreferences: SharedPreferences,
        ) {
            // An explicit intent to this class, so the alarm reaches onReceive and is told apart
            // only by its action string.
            val intent = Intent(context, MyReceiver::class.java).apply {
                this.action = action
            }

            // FLAG_IMMUTABLE keeps the alarm from altering the intent; FLAG_UPDATE_CURRENT keeps a
            // single PendingIntent per action.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                NO_VALUE,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val manager =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // On API 31 and above the stored preference defaults to "notExactTimer", below that to
            // "exactTimer", so the exact path is only the default on older systems.
            try {
                val timerType: String?
                val activateExactTimer: Boolean
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // From API 31 exact alarms also need the exact-alarm permission, so the
                    // preference alone cannot turn them on.
                    activateExactTimer = manager.canScheduleExactAlarms()
                    timerType =
                        sharedPreferences.getString("repeatingTimerType", "notExactTimer")
                } else {
                    // Before API 31 no permission check exists, so only the stored preference
                    // decides.
                    activateExactTimer = true
                    timerType = sharedPreferences.getString("repeatingTimerType", "exactTimer")
                }
                // Example: on API 33 with the permission granted but no stored preference,
                // timerType is "notExactTimer" and the inexact call below is used.
                if (activateExactTimer && timerType == "exactTimer") {
                    // ELAPSED_REALTIME_WAKEUP counts from boot and wakes the device; with the
                    // default delay of 120000 ms the sound repeats two minutes from now, even in
                    // Doze.
                    manager.setExactAndAllowWhileIdle(
                        AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        SystemClock.elapsedRealtime() +
                                sharedPreferences.getLong(
                                    "timeForRepeatSoundByMilliseconds",
                                    120000
                                ),
                        pendingIntent
                    )
                } else {
                    // Same delay and wake-up clock as the exact branch, but the system may deliver
                    // it later to batch alarms.
                    manager.setAndAllowWhileIdle(
                        AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        SystemClock.elapsedRealtime() +
                                sharedPreferences.getLong(
                                    "timeForRepeatSoundByMilliseconds",
                                    120000
                                ),
                        pendingIntent
                    )
                }
            } catch (_: Exception) {}
        }
    }

    /**
     * Plays a raw resource through the shared player. A second call while a clip is playing stops
     * that clip and does not touch the volume, so savedVolume still holds the level from before
     * the first clip. Resources.NotFoundException falls back to the unsupported_audio clip; other
     * exceptions go to the caller.
     */
    private fun playResourceSound(
        context: Context,
        voiceResource: Int,
        voiceWithHighVolume: Boolean
    ) {
        // Nothing plays at all, not even a fallback, when AdHolder.isBlocked(context) returns
        // true.
        if(AdHolder.isBlocked(context)) return

        // A running clip is cut short here rather than queued, so only the most recent alert is
        // heard.
        if (isPlaying)
            {

                // Reset before stopping so a failure in stop or release cannot leave the flag
                // stuck at true; it is set again below.
                isPlaying = false
                try {
                    mediaPlayer?.stop()
                    mediaPlayer?.release()
                    mediaPlayer = null
                } catch (_: Exception) {}

            }
        else
        {
            // When nothing is playing, any finished player left in the slot is freed before a new
            // one is created.
            try {
                mediaPlayer?.release()
                mediaPlayer = null
            } catch (_: Exception) {}
            // The volume is raised only on this branch, so savedVolume is read while it still
            // holds the user's own level and not the maximum set by an earlier clip.
            raiseVolumeToMax(voiceWithHighVolume)
        }
        // Set before the player exists, so a null result from MediaPlayer.create still leaves
        // isPlaying true until another clip replaces it.
        isPlaying = true
        try {
            // MediaPlayer.create prepares the player itself and returns null when it cannot, in
            // which case the safe calls below do nothing.
            mediaPlayer = MediaPlayer.create(context, voiceResource)
            mediaPlayer?.start()
        } catch (_:Resources.NotFoundException)
        {

            // A stored resource id that no longer resolves plays this clip instead.
            mediaPlayer = MediaPlayer.create(context, R.raw.unsupported_audio)
            mediaPlayer?.start()
        }

        // Registered after start; on completion the raised volume is put back and the slot cleared
        // so the next call takes the else branch.
        mediaPlayer?.setOnCompletionListener {
            // savedVolume was captured by raiseVolumeToMax before the first clip of a run, so the
            // user's volume comes back even after several clips in a row.
            if (voiceWithHighVolume) mAudioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                savedVolume,
                0
            )
            mediaPlayer?.release() // Release resources after playback
            mediaPlayer =
                null // Set mediaPlayer to null when it's no longer needed
            isPlaying = false
        }
    }

    /**
     * Plays a content or file URI through the shared player with the same stop-or-release and
     * volume rules as playResourceSound. Unlike that method it has no fallback of its own: any
     * failure is rethrown, and each caller catches it and plays its own packaged fallback clip.
     */
    private fun playUriSound(context: Context, uri: Uri, voiceWithHighVolume: Boolean) {
        if(AdHolder.isBlocked(context)) return

        // As in playResourceSound, a running clip is stopped without reading the volume again.
        if (isPlaying) {

            isPlaying = false
            try {
                mediaPlayer?.stop()
                mediaPlayer?.release()
                mediaPlayer = null
            } catch (_: Exception)
            {

            }
        }
        else
        {
            // Nothing is playing, so any leftover player is freed and the volume raised.
            try {
                mediaPlayer?.release()
                mediaPlayer = null
            } catch (_: Exception)
            {}
            // Raised before setDataSource, so the catch block below must also put it back on
            // failure.
            raiseVolumeToMax(voiceWithHighVolume)
        }

        // A failure from setDataSource, prepare or start frees the player, restores a raised
        // volume and goes on to the caller, which plays its fallback clip.
        try {
            isPlaying = true
            // A fresh player is needed because setDataSource is only allowed on an idle player.
            mediaPlayer = MediaPlayer()
            mediaPlayer?.setDataSource(context, uri)
            // prepare is synchronous, so start only runs once the data source is ready to play.
            mediaPlayer?.prepare()
            mediaPlayer?.start()

            // The listener mirrors the one in playResourceSound and ends the run the same way.
            mediaPlayer?.setOnCompletionListener {
                if (voiceWithHighVolume) mAudioManager.setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    savedVolume,
                    0
                )
                mediaPlayer?.release() // Release resources after playback
                mediaPlayer =
                    null // Set mediaPlayer to null when it's no longer needed
                isPlaying = false
            }
        } catch (e: Exception) {
            // Clearing the slot and flag here makes the caller's fallback clip take the
            // fresh-start branch of playResourceSound.
            mediaPlayer?.release()
            mediaPlayer = null
            isPlaying = false
            // Because isPlaying is false before the fallback clip, playResourceSound raises the
            // volume again and saves it anew, which is why it is restored here first.
            if (voiceWithHighVolume) mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0)
            // Rethrown so the caller's catch can play its fallback clip.
            throw e
        }
    }


    /**
     * Saves the current music volume and then sets the stream to its maximum, only when the
     * high-volume option is on; a failure in either step is ignored and leaves the volume as it
     * was.
     */
    private  fun raiseVolumeToMax(voiceWithHighVolume : Boolean) {
        if (voiceWithHighVolume) {
            try {
                savedVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                val maxVolume =
                    mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                // The flags value of 0 changes the volume without showing the system volume panel
                // or playing a sound.
                mAudioManager.setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    maxVolume,
                    0
                )
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Routes each action to its own branch, all reading one set of preferences. Level updates
     * speak once per ten percent step, connect and disconnect events speak and reset the level
     * flags, low and full battery events may arm a repeat alarm, and the two repeat actions
     * recheck the battery before speaking again. Boot actions start MyService.
     */
    override fun onReceive(context: Context, intent: Intent?) {

        // A null intent carries no action to route on.
        if (intent == null) return

        val sharedPreferences = context.getSharedPreferences("myShared", Context.MODE_PRIVATE)

        // Full-battery voice, off by default.
        val completedVoiceEnter : Boolean = sharedPreferences.getBoolean("completedButtery", false)
        // Ten-percent voices while charging, on by default.
        val percentVoiceEnter : Boolean = sharedPreferences.getBoolean("PercentButtery", true)
        // Ten-percent voices while unplugged, on by default.
        val percentVoiceEnterForDisconnected : Boolean = sharedPreferences.getBoolean("PercentDisconnectedButtery", true)
        val voiceWithHighVolume: Boolean = sharedPreferences.getBoolean("isVoiceWithHighVolume", true)
        // The audio manager is needed only to save, raise and restore volume, so it is fetched
        // only when that option is on.
        if (voiceWithHighVolume) {
            mAudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        }

        // The action comparisons are case-sensitive, and a null action matches no branch.
        if(intent.action.equals(Intent.ACTION_BATTERY_CHANGED,false))
        {
            // Nothing in this branch can speak when all three options are off.
            if (completedVoiceEnter==false && percentVoiceEnter==false && percentVoiceEnterForDisconnected==false) return
            val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
            // Charging state comes from the battery status, so a plugged charger reporting another
            // status counts as unplugged here.
            val isPlugged = status == BatteryManager.BATTERY_STATUS_CHARGING
                    || status == BatteryManager.BATTERY_STATUS_FULL
            // Unplugged updates go on only when the unplugged ten-percent voices are on; the
            // full-battery case below also needs charging.
            if (!isPlugged&&!percentVoiceEnterForDisconnected) return
            val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)

            // Only exact multiples of ten reach the level checks; for example 57 gives a remainder
            // of 7 and returns, while 60 goes on to the 60 branch. A missing level of -1 gives -1
            // and returns too.
            if ((level)%10 != 0)  return
            // Once the full voice has played, a level of 100 falls through to the level chain
            // below and ends at its final else.
            if (level == 100 && MyService.isFullBatteryVoicePlayed==false) {
                // The full voice needs its own option and a charging or full status; otherwise
                // this update ends.
                if (completedVoiceEnter == false || !isPlugged) return
                val voiceSourceFile: String?
                voiceSourceFile =
                    sharedPreferences.getString("VoiceSourceFileForCompletedBattery", "TypeResource")
                // The repeat alarm is armed before playing, so it is set even if the first
                // playback fails.
                try {
                    if (sharedPreferences.getBoolean("isFullBatterySoundRepeatActive", false)) scheduleRepeatAlarm(
                        context, "repeatFullBatterySoundAction", sharedPreferences
                    )
                }
                catch (_ : Exception) {
                }

                // An unknown source type returns without setting the played flag, so the next
                // update at 100 tries again.
                when (voiceSourceFile) {
                    "TypeTTS" -> {
                        // A stored null value returns before the played flag is set.
                        val ttsText = sharedPreferences.getString(
                            "ttsTextForFullBattery",
                            "البطارية ممتلئة",
                        ) ?: return

                        TtsLauncher.speakText(
                            context, ttsText, sharedPreferences, voiceWithHighVolume
                        )
                    }
                    "TypeMp3" -> {
                        // Any failure in parsing or playing the stored URI switches to the
                        // packaged complete_invalid clip, after which the flag is still set.
                        try {
                            val uri = Uri.parse(
                                sharedPreferences.getString(
                                    "batteryCompletedSelectedVoiceURI", ""
                                )
                            )
                            playUriSound(
                                context, uri, voiceWithHighVolume
                            )
                        } catch (_ :Exception) {
                            // This call has no catch of its own, so an exception here leaves
                            // onReceive without setting the played flag.
                            playResourceSound(
                                context, R.raw.complete_invalid,
                                voiceWithHighVolume
                            )
                        }
                    }
                    "TypeResource" -> {

                        // A stored resource id is used as given; ids that no longer resolve are
                        // caught inside playResourceSound.
                        var voiceResource = sharedPreferences.getInt(
                            "batteryCompleteSelectedVoice",
                            R.raw.complete1maged
                        )
                        try {
                            playResourceSound(
                                context, voiceResource,
                                voiceWithHighVolume
                            )
                        } catch (_: Exception) {
                            // Returning here skips the flag, so the full voice is tried again on
                            // the next update at 100.
                            return
                        }
                    }
                    else -> return
                }

                // Set after any successful branch, and cleared again by the power connect and
                // disconnect branches.
                MyService.isFullBatteryVoicePlayed = true
                return
            }

            // Each ten-percent voice plays once until a power event resets its flag, while charging
            // only with PercentButtery on, unplugged only with PercentDisconnectedButtery on. An
            // unrecognised source type leaves the flag false, so the same level tries again on the
            // next update.
            if (level == 10) {
                if (MyService.isPercent10VoicePlayed == false && (if (isPlugged) percentVoiceEnter else percentVoiceEnterForDisconnected)) {
                    val voiceSourceFile: String? = sharedPreferences.getString(
                        "VoiceSourceFileForBatteryPercentage10", "TypeResource"
                    )
                    // Level voices offer only packaged and TTS sources; a "TypeMp3" setting falls
                    // to the else and plays nothing.
                    if (voiceSourceFile == "TypeResource") {
                        playResourceSound(
                            context, R.raw.charge10, voiceWithHighVolume
                        )
                    }
                    else if (voiceSourceFile == "TypeTTS") {

                        val ttsText = sharedPreferences.getString(
                            "ttsTextForBatteryPercentage10", "شحن البطارية وصل إلى 10%"
                        ) ?: return

                        TtsLauncher.speakText(
                            context, ttsText, sharedPreferences, voiceWithHighVolume
                        )
                    }
                    else return
                    // Set only after a sound or TTS request was made, so this level stays silent
                    // until a connect or disconnect event clears it.
                    MyService.isPercent10VoicePlayed = true
                }
                else return
            } else if (level == 20) {
                // Same rule as the 10 branch, using the 20 flag and its own preference keys.
                if (MyService.isPercent20VoicePlayed == false && (if (isPlugged) percentVoiceEnter else percentVoiceEnterForDisconnected)) {
                    val voiceSourceFile: String? = sharedPreferences.getString(
                        "VoiceSourceFileForBatteryPercentage20", "TypeResource"
                    )
                    if (voiceSourceFile == "TypeResource") {
                        playResourceSound(
                            context, R.raw.charge20, voiceWithHighVolume
                        )
                    }
                    else if (voiceSourceFile == "TypeTTS") {
                        val ttsText = sharedPreferences.getString(
                            "ttsTextForBatteryPercentage20", "شحن البطارية وصل إلى 20%"
                        ) ?: return

                        TtsLauncher.speakText(
                            context, ttsText, sharedPreferences, voiceWithHighVolume
                        )
                    }
                    else return
                    MyService.isPercent20VoicePlayed = true
                }
                else return
            } else if (level == 30) {
                // From 30 up, the flag is set inside each source branch and an unknown type simply
                // ends the method.
                if (MyService.isPercent30VoicePlayed == false && (if (isPlugged) percentVoiceEnter else percentVoiceEnterForDisconnected)) {
                    val voiceSourceFile: String? = sharedPreferences.getString(
                        "VoiceSourceFileForBatteryPercentage30", "TypeResource"
                    )
                    if (voiceSourceFile == "TypeResource") {
                        playResourceSound(
                            context, R.raw.charge30, voiceWithHighVolume
                        )
                        // Set after the clip starts; an exception from playResourceSound would
                        // skip it.
                        MyService.isPercent30VoicePlayed = true
                    }
                    else if (voiceSourceFile == "TypeTTS")
                    {
                        val ttsText = sharedPreferences.getString(
                            "ttsTextForBatteryPercentage30", "شحن البطارية وصل إلى 30%"
                        ) ?: return

                        TtsLauncher.speakText(
                            context, ttsText, sharedPreferences, voiceWithHighVolume
                        )
                        MyService.isPercent30VoicePlayed = true
                    }

                }
                else return
            } else if (level == 40) {
                // Same flow as the 30 branch for level 40.
                if (MyService.isPercent40VoicePlayed == false && (if (isPlugged) percentVoiceEnter else percentVoiceEnterForDisconnected)) {
                    val voiceSourceFile: String? = sharedPreferences.getString(
                        "VoiceSourceFileForBatteryPercentage40", "TypeResource"
                    )
                    if (voiceSourceFile == "TypeResource") {
                        playResourceSound(
                            context, R.raw.charge40, voiceWithHighVolume
                        )
                        MyService.isPercent40VoicePlayed = true
                    }
                    else if (voiceSourceFile == "TypeTTS")
                    {
                        val ttsText = sharedPreferences.getString(
                            "ttsTextForBatteryPercentage40", "شحن البطارية وصل إلى 40%"
                        ) ?: return

                        TtsLauncher.speakText(
                            context, ttsText, sharedPreferences, voiceWithHighVolume
                        )
                        MyService.isPercent40VoicePlayed = true
                    }

                }
                else return
            } else if (level == 50) {
                // Same flow as the 30 branch for level 50.
                if (MyService.isPercent50VoicePlayed == false && (if (isPlugged) percentVoiceEnter else percentVoiceEnterForDisconnected)) {
                    val voiceSourceFile: String? = sharedPreferences.getString(
                        "VoiceSourceFileForBatteryPercentage50", "TypeResource"
                    )
                    if (voiceSourceFile == "TypeResource") {
                        playResourceSound(
                            context, R.raw.charge50, voiceWithHighVolume
                        )
                        MyService.isPercent50VoicePlayed = true
                    }
                    else if (voiceSourceFile == "TypeTTS")
                    {
                        val ttsText = sharedPreferences.getString(
                            "ttsTextForBatteryPercentage50", "شحن البطارية وصل إلى 50%"
                        ) ?: return

                        TtsLauncher.speakText(
                            context, ttsText, sharedPreferences, voiceWithHighVolume
                        )
                        MyService.isPercent50VoicePlayed = true
                    }

                }
                else return
            } else if (level == 60) {
                // Same flow as the 30 branch for level 60.
                if (MyService.isPercent60VoicePlayed == false && (if (isPlugged) percentVoiceEnter else percentVoiceEnterForDisconnected)) {
                    val voiceSourceFile: String? = sharedPreferences.getString(
                        "VoiceSourceFileForBatteryPercentage60", "TypeResource"
                    )
                    if (voiceSourceFile == "TypeResource") {
                        playResourceSound(
                            context, R.raw.charge60, voiceWithHighVolume
                        )
                        MyService.isPercent60VoicePlayed = true
                    }
                    else if (voiceSourceFile == "TypeTTS")
                    {
                        val ttsText = sharedPreferences.getString(
                            "ttsTextForBatteryPercentage60", "شحن البطارية وصل إلى 60%"
                        ) ?: return

                        TtsLauncher.speakText(
                            context, ttsText, sharedPreferences, voiceWithHighVolume
                        )
                        MyService.isPercent60VoicePlayed = true
                    }

                }
                else return
            } else if (level == 70) {
                // Same flow as the 30 branch for level 70.
                if (MyService.isPercent70VoicePlayed == false && (if (isPlugged) percentVoiceEnter else percentVoiceEnterForDisconnected)) {
                    val voiceSourceFile: String? = sharedPreferences.getString(
                        "VoiceSourceFileForBatteryPercentage70", "TypeResource"
                    )
                    if (voiceSourceFile == "TypeResource") {

                        playResourceSound(
                            context, R.raw.charge70, voiceWithHighVolume
                        )
                        MyService.isPercent70VoicePlayed = true
                    }
                    else if (voiceSourceFile == "TypeTTS")
                    {
                        val ttsText = sharedPreferences.getString(
                            "ttsTextForBatteryPercentage70", "شحن البطارية وصل إلى 70%"
                        ) ?: return

                        TtsLauncher.speakText(
                            context, ttsText, sharedPreferences, voiceWithHighVolume
                        )
                        MyService.isPercent70VoicePlayed = true
                    }

                }
                else return
            } else if (level == 80) {
                // Same flow as the 30 branch for level 80.
                if (MyService.isPercent80VoicePlayed == false && (if (isPlugged) percentVoiceEnter else percentVoiceEnterForDisconnected)) {
                    val voiceSourceFile: String? = sharedPreferences.getString(
                        "VoiceSourceFileForBatteryPercentage80", "TypeResource"
                    )
                    if (voiceSourceFile == "TypeResource") {
                        playResourceSound(
                            context, R.raw.charge80, voiceWithHighVolume
                        )
                        MyService.isPercent80VoicePlayed = true
                    }
                    else if (voiceSourceFile == "TypeTTS")
                    {
                        val ttsText = sharedPreferences.getString(
                            "ttsTextForBatteryPercentage80", "شحن البطارية وصل إلى 80%"
                        ) ?: return

                        TtsLauncher.speakText(
                            context, ttsText, sharedPreferences, voiceWithHighVolume
                        )
                        MyService.isPercent80VoicePlayed = true
                    }

                }
                else return
            } else if (level == 90) {
                // Same flow as the 30 branch for level 90, the last one before the full-battery
                // case.
                if (MyService.isPercent90VoicePlayed == false && (if (isPlugged) percentVoiceEnter else percentVoiceEnterForDisconnected)) {
                    val voiceSourceFile: String? = sharedPreferences.getString(
                        "VoiceSourceFileForBatteryPercentage90", "TypeResource"
                    )
                    if (voiceSourceFile == "TypeResource") {
                        playResourceSound(
                            context, R.raw.charge90, voiceWithHighVolume
                        )
                        MyService.isPercent90VoicePlayed = true
                    }
                    else if (voiceSourceFile == "TypeTTS")
                    {
                        val ttsText = sharedPreferences.getString(
                            "ttsTextForBatteryPercentage90", "شحن البطارية وصل إلى 90%"
                        ) ?: return

                        TtsLauncher.speakText(
                            context, ttsText, sharedPreferences, voiceWithHighVolume
                        )
                        MyService.isPercent90VoicePlayed = true
                    }

                }
                else return
            } else return
        }
        else if (intent.action.equals(Intent.ACTION_BATTERY_LOW,false))
        {
            // The low-battery alert and its repeats all need the "batteryLow" option.
            if (!sharedPreferences.getBoolean("batteryLow",false)) return
            try {
                // Arms the first repeat; later ones are armed by the repeatLowBatterySoundAction
                // branch only in multi-repeat mode.
                if (sharedPreferences.getBoolean("isLowBatterySoundRepeatActive", false)) scheduleRepeatAlarm(context, "repeatLowBatterySoundAction", sharedPreferences)
            }
            catch (_ : Exception) {
            }
            val voiceSourceFile : String? = sharedPreferences.getString("VoiceSourceFileForLowBattery", "TypeResource")
            // There is no else branch here, so an unknown source type plays nothing, while an
            // armed repeat alarm still fires.
            when(voiceSourceFile)
            {
                "TypeResource" -> {
                    val voiceResource : Int = sharedPreferences.getInt("batteryLowSelectedVoice",R.raw.low_maged)
                    playResourceSound(context, voiceResource, voiceWithHighVolume)
                }
                "TypeMp3" -> {
                    try {
                        playUriSound(context,Uri.parse(sharedPreferences.getString("batteryLowSelectedVoiceURI","")),voiceWithHighVolume)

                    } catch (_ : Exception) {
                        // Fallback clip for a URI that cannot be parsed or played.
                        playResourceSound(context,R.raw.low_battery_audio_not_supported,voiceWithHighVolume)}
                }
                "TypeTTS" -> {
                    // A stored null skips TTS without any other sound.
                    val ttsText :String? = sharedPreferences.getString("ttsTextForLowBattery","البطارية منخفضة")
                    if (ttsText != null) {
                        TtsLauncher.speakText(context,ttsText,sharedPreferences,voiceWithHighVolume)
                    }
                }
            }
        }
        else if (intent.action.equals(Intent.ACTION_POWER_CONNECTED,false))
        {

            // The connect sound is optional; the flag resets below run either way.
            if (sharedPreferences.getBoolean("startCharging",false))
            {
                val batteryLevel: Int
                val bm: BatteryManager? = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
                // Capacity is read directly, as this action carries no battery level extra.
                batteryLevel = bm!!.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
                // At 100 percent no connect sound plays, as the battery is already full.
                if (batteryLevel<100)
                {
                    val voiceSourceFile: String? = sharedPreferences.getString(
                        "VoiceSourceForStartCharging", "TypeResource"
                    )
                    // As in the low-battery branch, an unknown source type plays nothing.
                    when (voiceSourceFile) {
                        "TypeResource" -> {
                            playResourceSound(context, sharedPreferences.getInt("startChargeSelectedVoice", R.raw.thanks_maged), voiceWithHighVolume)
                        }
                        "TypeMp3" -> {
                            try {
                                playUriSound(context, Uri.parse(sharedPreferences.getString("startChargeSelectedVoiceURI", "")), voiceWithHighVolume)
                            } catch (_: Exception)
                            {
                                // Fallback clip when the chosen URI cannot be parsed or played.
                                playResourceSound(context, R.raw.start_charge_audio_not_supported, voiceWithHighVolume)
                            }
                        }
                        "TypeTTS" -> {
                            val ttsText = sharedPreferences.getString(
                                "ttsTextForStartCharging",
                                "جاري الشحن")
                            if (ttsText != null) {
                                TtsLauncher.speakText(context, ttsText, sharedPreferences, voiceWithHighVolume)
                            }
                        }
                    }
                }
            }

            // With the charging ten-percent voices on, a new charge clears every level flag and
            // the full flag, so each step can speak once during this charge.
            if (percentVoiceEnter) {
                MyService.isPercent10VoicePlayed = false
                MyService.isPercent20VoicePlayed = false
                MyService.isPercent30VoicePlayed = false
                MyService.isPercent40VoicePlayed = false
                MyService.isPercent50VoicePlayed = false
                MyService.isPercent60VoicePlayed = false
                MyService.isPercent70VoicePlayed = false
                MyService.isPercent80VoicePlayed = false
                MyService.isPercent90VoicePlayed = false
                MyService.isFullBatteryVoicePlayed = false
            }
                // The full flag is cleared even when the ten-percent voices are off, so the full
                // voice can play again during this charge.
                if (completedVoiceEnter) MyService.isFullBatteryVoicePlayed = false


        }
        else if (intent.action.equals(Intent.ACTION_POWER_DISCONNECTED,false))
        {
            // The disconnect sound is optional; the flag resets below run either way.
            if (sharedPreferences.getBoolean("endCharging",false))
            {
                val voiceSourceFile : String? = sharedPreferences.getString("VoiceSourceFileForEndCharging", "TypeResource")
                when(voiceSourceFile)
                {
                    "TypeResource" -> {
                        val voiceResource : Int = sharedPreferences.getInt("endChargeSelectedVoice",R.raw.dis_maged)

                        // A stored value of 100 plays nothing in this case.
                        if (voiceResource != 100)
                        {
                            playResourceSound(context, voiceResource, voiceWithHighVolume)
                        }
                    }
                    "TypeMp3" -> {
                        try {
                            playUriSound(context,Uri.parse(sharedPreferences.getString("endChargeSelectedVoiceURI","")),voiceWithHighVolume)

                        } catch (_ : Exception) {
                            // Fallback clip when the chosen URI cannot be parsed or played.
                            playResourceSound(context,R.raw.end_charge_audio_not_supported,voiceWithHighVolume)}
                    }
                   "TypeTTS" -> {
                             val ttsText = sharedPreferences.getString("ttsTextForEndCharging",
                            "تم فصل الشاحن")
                              if (ttsText != null) {
                                 TtsLauncher.speakText(context,ttsText,sharedPreferences,voiceWithHighVolume)
                               }
                             }
            }
            }

            // Clears every flag when the unplugged ten-percent voices are on, so the steps can
            // speak again while discharging; with that option off the flags keep their values.
            if (percentVoiceEnterForDisconnected) {
                MyService.isPercent10VoicePlayed = false
                MyService.isPercent20VoicePlayed = false
                MyService.isPercent30VoicePlayed = false
                MyService.isPercent40VoicePlayed = false
                MyService.isPercent50VoicePlayed = false
                MyService.isPercent60VoicePlayed = false
                MyService.isPercent70VoicePlayed = false
                MyService.isPercent80VoicePlayed = false
                MyService.isPercent90VoicePlayed = false
                MyService.isFullBatteryVoicePlayed = false
            }

        }
        else if (intent.action.equals(Intent.ACTION_BOOT_COMPLETED,false)||intent.action.equals(Intent.ACTION_REBOOT))
        {
            // Starts MyService as a foreground service; ContextCompat picks the right start call
            // for the API level.
            val newServiceIntent = Intent(context, MyService::class.java)
            ContextCompat.startForegroundService(context, newServiceIntent)
            // Before API 26 the boot branch ends after the service intent is handed on. From API
            // 26, ServiceRestartTask is also posted.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
            try {
                // The task is posted on the main thread's looper and runs 2200 ms after this call.
                val handler = Handler(Looper.getMainLooper())
                val restartRunnable = ServiceRestartTask()
                handler.postDelayed(restartRunnable, 2200)
            } catch (_ : Exception) {}
        }
        else if(intent.action.equals("repeatLowBatterySoundAction",false))
        {

            // A repeat alarm that fires after the low-battery option was turned off does nothing
            // and arms no further alarm.
            if(sharedPreferences.getBoolean("batteryLow",false))
            {
                val batteryLevel: Int
                val status: Int
                val isCharging: Boolean
                val prcntInt: Int
                val isLowBattery: Boolean
                // From API 26 status and capacity come straight from BatteryManager properties.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val bm: BatteryManager? = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
                    status = bm!!.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS)
                    isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                            status == BatteryManager.BATTERY_STATUS_FULL
                    batteryLevel = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
                    // Low here means not charging and below 20 percent, so exactly 20 does not
                    // count on this path.
                    isLowBattery = !isCharging && batteryLevel < 20
                }
                else{

                    // Registering a null receiver for ACTION_BATTERY_CHANGED returns the last
                    // sticky battery intent without subscribing to updates.
                    val batteryStatus: Intent? = context.registerReceiver(null, IntentFilter(
                        Intent.ACTION_BATTERY_CHANGED))

        // Are we charging / charged?
                        status = batteryStatus?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
                        isCharging = (status == BatteryManager.BATTERY_STATUS_CHARGING ||
                        status == BatteryManager.BATTERY_STATUS_FULL)
         val level = batteryStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val scale = batteryStatus?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1

         // Example: level 15 on scale 100 gives 0.15 times 100, which is 15 percent. When no
         // sticky intent is returned, both values are -1, the ratio is 100, and the battery is not
         // treated as low.
         prcntInt = (level / scale.toFloat() * 100).toInt()
                    // Below API 26 the limit includes 20 percent itself.
                    isLowBattery = !isCharging && prcntInt <= 20
                }
                // When the battery is no longer low or repeats were turned off, no sound plays and
                // no next alarm is armed, which ends the repeat chain.
                if (isLowBattery && sharedPreferences.getBoolean("isLowBatterySoundRepeatActive", false)) {

                    val voiceSourceFile : String? = sharedPreferences.getString("VoiceSourceFileForLowBattery", "TypeResource")
                    try {
                        val repeatingCount : String? = sharedPreferences.getString("repeatingCount","singleRepeat")
                        // Only "multiRepeat" arms the next alarm; with the default "singleRepeat"
                        // this delivery is the last of the chain.
                        if (repeatingCount == "multiRepeat") scheduleRepeatAlarm(context, "repeatLowBatterySoundAction", sharedPreferences)
                    }
                    catch (_ : Exception) {
                    }
                    // Unlike the first low-battery alert, an unknown source type returns here.
                    when(voiceSourceFile)
                    {
                        "TypeResource" -> {
                            val voiceResource : Int = sharedPreferences.getInt("batteryLowSelectedVoice",R.raw.low_maged)
                            playResourceSound(context, voiceResource, voiceWithHighVolume)
                        }
                        "TypeMp3" -> {
                            try {
                                playUriSound(context,Uri.parse(sharedPreferences.getString("batteryLowSelectedVoiceURI","")),voiceWithHighVolume)

                            } catch (_ : Exception) {
                                // Fallback clip when the chosen URI cannot be parsed or played.
                                playResourceSound(context,R.raw.low_battery_audio_not_supported,voiceWithHighVolume)}

                        }
                        "TypeTTS" -> {
                            val ttsText :String? = sharedPreferences.getString("ttsTextForLowBattery","البطارية منخفضة")
                            if (ttsText != null) {
                                TtsLauncher.speakText(context,ttsText,sharedPreferences,voiceWithHighVolume)
                            }
                        }
                        else -> return
                    }



                }
            }

        }
        else if(intent.action.equals("repeatFullBatterySoundAction",false))
        {

            // A repeat alarm that fires after the full-battery option was turned off stops here
            // and arms nothing more.
            if (completedVoiceEnter==false) return
            val batteryLevel: Int
            val status: Int
            val isCharging: Boolean
            val prcntInt: Int
            // Same two ways of reading the battery as the low-battery repeat, here only the
            // charging state and the percentage are used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val bm: BatteryManager? = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
                status = bm!!.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS)
                isCharging = (status == BatteryManager.BATTERY_STATUS_CHARGING ||
                        status == BatteryManager.BATTERY_STATUS_FULL)
                batteryLevel = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
                // Capacity is already a percentage, so it is used unchanged.
                prcntInt = batteryLevel
            }
            else{

                val batteryStatus: Intent? = context.registerReceiver(null, IntentFilter(
                    Intent.ACTION_BATTERY_CHANGED))

        // Are we charging / charged?
                status = batteryStatus?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
                isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                        status == BatteryManager.BATTERY_STATUS_FULL
                val level = batteryStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
                val scale = batteryStatus?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
                // Example: level 100 on scale 100 gives exactly 100, which passes the check below.
                prcntInt = (level / scale.toFloat() * 100).toInt()
            }

            // The repeat plays only while charging at exactly 100 percent and with repeats still
            // on; otherwise the chain ends without a new alarm.
            if (isCharging && prcntInt == 100 && sharedPreferences.getBoolean("isFullBatterySoundRepeatActive", false)) {

                val voiceSourceFile : String? = sharedPreferences.getString("VoiceSourceFileForCompletedBattery", "TypeResource")
                try {

                    val repeatingCount : String? = sharedPreferences.getString("repeatingCount","singleRepeat")
                    // As for low battery, only "multiRepeat" keeps the chain going.
                    if (repeatingCount == "multiRepeat") scheduleRepeatAlarm(context, "repeatFullBatterySoundAction", sharedPreferences)
                }
                catch (_ : Exception) {
                }
                when(voiceSourceFile)
                {
                    "TypeResource" -> {

                        val voiceResource : Int = sharedPreferences.getInt("batteryCompleteSelectedVoice",R.raw.complete1maged)
                        try {
                            playResourceSound(context, voiceResource, voiceWithHighVolume)
                        }
                        catch (_ :Exception) {
                            // A failed clip returns before the played flag below is set.
                            return
                        }
                    }
                    "TypeMp3" -> {
                        try {
                            playUriSound(context,Uri.parse(sharedPreferences.getString("batteryCompletedSelectedVoiceURI","")),voiceWithHighVolume)

                        } catch (_ : Exception) {
                            // Fallback clip when the chosen URI cannot be parsed or played.
                            playResourceSound(context,R.raw.complete_invalid,voiceWithHighVolume)
                        }
                    }
                    "TypeTTS" -> {
                        val ttsText = sharedPreferences.getString("ttsTextForFullBattery","البطارية ممتلئة") ?: return
                        TtsLauncher.speakText(context,ttsText,sharedPreferences,voiceWithHighVolume)
                    }
                    else -> return
                }

                // Marks the full voice as played so battery level updates at 100 do not play it
                // again on top of the repeat.
                MyService.isFullBatteryVoicePlayed = true

            }

        }
    }
}
