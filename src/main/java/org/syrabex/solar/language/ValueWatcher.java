/*
 * Receives each new runtime value; NO_WATCHER is a shared instance for callers that need a watcher
 * but ignore updates.
 */
package org.syrabex.solar.language;

public interface ValueWatcher {

    public static final ValueWatcher NO_WATCHER = new ValueWatcher() {
        @Override
        public void valueUpdated(GRuntimeValue value) {
            // Do nothing
        }
    };
    
    public void valueUpdated(GRuntimeValue value);
}
