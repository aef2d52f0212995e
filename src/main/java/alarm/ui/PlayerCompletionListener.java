/*
 * Releases an activity's MediaPlayer when playback finishes and marks that activity as no longer
 * playing. The constructor type picks the activity class: 0 casts the host to ActivitySuccess, and
 * any other value casts it to ChangeAlarmVoiceActivity. The host passed in must match that class
 * or onCompletion throws ClassCastException. Both branches reach into the activity's public
 * mediaPlayer and isPlaying fields and take the same steps.
 */
package alarm.ui;

import android.media.MediaPlayer;

import com.qualazo.myfullbatteryalarm.ActivitySuccess;
import com.qualazo.myfullbatteryalarm.ChangeAlarmVoiceActivity;

import base.ActivityHost;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int type;
    public final ActivityHost host;

    public PlayerCompletionListener(ActivityHost activity, int i) {
        this.type = i;
        this.host = activity;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        int i = this.type;
        ActivityHost activity = this.host;
        switch (i) {
            case 0:
                ActivitySuccess activitySuccess = (ActivitySuccess) activity;
                Intrinsics.checkNotNullParameter(activitySuccess, "this$0");
                // Errors from release are swallowed. If release throws, the null assignment after
                // it is skipped, but isPlaying below is still cleared either way.
                try {
                    MediaPlayer mediaPlayer2 = activitySuccess.mediaPlayer;
                    if (mediaPlayer2 != null) {
                        mediaPlayer2.release();
                    }
                    activitySuccess.mediaPlayer = null;
                } catch (Exception unused) {
                }
                activitySuccess.isPlaying = false;
                return;
            default:
                ChangeAlarmVoiceActivity changeAlarmVoiceActivity = (ChangeAlarmVoiceActivity) activity;
                Intrinsics.checkNotNullParameter(changeAlarmVoiceActivity, "this$0");
                try {
                    MediaPlayer mediaPlayer3 = changeAlarmVoiceActivity.mediaPlayer;
                    if (mediaPlayer3 != null) {
                        mediaPlayer3.release();
                    }
                    changeAlarmVoiceActivity.mediaPlayer = null;
                } catch (Exception unused2) {
                }
                changeAlarmVoiceActivity.isPlaying = false;
                return;
        }
    }
}
