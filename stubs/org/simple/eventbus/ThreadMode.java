// Stand-in for AndroidEventBus's ThreadMode (org.simple.eventbus), which no registry serves: the thread a
// subscriber is called on.
package org.simple.eventbus;

public enum ThreadMode {
    /** Android's main thread. */
    MAIN
}
