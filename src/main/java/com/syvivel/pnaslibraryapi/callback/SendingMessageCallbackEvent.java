/*
 * Holds a single TrunkingMessage reference set at construction and read back unchanged through its
 * getter.
 */
package com.syvivel.pnaslibraryapi.callback;

import com.syvivel.api.TrunkingMessage;

public class SendingMessageCallbackEvent {
    TrunkingMessage trunkingMessage;

    public SendingMessageCallbackEvent(TrunkingMessage trunkingMessage) {
        this.trunkingMessage = trunkingMessage;
    }

    public TrunkingMessage getTrunkingMessage() {
        return trunkingMessage;
    }
}
