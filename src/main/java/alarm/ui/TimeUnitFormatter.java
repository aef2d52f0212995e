/*
 * Formats NumberPicker values as the plain number plus a one-letter suffix, one suffix for type 0
 * and another for any other type, without padding.
 */
package alarm.ui;

import android.widget.NumberPicker;

public final class TimeUnitFormatter implements NumberPicker.Formatter {
    public final int type;

    public TimeUnitFormatter(int i) {
        this.type = i;
    }

    @Override // android.widget.NumberPicker.Formatter
    public final String format(int i) {
        int i2 = this.type;
        switch (i2) {
            case 0:
                return i + "د";
            default:
                return i + "ث";
        }
    }
}
