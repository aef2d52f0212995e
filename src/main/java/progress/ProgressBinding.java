/*
 * Inflates the custom progress layout and exposes its root and its message view.
 */
package progress;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualazo.myfullbatteryalarm.R;

import runtime.ViewFinder;

/** Views of the progress dialog (layout progress_custom): its root and its message. */
public final class ProgressBinding {
    public final LinearLayout root;
    public final TextView messageText;

    public ProgressBinding(LinearLayout root, TextView messageText) {
        this.root = root;
        this.messageText = messageText;
    }

    public static ProgressBinding inflate(LayoutInflater inflater) {
        // No parent is given, so root is detached and can be set as a dialog's view; the cast
        // fails if the layout's root is not a LinearLayout.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.progress_custom, null, false);
        // messageText is null if no descendant has the id.
        return new ProgressBinding(root, (TextView) ViewFinder.findChildViewById(root, R.id.txtProgressMessage));
    }
}
