/* Stand-in for the minified (obfuscated) Excel reader "a.*" that AudioParamLoader reads
   assets/audio_params_table.xls with. It is not to be decoded or rebuilt: opening a file here fails,
   so AudioParamLoader falls back to its empty answer. */
package a;

/** A sheet, and a cell of it. */
public abstract class q {
    public abstract int a();

    public abstract int b();

    public abstract q a(int column, int row);

    public abstract String d();
}
