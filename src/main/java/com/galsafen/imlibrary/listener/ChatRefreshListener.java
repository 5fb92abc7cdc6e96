package com.galsafen.imlibrary.listener;

/**
 * 聊天页面刷新数据监听器
 */

public interface ChatRefreshListener {

    /**
     * 刷新成功
     *
     * @param isEmpty 是否为第一次请求
     */
    void onRefreshFinish(boolean isEmpty);

    /**
     * Called when loading chat data fails.
     */
    void onRefreshError();
}
