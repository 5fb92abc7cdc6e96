/* Stand-in for the minified (obfuscated) Excel reader "a.*" that AudioParamLoader reads
   assets/audio_params_table.xls with. It is not to be decoded or rebuilt: opening a file here fails,
   so AudioParamLoader falls back to its empty answer. */
package a.d.a;

import a.u;

import java.io.IOException;
import java.io.InputStream;

/** The workbook file: can't be opened here. */
public class ab {
    public ab(InputStream in, u settings) throws IOException {
        throw new IOException("minified Excel reader: not available");
    }
}
