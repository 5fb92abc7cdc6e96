/*
 * Callback with no arguments and no result, run through execute.
 */
package accessory.protocol;

public interface Callback2 {
    void execute();
}
