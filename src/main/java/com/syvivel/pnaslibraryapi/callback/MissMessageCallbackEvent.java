/*
 * Groups two empty static nested marker classes, which can be created without an outer instance.
 */
package com.syvivel.pnaslibraryapi.callback;

public class MissMessageCallbackEvent {
    public static class UnReadMsg {

    }

    public static class MissCall {

    }
}
