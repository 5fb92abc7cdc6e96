/*
 * A single field of a TlvMessage: an integer tag paired with its value bytes.
 */
package accessory.protocol;

public final class TlvField {

    public int tag;
    public byte value[];

    public TlvField() {
    }

    public TlvField(int tag, byte value[]) {
        this.tag = tag;
        this.value = value;
    }
}
