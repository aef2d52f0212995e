/*
 * Starts one key's request through its contract, using the request code the registry gave that
 * key.
 */
package result;

import contract.ResultContract;

/** Launches a registered key's request. */
public final class ResultLauncher {
    public final ResultRegistry registry;
    public final String key;
    public final ResultContract contract;
    public final int kind;

    public ResultLauncher(ResultRegistry registry, String key, ResultContract contract, int kind) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
        this.kind = kind;
    }

    public void launch(Object input) {
        // The code exists only after registerKey has run for this key; launching before that
        // throws IllegalStateException instead of sending a request no observer could match.
        Integer requestCode = registry.keyToRequestCode.get(key);
        if (requestCode == null) {
            throw new IllegalStateException("Attempting to launch an unregistered launcher with key " + key);
        }
        contract.launch(registry.activity, input, requestCode);
    }
}
