/*
 * Inflates the voices layout once and exposes its views as final fields, so a screen reaches each
 * button without looking it up again. inflate is the only place that builds one from the layout;
 * the constructor just stores whatever it is given.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.qualazo.myfullbatteryalarm.R;

import runtime.ViewFinder;

/** Views of the voices screen (activity_change_voices): the five alarm buttons and the banner container. */
public final class VoicesBinding {
    /**
     * The cast in inflate throws ClassCastException if the layout's root is not a LinearLayout.
     */
    public final LinearLayout root;
    public final FrameLayout adContainer;
    public final Button btnStartCharge;
    public final Button btnEndCharge;
    public final Button btnLowBattery;
    public final Button btnFullBattery;
    public final Button btnBatteryPercentage;

    public VoicesBinding(LinearLayout root, FrameLayout adContainer, Button btnStartCharge, Button btnEndCharge,
                         Button btnLowBattery, Button btnFullBattery, Button btnBatteryPercentage) {
        this.root = root;
        this.adContainer = adContainer;
        this.btnStartCharge = btnStartCharge;
        this.btnEndCharge = btnEndCharge;
        this.btnLowBattery = btnLowBattery;
        this.btnFullBattery = btnFullBattery;
        this.btnBatteryPercentage = btnBatteryPercentage;
    }

    public static VoicesBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must set root as the content
        // view itself.
        View view = inflater.inflate(R.layout.activity_change_voices, null, false);
        // Each id is searched among the root's descendants; an id the layout lacks leaves that
        // field null, since casting null succeeds.
        return new VoicesBinding((LinearLayout) view,
                (FrameLayout) ViewFinder.findChildViewById(view, R.id.adContainer),
                (Button) ViewFinder.findChildViewById(view, R.id.btnStartCharge),
                (Button) ViewFinder.findChildViewById(view, R.id.btnEndCharge),
                (Button) ViewFinder.findChildViewById(view, R.id.btnLowBattery),
                (Button) ViewFinder.findChildViewById(view, R.id.btnFullBattery),
                (Button) ViewFinder.findChildViewById(view, R.id.btnBatteryPercentage));
    }
}
