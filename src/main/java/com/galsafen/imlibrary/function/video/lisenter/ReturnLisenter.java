/*
 * Single callback fired when the return button is pressed.
 */
package com.galsafen.imlibrary.function.video.lisenter;

public interface ReturnLisenter {
    
    // 返回按钮的监听
    void onReturn();
}
