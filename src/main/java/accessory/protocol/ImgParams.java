package accessory.protocol;

/**
 * The mirror's answer about its image resolution or frame rate: result, mode and current value,
 * then the values it offers and the sizes they go with.
 */
public final class ImgParams {
    public final int result;
    public final int mode;
    public final int current;
    public final int[] values;
    public final int[] extraValues;
    public final int[] sizes;

    public ImgParams(int result, int mode, int current, int[] values, int[] extraValues, int[] sizes) {
        this.result = result;
        this.mode = mode;
        this.current = current;
        this.values = values;
        this.extraValues = extraValues;
        this.sizes = sizes;
    }
}
