// Stand-in for XPopup (com.lxj.xpopup), not the library itself: called with the text typed in an input popup when it is confirmed.
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
