/*
 * Holds one integer tag and its byte array, set together by the two-argument constructor.
 */
package accessory.protocol;

public final class ResultItem {

    public int tag;
    public byte value[];

    public ResultItem() {
    }

    public ResultItem(int tag, byte value[]) {
        this.tag = tag;
        this.value = value;
    }
}
