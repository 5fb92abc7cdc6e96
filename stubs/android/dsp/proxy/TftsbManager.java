// Stand-in for the NB radio firmware's android.dsp.proxy.TftsbManager; no radio: ISSI 0.
package android.dsp.proxy;

public class TftsbManager {
    public TftsbConfigurationManager getTftsbConfigurationManager() {
        return new TftsbConfigurationManager();
    }

    public int getTftsbISSI() {
        return 0;
    }
}
