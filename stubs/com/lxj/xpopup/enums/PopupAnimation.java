// Stand-in for XPopup (com.lxj.xpopup), not the library itself: the show and dismiss animations a popup can ask for.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    NoAnimation, ScaleAlphaFromCenter, TranslateAlphaFromBottom, TranslateFromBottom
}
