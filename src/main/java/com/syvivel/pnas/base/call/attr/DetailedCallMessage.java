/*
 * Call message that bundles call attributes, type, name, number, label and a flag byte that starts
 * with no bits set.
 */
package com.syvivel.pnas.base.call.attr;

import com.syvivel.pnas.agent.call.CallAttribute;
import com.syvivel.pnas.base.call.CallMessage;

public final class DetailedCallMessage extends CallMessage {

    public CallAttribute attribute;

    public int type;

    public String name;

    public String number;

    public String label;

    public byte flags = 0x00;
}
