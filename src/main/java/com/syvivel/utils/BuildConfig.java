package com.syvivel.utils;

/** Build switches of the trunking stack. */
public final class BuildConfig {
    /** When set, no device counts as a dual (camera) terminal. */
    public static final boolean BAN_DUAL = false;

    private BuildConfig() {
    }
}
