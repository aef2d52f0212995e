/*
 * Turns a filled DialogParams into an AlertDialog.
 */
package base;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** Builds the real AppCompat AlertDialog from its params. */
public final class DialogBuilder {
    public final Context context;
    /**
     * Mutable and owned by this builder. Set its fields before create; each create call builds a
     * new dialog from their current values.
     */
    public final DialogParams params = new DialogParams();

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialog create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(params.title)
                .setMessage(params.message)
                .setCancelable(params.cancelable)
                .setView(params.view);
        // An iconId of 0 means no icon. A null button text leaves that button out, while a
        // button's listener may still be null.
        if (params.iconId != 0) {
            builder.setIcon(params.iconId);
        }
        if (params.positiveText != null) {
            builder.setPositiveButton(params.positiveText, params.positiveListener);
        }
        if (params.negativeText != null) {
            builder.setNegativeButton(params.negativeText, params.negativeListener);
        }
        return builder.create();
    }
}
