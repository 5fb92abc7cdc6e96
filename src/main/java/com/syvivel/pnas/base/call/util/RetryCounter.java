/*
 * CallMessage carrying a single public integer attempt count, no logic.
 */
package com.syvivel.pnas.base.call.util;

import com.syvivel.pnas.base.call.CallMessage;

public final class RetryCounter extends CallMessage
{
    public int attempts;

}
