/*
 * Dialog button listener that only closes the dialog it belongs to; the index picks a switch
 * branch, but every branch, default included, just dismisses.
 */
package alarm.ui;

import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnClickListener {
    /**
     * Set by the caller; any int is accepted, because values outside 0 to 3 fall to default.
     */
    public final int index;

    public CancelListener(int i) {
        this.index = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int mode = this.index;
        switch (mode) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                dialogInterface.dismiss();
                return;
            case 2:
                dialogInterface.dismiss();
                return;
            case 3:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
