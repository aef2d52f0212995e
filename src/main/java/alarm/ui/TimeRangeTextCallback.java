/*
 * Two-argument callback that takes a start time and an end time as strings and writes them into
 * the activity's timeRangeText view as an Arabic "from start to end" phrase.
 */
package alarm.ui;

import android.widget.TextView;

import com.qualazo.myfullbatteryalarm.ChangeAlarmSettingsActivity;

import databinding.ActivityBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import support.Checks;

public final class TimeRangeTextCallback extends Lambda implements Function2 {
    public final ChangeAlarmSettingsActivity activity;

    public TimeRangeTextCallback(ChangeAlarmSettingsActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object startTime, Object endTime) {
        // A non-String argument throws ClassCastException here, and a null fails the checks below.
        // Both happen before the try block, so neither is swallowed.
        String start = (String) startTime;
        String end = (String) endTime;
        Checks.checkNotNullParameter(start, "startTime");
        Checks.checkNotNullParameter(end, "endTime");
        // A missing binding or a view error is swallowed, so the call always returns Unit.
        try {
            ActivityBinding activityBinding = this.activity.binding;
            if (activityBinding != null) {
                ((TextView) activityBinding.timeRangeText).setText("من " + start + " إلى " + end);
            } else {
                Checks.throwUninitialized("binding");
                throw null;
            }
        } catch (Exception unused) {
        }
        return Unit.INSTANCE;
    }
}
