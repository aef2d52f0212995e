/*
 * Opens one of three screens from MainActivity when a view is clicked: kind 0 goes to
 * ChangeVoicesActivity, kind 1 to ProblemsFixesActivity, and any other value to
 * ChangeAlarmSettingsActivity.
 */
package alarm.ui;

import android.content.Intent;
import android.view.View;

import com.qualazo.myfullbatteryalarm.ChangeAlarmSettingsActivity;
import com.qualazo.myfullbatteryalarm.ChangeVoicesActivity;
import com.qualazo.myfullbatteryalarm.MainActivity;
import com.qualazo.myfullbatteryalarm.ProblemsFixesActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; because default catches every value except 0 and 1, an unexpected
     * kind opens the alarm settings screen.
     */
    public final int kind;

    public final MainActivity activity;

    public NavigationClickListener(MainActivity mainActivity, int type) {
        this.kind = type;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // An explicit intent built with the activity as context; MainActivity is not
                // finished, so it stays below the new screen.
                mainActivity.startActivity(new Intent(mainActivity, ChangeVoicesActivity.class));
                return;
            case 1:
                MainActivity mainActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity2, "this$0");
                mainActivity2.startActivity(new Intent(mainActivity2, ProblemsFixesActivity.class));
                return;
            default:
                MainActivity mainActivity3 = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity3, "this$0");
                mainActivity3.startActivity(new Intent(mainActivity3, ChangeAlarmSettingsActivity.class));
                return;
        }
    }
}
