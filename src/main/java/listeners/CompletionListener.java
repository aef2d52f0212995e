/*
 * Ends playback on MyService's shared player once a clip completes.
 */
package listeners;

import android.media.MediaPlayer;

import com.qualazo.myfullbatteryalarm.utils.MyService;

/** Frees MyService's player once the unsupported-TTS clip has played. */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Acts on the static player field rather than on the argument, then clears the playing
        // flag.
        MyService.mediaPlayer.release();
        MyService.Companion.setPlaying(false);
    }
}
