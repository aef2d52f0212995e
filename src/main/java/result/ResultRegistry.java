/*
 * Maps each key to a random request code and back, and each key to the observer currently taking
 * its results. registerKey must run before a launcher of that key is used. dispatchResult turns a
 * returned code back into its key and observer.
 */
package result;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Random;

/** The activity's own result registry: keys, their request codes and the observers that take the results. */
public final class ResultRegistry {
    public final Activity activity;
    public final HashMap keyToLifecycleContainers = new HashMap();
    public final HashMap<String, Integer> keyToRequestCode = new HashMap<>();
    public final HashMap<Integer, String> requestCodeToKey = new HashMap<>();
    public final HashMap<String, ResultLifecycleObserver> keyToObserver = new HashMap<>();
    private final Random random = new Random();

    public ResultRegistry(Activity activity) {
        this.activity = activity;
    }

    /** Gives the key a request code of its own (16 bits, as the framework allows) unless it has one. */
    public void registerKey(String key) {
        if (keyToRequestCode.containsKey(key)) {
            return;
        }
        // nextInt(0xFFFF) gives 0 to 65534, so codes run from 1 to 65535 and 0 never occurs.
        int code = random.nextInt(0xFFFF) + 1;
        // Draws again until the code is free, so two keys never share a code; this ends as long as
        // fewer than 65535 keys are registered.
        while (requestCodeToKey.containsKey(code)) {
            code = random.nextInt(0xFFFF) + 1;
        }
        keyToRequestCode.put(key, code);
        requestCodeToKey.put(code, key);
    }

    /** Hands a result to the observer of its key's request code; false when the code is not this registry's. */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = requestCodeToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        ResultLifecycleObserver observer = keyToObserver.get(key);
        // A known code with no observer, as before start or after destroy, is still reported as
        // handled, and the result is dropped.
        if (observer != null) {
            observer.deliver(resultCode, data);
        }
        return true;
    }
}
