/*
 * Call message that carries one raw signed byte value alongside the call id.
 */
package com.syvivel.pnas.base.call.attr;

import com.syvivel.pnas.base.call.CallMessage;

public final class ByteCallMessage extends CallMessage {

    public byte value;
}
