/* Stand-in for the minified (obfuscated) Excel reader "a.*" that AudioParamLoader reads
   assets/audio_params_table.xls with. It is not to be decoded or rebuilt: opening a file here fails,
   so AudioParamLoader falls back to its empty answer. */
package a;

/** A workbook. */
public abstract class t {
    public abstract void b();

    public abstract q a();
}
