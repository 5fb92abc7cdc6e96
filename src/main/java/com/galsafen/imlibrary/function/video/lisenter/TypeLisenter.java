/*
 * Callbacks for the confirm and cancel buttons of a choice.
 */
package com.galsafen.imlibrary.function.video.lisenter;

public interface TypeLisenter {

    //确认按钮监听
    void confirm();

    //取消按钮监听
    void cancel();
}
