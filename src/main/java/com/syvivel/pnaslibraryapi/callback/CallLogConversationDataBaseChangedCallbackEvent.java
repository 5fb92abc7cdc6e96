/*
 * Marker event with no fields; its arrival alone is the signal.
 */
package com.syvivel.pnaslibraryapi.callback;

public class CallLogConversationDataBaseChangedCallbackEvent {
}
