/*
 * Wraps one TrunkingMessage; getTrunkingMessage returns the same object that was handed to the
 * constructor.
 */
package com.syvivel.pnaslibraryapi.callback;

import com.syvivel.api.TrunkingMessage;

public class SendMessageResultCallbackEvent {
    TrunkingMessage trunkingMessage;

    public SendMessageResultCallbackEvent(TrunkingMessage trunkingMessage) {
        this.trunkingMessage = trunkingMessage;
    }


    public TrunkingMessage getTrunkingMessage() {
        return trunkingMessage;
    }
}
