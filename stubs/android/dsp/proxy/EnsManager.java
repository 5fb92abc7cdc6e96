// Stand-in for the NB radio firmware's android.dsp.proxy.EnsManager; no radio: no mode (-1).
package android.dsp.proxy;

public class EnsManager {
    public int getCurrentMode() {
        return -1;
    }
}
