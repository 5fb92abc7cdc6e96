/*
 * An ordered list of TlvField entries. add appends one entry and returns the same message, so
 * calls can be chained.
 */
package accessory.protocol;

import java.util.ArrayList;

public final class TlvMessage {

    public ArrayList<TlvField> items = new ArrayList<>();
    public TlvMessage() {
    }
    public final TlvMessage add(int tag, byte value[]) {
        items.add(new TlvField(tag, value));
        return this;
    }
}
