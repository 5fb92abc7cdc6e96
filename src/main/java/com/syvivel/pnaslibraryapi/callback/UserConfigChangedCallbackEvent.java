/*
 * Empty marker event with no state; its type alone is what a receiver learns.
 */
package com.syvivel.pnaslibraryapi.callback;

public class UserConfigChangedCallbackEvent {
}
