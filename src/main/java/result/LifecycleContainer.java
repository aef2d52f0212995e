/*
 * A plain holder pairing one lifecycle with a list of observers; the list starts empty and is raw,
 * so callers decide what goes in it.
 */
package result;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

/** A key's lifecycle and the observers added to it. */
public final class LifecycleContainer {
    public final Lifecycle lifecycle;
    public final ArrayList observers = new ArrayList();

    public LifecycleContainer(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }
}
