/*
 * Links one key's lifecycle to the registry. On start it becomes the key's receiver.
 * dispatchResult then calls deliver, which parses the raw result with the contract and passes the
 * value to the handler.
 */
package result;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import contract.ResultContract;
import handler.ResultHandler;

/** Takes a key's results while its lifecycle is started; drops the key when it is destroyed. */
public final class ResultLifecycleObserver implements LifecycleEventObserver {
    public final ResultRegistry registry;
    public final String key;
    public final ResultHandler handler;
    public final ResultContract contract;

    public ResultLifecycleObserver(ResultRegistry registry, String key, ResultHandler handler, ResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.handler = handler;
        this.contract = contract;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            // Registered only on start. ON_STOP is not handled, so the observer stays the receiver
            // until destroy, and a later start replaces any other observer for the same key.
            registry.keyToObserver.put(key, this);
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            // Only the observer entry is removed; the key's request code stays in the registry.
            registry.keyToObserver.remove(key);
        }
    }

    void deliver(int resultCode, Intent data) {
        handler.onResult(contract.parseResult(resultCode, data));
    }
}
