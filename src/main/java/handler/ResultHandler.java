/*
 * Turns the parsed permission result into the voice screen's next step; anything but Boolean.TRUE,
 * null included, counts as refused.
 */
package handler;

import com.qualazo.myfullbatteryalarm.ChangeAlarmVoiceActivity;
import com.qualazo.myfullbatteryalarm.R;

/** Takes the voice screen's audio-permission answer: granted opens the device audio list, refused goes back to the built-in voices. */
public final class ResultHandler {
    public final ChangeAlarmVoiceActivity activity;

    public ResultHandler(ChangeAlarmVoiceActivity activity) {
        this.activity = activity;
    }

    public void onResult(Object result) {
        if (Boolean.TRUE.equals(result)) {
            activity.showVoiceSection("mp3");
        } else {
            // Re-checks the other source button on the screen's radio group.
            activity.binding.rgSources.check(R.id.btnChooseResource);
        }
    }
}
