/*
 * Plain mutable holder for four int media fields, each starting at zero.
 */
package com.syvivel.pnas.agent.call;

public final class MediaInfo2 {
    public int codecId = 0;

    public int ratio = 0;

    public int priority = 0;

    public int flags = 0;

    public MediaInfo2() {
    }

}
