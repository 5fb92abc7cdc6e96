// Stand-in for ColorPicker (top.defaults.colorpicker), not the library itself: told of each colour the picker takes.
package top.defaults.colorpicker;

public interface ColorObserver {
    void onColor(int color, boolean fromUser, boolean shouldPropagate);
}
