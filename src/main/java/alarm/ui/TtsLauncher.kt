/*
 * Combines instance logic and static helpers. An instance extends c_2 and forwards its a and c to
 * e_2; compareStatus merges a provider's a and c results into a d_2 by the stored type code, and
 * the open hooks return fixed defaults for subclasses to override. The companion's speech helpers
 * share MyService's text-to-speech engine, audio manager and media player, pick a language per
 * text and fall back to a bundled sound on failure. The overlay helpers either open an ad
 * overlay's link through openGmsgLink and launchIntent, which report to optional callbacks, or
 * start the ads SDK's AdActivity with the parcel attached.
 */
package alarm.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.qualazo.myfullbatteryalarm.R
import com.qualazo.myfullbatteryalarm.utils.MyService
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
import com.google.android.gms.internal.ads.dj
import com.google.android.gms.internal.ads.j90
import helpers.AdHolder
import listeners.CompletionListener
import listeners.LanguageProgressListener
import listeners.VolumeProgressListener
import m3.c_2
import m3.d_2
import m3.e_2
import t2.e0_2
import t2.j0_2
import java.util.Locale

open class TtsLauncher : c_2 {
    /**
     * Selects the branch in compareStatus; the no-argument constructor sets 10, which has no
     * branch of its own and so takes the default.
     */
    var type = 0

    constructor() {
        type = 10
    }

    constructor(type: Int) {
        this.type = type
    }

    /**
     * The second argument is never read. For example, TtsLauncher(13, 0) gets type 0, so
     * compareStatus takes its default branch rather than the type-13 one, while TtsLauncher(13)
     * keeps 13.
     */
    constructor(type: Int, other: Int) {
        // Only these type codes are kept; any other one falls back to 0
        this.type = when (type) {
            1, 2, 22, 23, 24, 25, 26, 27, 28, 29 -> type
            else -> 0
        }
    }

    constructor(type: Int, extra: Any?) {
        this.type = type
    }

    /**
     * Final, so a subclass handed to compareStatus as its provider still returns e_2's results
     * unchanged; c forwards to e_2.d in the same way.
     */
    final override fun a(context: Context, uri: String): Int {
        return e_2.a(
            context, uri
        )
    }

    final override fun c(context: Context, uri: String, query: Boolean): Int {
        return e_2.d(context,
            uri, query)
    }

    /**
     * Puts the provider's a result in result.a and its c result in result.b, then sets result.c to
     * -1 when the a side wins, 1 when the b side wins and 0 when both are zero. context and
     * adResultProvider are force-unwrapped in every branch, so a null throws NullPointerException.
     */
    fun compareStatus(
        context: Context?,
        uri: String,
        adResultProvider: c_2?
    ): d_2 {
        val cr = d_2()
        var result = cr
        when (type) {
            // Type 13 calls c with true first and returns 1 as soon as that is nonzero, without
            // calling a. A nonzero a then gives -1. When both are zero, result.c keeps whatever
            // value d_2 starts with.
            13 -> {
                result = cr
                result.b = adResultProvider!!.c(context!!, uri, true)
                if (result.b != 0) {
                    result.c = 1
                    return result
                }
                result.a = adResultProvider.a(context, uri)
                if (result.a != 0) {
                    result.c = -1
                    return result
                }
            }
            // Type 14 is type 13 in reverse order: a nonzero a returns -1 before c is called.
            14 -> {
                result = cr
                result.a = adResultProvider!!.a(context!!, uri)
                if (result.a != 0) {
                    result.c = -1
                    return result
                }
                result.b = adResultProvider.c(context, uri, true)
                if (result.b != 0) {
                    result.c = 1
                    return result
                }
            }
            // Type 15 only calls c, passing false, and leaves result.a at d_2's initial value; b =
            // 4 gives 1 and b = 0 gives 0.
            15 -> {
                result = cr
                result.b = adResultProvider!!.c(context!!, uri, false)
                if (result.b != 0) {
                    result.c = 1
                } else {
                    result.c = 0
                }
            }
            // Type 16 always calls both, and ties go to the a side: a = 3, b = 3 gives -1, while a
            // = 0, b = 2 gives 1.
            16 -> {
                result = cr
                result.a = adResultProvider!!.a(context!!, uri)
                result.b = adResultProvider.c(context, uri, true)
                val primary = result.a
                if (primary == 0 && result.b == 0) {
                    result.c = 0
                    return result
                }
                result.c = if (primary >= result.b) {
                    -1
                } else {
                    1
                }
            }
            17 -> {
                result = cr
                result.a = adResultProvider!!.a(context!!, uri)
                // The flag passed to c depends on a: false when a is nonzero, true when it is
                // zero. Ties then go to the a side, so a = 2, b = 2 gives -1.
                result.b =
                    if (result.a != 0) {
                        adResultProvider.c(context, uri, false)
                    } else {
                        adResultProvider.c(context, uri, true)
                    }

                val primary = result.a
                if (primary == 0 && result.b == 0) {
                    result.c = 0
                    return result
                }
                result.c = if (primary >= result.b) {
                    -1
                } else {
                    1
                }
                return result
            }
            18 -> {
                result = cr
                result.a = adResultProvider!!.a(context!!, uri)
                result.b = adResultProvider.c(context, uri, true)
                val primary = result.a
                if (primary == 0 && result.b == 0) {
                    result.c = 0
                    return result
                }
                // Type 18 matches type 16, except that ties go to the b side: a = 3, b = 3 gives
                // 1.
                result.c = if (result.b >= primary) {
                    1
                } else {
                    -1
                }
            }
            else -> {
                // Every other code, including 0 and 10, chooses c's flag as type 17 does but lets
                // ties go to the b side: a = 2, b = 2 gives 1, and a = 5, b = 2 gives -1.
                result = cr
                result.a = adResultProvider!!.a(context!!, uri)
                result.b =
                    if (result.a != 0) {
                        adResultProvider.c(context, uri, false)
                    } else {
                        adResultProvider.c(context, uri, true)
                    }

                val primary = result.a
                if (primary == 0 && result.b == 0) {
                    result.c = 0
                    return result
                }

                result.c = if (result.b >= primary) {
                    1
                } else {
                    -1
                }
            }
        }
        return result
    }

    open fun onConfigChanged(activity: Activity?, newConfig: Configuration?): Boolean {
        return false
    }

    open fun onReady(context: Context) {}

    open fun getErrorCode(
        context: Context,
        telephonyManager: TelephonyManager
    ): Int {
        return 1001
    }

    open fun getAudioCode(audioManager: AudioManager): Int {
        return 0
    }

    open fun onActivityPrepared(activity: Activity?) {}

    /**
     * TelephonyManager.networkType needs READ_PHONE_STATE on newer Android and throws
     * SecurityException without it, and this method does not catch it.
     */
    open fun getNetworkType(context: Context): Int {
        return (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkType
    }

    companion object {
        /**
         * Flags 0 applies the volume without showing the system volume UI; any exception is
         * swallowed, so a failed call leaves the volume as it was.
         */
        fun setMusicVolume(v: Int) {
            try {
                MyService.mAudioManager.setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    v,
                    0
                )
            } catch (e: Exception) {
            }
        }

        /**
         * Accepts 0 to size - 1. Index 3 with size 3 throws here, while checkPositionIndex accepts
         * it, and a size of 0 rejects every index.
         */
        fun checkIndex(
            index: Int,
            size: Int
        ) {
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        /**
         * Ensures that `index` specifies a valid *position* in an array, list
         * or string of size `size`. A position index may range from zero to
         * `size`, inclusive.
         *
         * @param index an index
         * @param size  the size of the array, list or string
         * @throws IndexOutOfBoundsException if `index` is negative or is greater than `size`
         */
        fun checkPositionIndex(
            index: Int,
            size: Int
        ) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        /**
         * The current player is stopped, reset and released first, so an earlier sound neither
         * overlaps this one nor keeps its resources. Failures during that teardown are ignored,
         * and isPlaying is cleared anyway. The new player becomes MyService.mediaPlayer, so a
         * later call tears it down the same way.
         */
        fun playUnsupportedTtsSound(
            context: Context?
        ) {
            if (MyService.isPlaying) {
                try {
                    MyService.mediaPlayer.stop()
                    MyService.mediaPlayer.reset()
                    MyService.mediaPlayer.release()
                } catch (_: Exception) {
                }
                MyService.isPlaying = false
            }
            MyService.mediaPlayer = MediaPlayer.create(
                context, R.raw.not_support_tts
            )
            MyService.mediaPlayer.start()
            MyService.isPlaying = true
            MyService.mediaPlayer.setOnCompletionListener(
                CompletionListener()
            )
        }

        /**
         * Does nothing when AdHolder.isBlocked returns true. A saved language of "ar" with no
         * Arabic in the text, or "en" with Arabic in it, is spoken through speakInLanguage in the
         * other language. Otherwise the engine's current language is used. Any exception plays the
         * unsupported-TTS sound instead.
         */
        fun speakText(
            context: Context,
            text: String,
            sharedPreferences: SharedPreferences,
            musicVolume: Boolean
        ) {
            if (AdHolder.isBlocked(context)) {
                return
            }
            try {
                // Nothing saved means "ar". A saved "ar" with an all-Latin text such as "Battery
                // full" goes to speakInLanguage with "en". Any other saved value, such as "fr",
                // speaks in the engine's current language, which may be the one speakInLanguage
                // set last.
                val language = sharedPreferences.getString("ttsLanguage", "ar")
                if (language == "ar" && !AdHolder.containsArabic(text)) { speakInLanguage(context, text, "en", musicVolume) }
                else if (language == "en" && AdHolder.containsArabic(text)) {
                    speakInLanguage(context, text, "ar", musicVolume) } else {
                    // Queue mode 0 is TextToSpeech.QUEUE_FLUSH, which drops any utterance still
                    // queued; with no engine on MyService nothing is spoken and no exception
                    // occurs.
                    MyService.textToSpeech?.speak(text, 0, null, "")

                    if (musicVolume) {
                        // The service's AudioManager replaces the shared one, which setMusicVolume
                        // also uses; the music volume captured here is passed with its maximum to
                        // VolumeProgressListener.
                        MyService.mAudioManager =
                            context.getSystemService(Context.AUDIO_SERVICE) as AudioManager


                        val volume = MyService.mAudioManager.getStreamVolume(
                                AudioManager.STREAM_MUSIC
                            )
                        val max_volume = MyService.mAudioManager.getStreamMaxVolume(
                                AudioManager.STREAM_MUSIC
                            )
                        MyService.textToSpeech?.setOnUtteranceProgressListener(
                            VolumeProgressListener(max_volume, volume)
                        )
                    }
                }
            } catch (e: Exception) {
                playUnsupportedTtsSound(context)
            }
        }

        fun speakInLanguage(
            context: Context,
            text: String,
            language: String,
            musicVolume: Boolean
        ) {
            // otherLanguage is the language not used for this text and goes to
            // LanguageProgressListener. setLanguage also changes the engine for later speak calls,
            // including speakText's default branch.
            var otherLanguage: String
            try {
                if (language == "ar") {
                    otherLanguage = "en"
                    MyService.textToSpeech?.setLanguage(Locale("ar"))
                } else {
                    otherLanguage = "ar"
                    MyService.textToSpeech?.setLanguage(Locale("en"))
                }

                MyService.textToSpeech?.speak(text, 0, null, "")

                if (musicVolume) {
                    MyService.mAudioManager =
                        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

                        val volume = MyService.mAudioManager.getStreamVolume(
                                AudioManager.STREAM_MUSIC
                            )
                        val max_volume = MyService.mAudioManager.getStreamMaxVolume(
                                AudioManager.STREAM_MUSIC
                            )
                        MyService.textToSpeech?.setOnUtteranceProgressListener(
                            LanguageProgressListener(max_volume, volume, otherLanguage)
                        )
                }
            } catch (e: Exception) {
                playUnsupportedTtsSound(context)
            }
        }


        /**
         * When the parcel's t is 4 and its l is null, x on k and O on H are called if they are
         * present, and the link goes to openGmsgLink, whose result is discarded. That call uses
         * the activity from m.l() as context only when j.s is set and that activity is non-null.
         * Otherwise, an intent for AdActivity carries the client-jar flag from v.m,
         * shouldCallOnOverlayOpened and the parcel, wrapped in a one-entry Bundle under the same
         * key as the extra.
         */
        fun openAdOverlay(
            context: Context,
            adOverlayInfoParcel: AdOverlayInfoParcel,
            shouldCallOnOverlayOpened: Boolean
        ) {
            if (adOverlayInfoParcel!!.t == 4 &&
                adOverlayInfoParcel!!.l == null
            ) {
                val clientListener: r2.a_2? = adOverlayInfoParcel!!.k
                if (clientListener != null) {
                    clientListener.x()
                }
                val overlayHandler: j90? = adOverlayInfoParcel!!.H
                if (overlayHandler != null) {
                    overlayHandler!!.O()
                }

                val activity = adOverlayInfoParcel!!.m.l()
                var contextForLauncher: Context
                if (adOverlayInfoParcel!!.j != null && adOverlayInfoParcel!!.j!!.s
                    && activity != null
                ) {
                    contextForLauncher = activity
                } else {
                    contextForLauncher = context
                }
                var launchCallback: s2.l_2? = null

                // With no j, openGmsgLink gets a null overlay and returns false at once, so
                // nothing is launched on this path.
                if (adOverlayInfoParcel!!.j != null) { launchCallback = adOverlayInfoParcel!!.j!!.r }

                openGmsgLink(contextForLauncher, adOverlayInfoParcel!!.j, adOverlayInfoParcel!!.r, launchCallback)
                return
            }
            val intent = Intent()
            intent.setClassName(
                context, "com.google.android.gms.ads.AdActivity"
            )
            intent.putExtra(
                "com.google.android.gms.ads.internal.overlay.useClientJar",
                adOverlayInfoParcel!!.v.m
            )
            intent.putExtra("shouldCallOnOverlayOpened", shouldCallOnOverlayOpened)
            val extras =
                Bundle(1)
            extras.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo",
                adOverlayInfoParcel
            )
            intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", extras)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            j0_2.h(
                context, intent
            )
        }

        /**
         * Returns false without launching when overlayInfo is null, when it has no q and k is
         * empty, or when n cannot be split into package and class. A non-null q is launched as it
         * is, and every other field is then ignored. Otherwise, a VIEW intent is built from k as
         * data, l as MIME type, m as package, n as component and o as flags.
         */
        fun openGmsgLink(
            context: Context,
            overlayInfo: overlay.OverlayInfo?,
            intentCallback: s2.n_2?,
            launchCallback: s2.l_2?
        ): Boolean {
            if (overlayInfo == null) {
                e0_2.j("No intent data for launcher overlay.")
                return false
            }
            dj.b(context)
            val useActivityContext =
                overlayInfo.s
            if (overlayInfo.q != null) {
                return launchIntent(
                    context,
                    overlayInfo.q,
                    intentCallback,
                    launchCallback,
                    useActivityContext
                )
            }
            val intent = Intent()
            if (TextUtils.isEmpty(overlayInfo.k)) {
                e0_2.j("Open GMSG did not contain a URL.")
                return false
            }
            if (TextUtils.isEmpty(overlayInfo.l)) {
                // setData clears any type and setType clears the data, so setDataAndType is needed
                // when both are present.
                intent.data = Uri.parse(overlayInfo.k)
            } else {
                intent.setDataAndType(
                    Uri.parse(overlayInfo.k),
                    overlayInfo.l
                )
            }
            intent.action = "android.intent.action.VIEW"
            if (!TextUtils.isEmpty(overlayInfo.m)) {
                intent.setPackage(overlayInfo.m)
            }
            if (!TextUtils.isEmpty(overlayInfo.n)) {
                val split =
                    overlayInfo.n.split("/", limit = 2).toTypedArray()
                if (split.size < 2) {
                    e0_2.j(
                        ("Could not parse component name from open GMSG: "
                                + overlayInfo.n)
                    )
                    return false
                }
                intent.setClassName(split[0], split[1])
            }
            if (!TextUtils.isEmpty(overlayInfo.o)) {
                var flags = 0
                try {
                    // Unparsable flags leave 0, so addFlags adds nothing; "268435456" would add
                    // FLAG_ACTIVITY_NEW_TASK.
                    flags = overlayInfo.o.toInt()
                } catch (e: NumberFormatException) {
                    e0_2.j("Could not parse intent flags.")
                }
                intent.addFlags(flags)
            }
            // Only one branch runs. When the value under dj.i3 is true, the intent gets NEW_TASK
            // and the Custom Tabs user-opt-out extra, and dj.h3 is not consulted. Both lookups are
            // cast to Boolean, so a null or non-Boolean value throws.
            if (r2.m_2.d.c.a(dj.i3) as Boolean) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("android.support.customtabs.extra.user_opt_out", true)
            } else if (r2.m_2.d.c.a(dj.h3) as Boolean) {
                j0_2.z(context, intent)
            }
            return launchIntent(context, intent, intentCallback, launchCallback, useActivityContext)
        }

        /**
         * intent is force-unwrapped on both paths, and a null throws an uncaught
         * NullPointerException. With shouldHijack, only the intent's data URI goes to j0_2.x, and
         * its integer result goes to launchCallback.b. An ActivityNotFoundException counts as 6,
         * and the method returns true only for 5. Otherwise, the intent goes to j0_2.h and
         * launchCallback.h gets true or false. intentCallback.f runs only when no
         * ActivityNotFoundException was thrown.
         */
        fun launchIntent(
            context: Context,
            intent: Intent?,
            intentCallback: s2.n_2?,
            launchCallback: s2.l_2?,
            shouldHijack: Boolean
        ): Boolean {
            if (shouldHijack) {
                val uri = intent!!.data
                var result = 0
                try {
                    result =
                        j0_2.x(context, uri)
                    if (intentCallback != null) {
                        intentCallback.f()
                    }
                } catch (e: ActivityNotFoundException) {
                    e0_2.j(e.message)
                    result = 6
                }
                if (launchCallback != null) {
                    launchCallback.b(result)
                }
                return result == 5
            }
            try {
                e0_2.a("Launching an intent: " + intent!!.toURI())
                j0_2.h(context, intent)
                if (intentCallback != null) {
                    intentCallback.f()
                }
                if (launchCallback != null) {
                    launchCallback.h(true)
                }
                return true
            } catch (e: ActivityNotFoundException) {
                e0_2.j(e.message)
                if (launchCallback != null) {
                    launchCallback.h(false)
                }
                return false
            }
        }
    }
}
