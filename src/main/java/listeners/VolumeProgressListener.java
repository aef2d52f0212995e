/*
 * Wraps each utterance in a volume change through TtsLauncher: the full level at the start, the
 * saved level afterwards.
 */
package listeners;

import android.speech.tts.UtteranceProgressListener;

import alarm.ui.TtsLauncher;

/** Raises the music volume to max while an utterance is spoken and puts the earlier volume back after it. */
public class VolumeProgressListener extends UtteranceProgressListener {
    public final int maxVolume;
    /**
     * The level the caller passed in; it is written back on done or error.
     */
    public final int volume;

    public VolumeProgressListener(int maxVolume, int volume) {
        this.maxVolume = maxVolume;
        this.volume = volume;
    }

    @Override
    public void onStart(String utteranceId) {
        TtsLauncher.Companion.setMusicVolume(this.maxVolume);
    }

    @Override
    public void onDone(String utteranceId) {
        TtsLauncher.Companion.setMusicVolume(this.volume);
    }

    @Override
    public void onError(String utteranceId) {
        // Errors restore the volume too, so a failed utterance does not leave the music stream at
        // maxVolume.
        TtsLauncher.Companion.setMusicVolume(this.volume);
    }
}
