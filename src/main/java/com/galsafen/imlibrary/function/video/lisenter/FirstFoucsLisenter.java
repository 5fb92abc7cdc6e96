/*
 * Single callback to begin focusing once the screen has been created.
 */
package com.galsafen.imlibrary.function.video.lisenter;

public interface FirstFoucsLisenter {

    // 界面创建后 开始聚焦
    void onFouce();
}
