// Stand-in for XPopup (com.lxj.xpopup), not the library itself: where an attached popup stands against its anchor view.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Top, Bottom
}
