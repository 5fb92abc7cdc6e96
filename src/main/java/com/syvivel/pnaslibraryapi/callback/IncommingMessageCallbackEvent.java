/*
 * Wraps one TrunkingMessage so it can travel as an event; the same message object comes back from
 * getTrunkingMessage.
 */
package com.syvivel.pnaslibraryapi.callback;

import com.syvivel.api.TrunkingMessage;

public class IncommingMessageCallbackEvent {
    TrunkingMessage trunkingMessage;

    public IncommingMessageCallbackEvent(TrunkingMessage trunkingMessage) {
        this.trunkingMessage = trunkingMessage;
    }

    public TrunkingMessage getTrunkingMessage() {
        return trunkingMessage;
    }
}
