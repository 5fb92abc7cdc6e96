/*
 * Marker event with no fields; receiving it is the whole message.
 */
package com.syvivel.pnaslibraryapi.callback;

public class ConversationDataBaseChangedCallbackEvent {

}
