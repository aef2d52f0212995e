/*
 * Tests the speech helpers in TtsLauncher's companion against a shadowed TextToSpeech engine that
 * is installed into MyService before each test. The tests check which locale each text is spoken
 * in, and that the music stream is raised to its maximum while an utterance runs. They check that
 * the volume and the saved language come back once the progress listener reports done or error.
 * They also check that the unsupported-TTS clip plays through MyService's media player and reaches
 * END after it finishes, and where the two index checks draw their bounds.
 */
package alarm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.qualazo.myfullbatteryalarm.R;
import com.qualazo.myfullbatteryalarm.utils.MyService;

import java.time.Duration;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Speech: the Arabic/English switch, the volume kept for the utterance, the unsupported-TTS clip. */
@RunWith(RobolectricTestRunner.class)
public class TtsLauncherSpeechTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("myShared", Context.MODE_PRIVATE);
    private final AudioManager audio = app.getSystemService(AudioManager.class);
    private TextToSpeech engine;

    @Before
    public void setUp() {
        engine = new TextToSpeech(app, null);
        // The engine goes into MyService before speakText runs, because every assertion reads the
        // spoken text, the locale and the listener from this same shadow.
        MyService.Companion.setTextToSpeech(engine);
        // A volume of 4 is the baseline that onDone and onError must put back, and the raise in
        // onStart is only visible while the stream maximum differs from 4.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
    }

    private int volume() {
        return audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    @Test
    public void latinTextWithArabicSavedIsSpokenInEnglishThenVolumeAndLanguageAreRestored() {
        prefs.edit().putString("ttsLanguage", "ar").commit();
        // The saved language is Arabic but the text is Latin script, so the engine is switched to
        // English for this utterance.
        TtsLauncher.Companion.speakText(app, "Battery full", prefs, true);
        assertEquals("Battery full", shadowOf(engine).getLastSpokenText());
        assertEquals(new Locale("en"), shadowOf(engine).getCurrentLanguage());

        UtteranceProgressListener listener = shadowOf(engine).getUtteranceProgressListener();
        // Starting the utterance raises the stream to its maximum, and finishing it restores 4 and
        // switches the engine back to the saved "ar".
        listener.onStart("");
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), volume());
        listener.onDone("");
        assertEquals(4, volume());
        assertEquals(new Locale("ar"), shadowOf(engine).getCurrentLanguage());
    }

    @Test
    public void arabicTextWithEnglishSavedIsSpokenInArabicAndLatinTextKeepsEnglish() {
        prefs.edit().putString("ttsLanguage", "en").commit();
        TtsLauncher.Companion.speakText(app, "البطارية ممتلئة", prefs, true);
        assertEquals("البطارية ممتلئة", shadowOf(engine).getLastSpokenText());
        assertEquals(new Locale("ar"), shadowOf(engine).getCurrentLanguage());
        UtteranceProgressListener listener = shadowOf(engine).getUtteranceProgressListener();
        listener.onStart("");
        // An error ends the utterance the same way onDone does, restoring volume 4 and the saved
        // English.
        listener.onError("");
        assertEquals(4, volume());
        assertEquals(new Locale("en"), shadowOf(engine).getCurrentLanguage());

        // With English saved and the engine already restored to it, Latin text needs no switch and
        // stays in English.
        TtsLauncher.Companion.speakText(app, "Charger connected", prefs, false);
        assertEquals("Charger connected", shadowOf(engine).getLastSpokenText());
        assertEquals(new Locale("en"), shadowOf(engine).getCurrentLanguage());
    }

    @Test
    public void unsupportedTtsClipIsFreedWhenItEnds() {
        // Every data source reports a 250 ms clip, so idling the looper for 300 ms below runs past
        // its end and fires completion.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(250, 0));
        TtsLauncher.Companion.playUnsupportedTtsSound(app);
        assertTrue(MyService.Companion.isPlaying());
        assertEquals(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.not_support_tts),
                shadowOf(MyService.mediaPlayer).getDataSource());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(MyService.Companion.isPlaying());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(MyService.mediaPlayer).getState());
    }

    @Test
    public void indexChecksDifferOnlyAtTheSize() {
        // With size 3, checkIndex accepts only 0 to 2 while checkPositionIndex also accepts 3, so
        // 3 separates them, and 4 or -1 fail the position check too.
        TtsLauncher.Companion.checkIndex(2, 3);
        TtsLauncher.Companion.checkPositionIndex(3, 3);
        assertThrows(IndexOutOfBoundsException.class, () -> TtsLauncher.Companion.checkIndex(3, 3));
        assertThrows(IndexOutOfBoundsException.class, () -> TtsLauncher.Companion.checkPositionIndex(4, 3));
        assertThrows(IndexOutOfBoundsException.class, () -> TtsLauncher.Companion.checkPositionIndex(-1, 3));
    }
}
