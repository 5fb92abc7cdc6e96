// Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry serves: the interface by which a screen
// names its own design size. Nothing here rescales; screens keep Android's own density.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    /** Whether the design size is a width (true) or a height. */
    boolean isBaseOnWidth();

    /** The design size in dp. */
    float getSizeInDp();
}
