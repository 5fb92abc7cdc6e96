/*
 * Exposes a single read-only boolean flag, which defaults to false.
 */
package com.dradarex.videoplugin.modules.state;

public class FlagHolder {
    private boolean enabled;

    public boolean isEnabled() {
        return this.enabled;
    }
}
