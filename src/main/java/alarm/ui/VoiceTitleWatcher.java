/*
 * Mirrors the typed text into the activity after each edit: afterTextChanged copies edWrittenText
 * into mp3Title and shows it in txtNewVoiceName. The other two callbacks do nothing.
 */
package alarm.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.qualazo.myfullbatteryalarm.ChangeAlarmVoiceActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VoiceTitleWatcher implements TextWatcher {
    public final ChangeAlarmVoiceActivity activity;

    public VoiceTitleWatcher(ChangeAlarmVoiceActivity changeAlarmVoiceActivity) {
        this.activity = changeAlarmVoiceActivity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // binding is checked twice, once per read. If the activity's binding is unset, the watcher
        // throws before mp3Title changes.
        ChangeAlarmVoiceActivity changeAlarmVoiceActivity = this.activity;
        databinding.ActivityBinding activityBinding = changeAlarmVoiceActivity.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Reads edWrittenText rather than the Editable passed in, so the result is that field's
        // text whatever view this watcher is attached to.
        changeAlarmVoiceActivity.mp3Title = ((EditText) activityBinding.edWrittenText).getText().toString();
        ChangeAlarmVoiceActivity changeAlarmVoiceActivity2 = this.activity;
        databinding.ActivityBinding activityBinding2 = changeAlarmVoiceActivity2.binding;
        if (activityBinding2 != null) {
            // Shows the mp3Title just stored, so the label and the field match after every edit.
            activityBinding2.txtNewVoiceName.setText(changeAlarmVoiceActivity2.mp3Title);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
