/*
 * Pairs a screen's root with its banner container; both fields are final, set once, with no check
 * for null.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

/** A screen whose banner container is the only view its listeners bind (success and problems-and-fixes screens). */
public final class ContainerBinding {
    public final View root;
    public final FrameLayout adContainer;

    public ContainerBinding(View root, FrameLayout adContainer) {
        this.root = root;
        this.adContainer = adContainer;
    }
}
