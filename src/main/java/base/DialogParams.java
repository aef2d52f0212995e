/*
 * Plain holder for dialog settings, with no logic of its own.
 */
package base;

import android.content.DialogInterface;
import android.view.View;

/** What a dialog shows, filled in before DialogBuilder.create(). */
public final class DialogParams {
    public CharSequence title;
    public CharSequence message;
    /**
     * Dialogs are cancelable unless this is cleared. DialogBuilder skips an iconId of 0 and any
     * null button text.
     */
    public boolean cancelable = true;
    public int iconId;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
    public View view;
}
