/*
 * Kotlin function object called with a row position. It updates the activity's adapter and
 * chosen-voice fields, then plays the entry.
 */
package click;

import com.qualazo.myfullbatteryalarm.ChangeAlarmVoiceActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import model.VoiceEntry;

/** Row tap on the built-in voices (kind 3): the tapped entry becomes the chosen voice, its name is shown and its clip previewed. */
public final class ItemClickHandler extends Lambda implements Function1 {
    public final int kind;
    public final ChangeAlarmVoiceActivity activity;

    public ItemClickHandler(int kind, ChangeAlarmVoiceActivity activity) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object position) {
        int index = ((Number) position).intValue();
        // Every entry's flag is rewritten, so after the loop only the tapped row is selected. For
        // example, tapping row 2 of 4 leaves row 2 true and rows 0, 1 and 3 false.
        ArrayList items = activity.getAdapter().items;
        for (int i = 0; i < items.size(); i++) {
            ((VoiceEntry) items.get(i)).selected = i == index;
        }
        VoiceEntry entry = (VoiceEntry) items.get(index);
        activity.selectedIndex = index;
        activity.selectedResource = entry.resId;
        activity.selectedVoiceName = entry.title;
        activity.binding.txtNewVoiceName.setText(entry.title);
        // The refresh comes after the flags and fields are set, so the redrawn list shows the new
        // selection.
        activity.getAdapter().refresh();
        ChangeAlarmVoiceActivity.playVoice(activity, activity, entry.resId);
        return Unit.INSTANCE;
    }
}
