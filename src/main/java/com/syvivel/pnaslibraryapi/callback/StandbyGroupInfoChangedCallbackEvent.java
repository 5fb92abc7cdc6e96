/*
 * Wraps one TrunkingGroupContact and logs its creation through android.util.Log under the tag "new
 * Event".
 */
package com.syvivel.pnaslibraryapi.callback;

import android.util.Log;

import com.syvivel.api.TrunkingGroupContact;

public class StandbyGroupInfoChangedCallbackEvent {
    TrunkingGroupContact trunkingGroupContact;

    public StandbyGroupInfoChangedCallbackEvent(TrunkingGroupContact trunkingGroupContact) {
        // String concatenation calls the contact's toString, or prints null for a null contact, so
        // a null argument does not make the logging fail.
        Log.d("new Event", "StandbyGroupInfoChangedCallbackEvent() called with: trunkingGroupContact = [" + trunkingGroupContact + "]");
        this.trunkingGroupContact = trunkingGroupContact;
    }

    public TrunkingGroupContact getTrunkingGroupContact() {
        return trunkingGroupContact;
    }
}
