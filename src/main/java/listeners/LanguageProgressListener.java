/*
 * Adds a language restore on top of the volume restore, so after an utterance in one language the
 * shared engine is set back to the other.
 */
package listeners;

import android.speech.tts.TextToSpeech;

import com.qualazo.myfullbatteryalarm.utils.MyService;

import java.util.Locale;

/** As VolumeProgressListener, and after the utterance it sets the engine back to otherLanguage. */
public final class LanguageProgressListener extends VolumeProgressListener {
    public final String otherLanguage;

    public LanguageProgressListener(int maxVolume, int volume, String otherLanguage) {
        super(maxVolume, volume);
        this.otherLanguage = otherLanguage;
    }

    @Override
    public void onDone(String utteranceId) {
        // The volume goes back first, then the language; onError follows the same order, so a
        // failed utterance also restores both.
        super.onDone(utteranceId);
        restoreLanguage();
    }

    @Override
    public void onError(String utteranceId) {
        super.onError(utteranceId);
        restoreLanguage();
    }

    private void restoreLanguage() {
        TextToSpeech engine = MyService.Companion.getTextToSpeech();
        // The engine is read from the service each time; when it is null the language step is
        // skipped.
        if (engine != null) {
            engine.setLanguage(new Locale(this.otherLanguage));
        }
    }
}
