/*
 * Handles the end of a MediaPlayer clip on the voice-selection screen. It clears the activity's
 * isPlaying flag and hands the adapter and stored position to the activity's resetPlaybackItem.
 */
package alarm.ui;

import android.media.MediaPlayer;

import com.qualazo.myfullbatteryalarm.ChangeAlarmVoiceActivity;

import voices.VoiceAdapter;
import interstitial.ChangeVoiceCompanion;
import support.Checks;

public final class ChargeCompletionListener implements MediaPlayer.OnCompletionListener {
    public final ChangeAlarmVoiceActivity activity;
    public final VoiceAdapter adapter;
    /**
     * Adapter position of the item whose clip was playing; it is passed unchanged to
     * resetPlaybackItem.
     */
    public final int position;

    public ChargeCompletionListener(ChangeAlarmVoiceActivity activity, VoiceAdapter adapter, int i) {
        this.activity = activity;
        this.adapter = adapter;
        this.position = i;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        ChangeAlarmVoiceActivity changeAlarmVoiceActivity = this.activity;
        Checks.checkNotNullParameter(changeAlarmVoiceActivity, "this$0");
        VoiceAdapter adapter = this.adapter;
        Checks.checkNotNullParameter(adapter, "$adapter");
        changeAlarmVoiceActivity.isPlaying = false;
        changeAlarmVoiceActivity.resetPlaybackItem(adapter, position);
    }
}
