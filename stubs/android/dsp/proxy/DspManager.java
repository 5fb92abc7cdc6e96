// Stand-in for the NB radio firmware's android.dsp.proxy.DspManager ("dsp_service"); no such service is
// registered here, so getSystemService("dsp_service") gives null and callers take their non-NB path.
package android.dsp.proxy;

public class DspManager {
    public int getDspType() {
        return -1;
    }

    public EnsManager getEnsManager() {
        return new EnsManager();
    }

    public TftsbManager getTftsbManager() {
        return new TftsbManager();
    }
}
