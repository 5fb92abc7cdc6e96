/* Stand-in for the minified (obfuscated) Excel reader "a.*" that AudioParamLoader reads
   assets/audio_params_table.xls with. It is not to be decoded or rebuilt: opening a file here fails,
   so AudioParamLoader falls back to its empty answer. */
package a.d.a;

import a.q;
import a.t;
import a.u;

/** A workbook read from a file; none can be opened here. */
public class cd extends t {
    public cd(ab file, u settings) {
        throw new IllegalStateException("minified Excel reader: not available");
    }

    @Override
    public void b() {
    }

    @Override
    public q a() {
        return null;
    }
}
