/*
 * Finds each main-screen view by id under the given root, once, in the constructor. The root must
 * therefore be an inflated activity_main; an id it lacks leaves that field null.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.qualazo.myfullbatteryalarm.R;

/** Views of the main screen (activity_main), named after their layout ids. */
public final class MainBinding {
    public final View root;
    public final FrameLayout adContainer;
    public final SwitchCompat switchCompleted;
    public final SwitchCompat switchPercent;
    public final SwitchCompat switchPercentDisconnected;
    public final SwitchCompat switchStartCharging;
    public final SwitchCompat switchEndCharging;
    public final SwitchCompat switchBatteryLow;
    public final Button btnVoices;
    public final Button btnProblems;
    public final Button btnSettings;

    public MainBinding(View root) {
        this.root = root;
        // findViewById infers the field's type, so a view of another type fails its cast here.
        adContainer = root.findViewById(R.id.adContainer);
        // MainActivity binds these switches, in order, to completedButtery, PercentButtery,
        // PercentDisconnectedButtery, startCharging, endCharging and batteryLow.
        switchCompleted = root.findViewById(R.id.switchCompleted);
        switchPercent = root.findViewById(R.id.switchPercent);
        switchPercentDisconnected = root.findViewById(R.id.switchPercentDisconnected);
        switchStartCharging = root.findViewById(R.id.switchStartCharging);
        switchEndCharging = root.findViewById(R.id.switchEndCharging);
        switchBatteryLow = root.findViewById(R.id.switchBatteryLow);
        // Navigation listeners 0, 1 and 2 go to these buttons in this order.
        btnVoices = root.findViewById(R.id.btnVoices);
        btnProblems = root.findViewById(R.id.btnProblems);
        btnSettings = root.findViewById(R.id.btnSettings);
    }
}
