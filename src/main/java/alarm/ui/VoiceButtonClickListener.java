/*
 * Click listener that saves one kind of alarm voice through the static
 * ChangeVoicesActivity.saveVoiceSelection. The mode fixed at construction picks the arguments: a
 * selected-voice key, a fixed Arabic label, a voice-source key, a URI key and a TTS text key. Mode
 * 0 covers the start of charging, 1 the end of charging, 2 low battery and 3 full battery. Any
 * other value covers the battery-percentage voice.
 */
package alarm.ui;

import android.view.View;

import com.qualazo.myfullbatteryalarm.ChangeVoicesActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VoiceButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final ChangeVoicesActivity activity;

    public VoiceButtonClickListener(ChangeVoicesActivity changeVoicesActivity, int i) {
        this.mode = i;
        this.activity = changeVoicesActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every branch checks activity first and throws if it is null. A listener built with a
        // null activity therefore fails on click, not at construction.
        switch (this.mode) {
            case 0:
                ChangeVoicesActivity changeVoicesActivity = this.activity;
                Intrinsics.checkNotNullParameter(changeVoicesActivity, "this$0");
                ChangeVoicesActivity.saveVoiceSelection(changeVoicesActivity, "startChargeSelectedVoice", "بدء الشحن", "VoiceSourceForStartCharging", "startChargeSelectedVoiceURI", "ttsTextForStartCharging");
                break;
            case 1:
                ChangeVoicesActivity changeVoicesActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(changeVoicesActivity2, "this$0");
                ChangeVoicesActivity.saveVoiceSelection(changeVoicesActivity2, "endChargeSelectedVoice", "فصل الشاحن", "VoiceSourceFileForEndCharging", "endChargeSelectedVoiceURI", "ttsTextForEndCharging");
                break;
            case 2:
                ChangeVoicesActivity changeVoicesActivity3 = this.activity;
                Intrinsics.checkNotNullParameter(changeVoicesActivity3, "this$0");
                ChangeVoicesActivity.saveVoiceSelection(changeVoicesActivity3, "batteryLowSelectedVoice", "البطارية ضعيفة", "VoiceSourceFileForLowBattery", "batteryLowSelectedVoiceURI", "ttsTextForLowBattery");
                break;
            case 3:
                ChangeVoicesActivity changeVoicesActivity4 = this.activity;
                Intrinsics.checkNotNullParameter(changeVoicesActivity4, "this$0");
                ChangeVoicesActivity.saveVoiceSelection(changeVoicesActivity4, "batteryCompleteSelectedVoice", "البطارية ممتلئة", "VoiceSourceFileForCompletedBattery", "batteryCompletedSelectedVoiceURI", "ttsTextForFullBattery");
                break;
            default:
                ChangeVoicesActivity changeVoicesActivity5 = this.activity;
                Intrinsics.checkNotNullParameter(changeVoicesActivity5, "this$0");
                // Any mode above 3 lands here and always passes the 10% keys. No other percentage
                // is reachable from this listener.
                ChangeVoicesActivity.saveVoiceSelection(changeVoicesActivity5, "batteryPercentageSelectedVoice", "نسبة البطارية", "VoiceSourceFileForBatteryPercentage10", "batteryPercentageSelectedVoiceURI10", "ttsTextForBatteryPercentage10");
                break;
        }
    }
}
