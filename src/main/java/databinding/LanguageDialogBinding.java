/*
 * Keeps the dialog's root, its cancel and done views and the radio group. The two language buttons
 * and txt1 are accepted but not stored, so the chosen language can only be read through rbGroup.
 */
package databinding;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of the text-to-speech language dialog (custom_choose_language_dialog), named after their layout ids. */
public final class LanguageDialogBinding {
    public final ConstraintLayout root;
    public final TextView btnCancel;
    public final TextView btnDone;
    public final RadioGroup rbGroup;

    public LanguageDialogBinding(ConstraintLayout root, RadioButton arabic, RadioButton english, TextView btnCancel, TextView btnDone,
                RadioGroup rbGroup, TextView txt1) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnDone = btnDone;
        this.rbGroup = rbGroup;
    }
}
