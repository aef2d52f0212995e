/*
 * Saves a switch's new state to shared preferences under startCharging, endCharging or batteryLow
 * for kinds 0 to 2; for any other kind it passes the event to the OnCheckedChangeListener read
 * from the target Chip.
 */
package alarm.ui;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.qualazo.myfullbatteryalarm.MainActivity;
import com.google.android.material.chip.Chip;

public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;

    /**
     * Must be a SharedPreferences.Editor for kinds 0 to 2 and a Chip for every other kind; a
     * mismatch throws ClassCastException in onCheckedChanged.
     */
    public final Object target;

    public SettingsSwitchListener(int type, Object host) {
        this.kind = type;
        this.target = host;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.kind) {
            case 0:
                SharedPreferences.Editor editor = (SharedPreferences.Editor) this.target;
                // Only a user press writes, so setChecked from code leaves the stored value
                // untouched.
                if (compoundButton.isPressed()) {
                    editor.putBoolean("startCharging", z);
                    editor.apply();
                    return;
                }
                return;
            case 1:
                SharedPreferences.Editor editor2 = (SharedPreferences.Editor) this.target;
                if (compoundButton.isPressed()) {
                    editor2.putBoolean("endCharging", z);
                    editor2.apply();
                    return;
                }
                return;
            case 2:
                SharedPreferences.Editor editor3 = (SharedPreferences.Editor) this.target;
                if (compoundButton.isPressed()) {
                    editor3.putBoolean("batteryLow", z);
                    editor3.apply();
                    return;
                }
                return;
            default:
                // Forward the change to the chip's own listener
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = ((Chip) this.target).r;
                // Unlike kinds 0 to 2, this path does not check isPressed, so changes made from
                // code are forwarded too; with no listener set, the event is dropped.
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                    return;
                }
                return;
        }
    }
}
