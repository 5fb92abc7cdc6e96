// Stand-in for XPopup (com.lxj.xpopup), not the library itself: called with the position and text of the chosen list item.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
