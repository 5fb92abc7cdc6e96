package com.galsafen.imlibrary.function.input.proxy;

/**
 * Told when the panel of actions under the input opens and closes.
 */
public interface PanelListener {
    void onPanelShow();

    void onPanelHide();
}
