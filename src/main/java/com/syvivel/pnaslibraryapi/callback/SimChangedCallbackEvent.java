/*
 * Empty marker event; receiving an instance is the only information it gives.
 */
package com.syvivel.pnaslibraryapi.callback;

public class SimChangedCallbackEvent {
}
