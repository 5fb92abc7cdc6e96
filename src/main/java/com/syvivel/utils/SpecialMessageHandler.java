package com.syvivel.utils;

import com.syvivel.service.TrunkingService;

/**
 * Picks out the hidden-function command messages among incoming texts. Their form belongs to the
 * encrypted engineering channel, which is not decoded here: no text is taken as a command, so every
 * message is handled as an ordinary one.
 */
public final class SpecialMessageHandler {
    private SpecialMessageHandler() {
    }

    public static boolean handleSpecialMessage(String body, TrunkingService service, String from) {
        return false;
    }
}
