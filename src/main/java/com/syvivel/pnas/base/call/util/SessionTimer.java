/*
 * CallMessage carrying one public integer field, elapsedMs, with no logic.
 */
package com.syvivel.pnas.base.call.util;

import com.syvivel.pnas.base.call.CallMessage;

public final class SessionTimer extends CallMessage
{
    public int elapsedMs;

}
