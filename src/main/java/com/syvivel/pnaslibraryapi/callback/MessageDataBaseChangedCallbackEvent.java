/*
 * Marker event with no fields; it is annotated @Deprecated, so the compiler warns wherever it is
 * still used.
 */
package com.syvivel.pnaslibraryapi.callback;

@Deprecated
public class MessageDataBaseChangedCallbackEvent {

}
