/*
 * Holds the times screen's views in final fields, set once by the constructor with no null checks.
 * It looks nothing up itself, so the caller must find and pass each view.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

/** Views of the times screen (activity_select_times), named after their layout ids. */
public final class TimesBinding {
    public final RelativeLayout root;
    public final FrameLayout adContainer;
    /**
     * btnSave is typed TextView, so only View click methods are available on it.
     */
    public final TextView btnSave;
    /**
     * endPicker and startPicker share a type, as do minutePicker and secondPicker, so swapping
     * either pair in a call compiles and silently exchanges what each field holds.
     */
    public final TimePicker endPicker;
    public final LinearLayout frameR;
    public final FrameLayout frameW;
    public final NumberPicker minutePicker;
    public final LinearLayout numbersPickers;
    public final RadioButton rbExactTimer;
    public final RadioButton rbSingleRepeat;
    public final RadioGroup rgIsMultipleRepeat;
    public final RadioGroup rgTimerType;
    public final NumberPicker secondPicker;
    public final TimePicker startPicker;
    public final TextView txt7;
    public final TextView txtOldSleepTime;
    public final TextView txtOldWakeupTime;
    public final TextView txtS;
    public final TextView txtSt;
    public final TextView txtW;
    public final TextView txtss;

    public TimesBinding(RelativeLayout root, FrameLayout adContainer, TextView btnSave, TimePicker endPicker,
                        LinearLayout frameR, FrameLayout frameW, NumberPicker minutePicker, LinearLayout numbersPickers,
                        RadioButton rbExactTimer, RadioButton rbSingleRepeat, RadioGroup rgIsMultipleRepeat,
                        RadioGroup rgTimerType, NumberPicker secondPicker, TimePicker startPicker, TextView txt7,
                        TextView txtOldSleepTime, TextView txtOldWakeupTime, TextView txtS, TextView txtSt,
                        TextView txtW, TextView txtss) {
        // After root and adContainer, the parameters come in alphabetical order of their names, as
        // the fields do. There are eight TextViews, two TimePickers, two NumberPickers and two
        // RadioGroups among them, so a call that misplaces one still compiles.
        this.root = root;
        this.adContainer = adContainer;
        this.btnSave = btnSave;
        this.endPicker = endPicker;
        this.frameR = frameR;
        this.frameW = frameW;
        this.minutePicker = minutePicker;
        this.numbersPickers = numbersPickers;
        this.rbExactTimer = rbExactTimer;
        this.rbSingleRepeat = rbSingleRepeat;
        this.rgIsMultipleRepeat = rgIsMultipleRepeat;
        this.rgTimerType = rgTimerType;
        this.secondPicker = secondPicker;
        this.startPicker = startPicker;
        this.txt7 = txt7;
        this.txtOldSleepTime = txtOldSleepTime;
        this.txtOldWakeupTime = txtOldWakeupTime;
        this.txtS = txtS;
        this.txtSt = txtSt;
        this.txtW = txtW;
        this.txtss = txtss;
    }
}
