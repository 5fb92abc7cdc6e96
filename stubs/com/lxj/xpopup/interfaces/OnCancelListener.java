// Stand-in for XPopup (com.lxj.xpopup), not the library itself: called when the cancel button is pressed.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
