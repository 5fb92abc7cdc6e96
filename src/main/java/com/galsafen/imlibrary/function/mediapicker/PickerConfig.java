package com.galsafen.imlibrary.function.mediapicker;

/**
 * Settings of PickerActivity that outlive one start; the rest come in its intent.
 */
public class PickerConfig {
    /** Columns of the media grid. */
    public static int GridSpanCount = 4;
}
