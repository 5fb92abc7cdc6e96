// Stand-in for the NB radio firmware's android.dsp.proxy.TftsbConfigurationManager; no radio: no net mode (-1).
package android.dsp.proxy;

public class TftsbConfigurationManager {
    public int getTftsbNetMode() {
        return -1;
    }
}
