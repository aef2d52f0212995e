package androidx.appcompat.widget;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of the text-to-speech language dialog (custom_choose_language_dialog): k root, o radio group, j cancel, n done. */
public final class r3_2 {
    public final ConstraintLayout k;
    public final TextView j;
    public final TextView n;
    public final RadioGroup o;

    public r3_2(ConstraintLayout root, RadioButton arabic, RadioButton english, TextView btnCancel, TextView btnDone,
                RadioGroup rbGroup, TextView txt1) {
        this.k = root;
        this.j = btnCancel;
        this.n = btnDone;
        this.o = rbGroup;
    }
}
