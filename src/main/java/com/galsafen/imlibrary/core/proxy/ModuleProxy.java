/*
 * Callbacks a chat input panel uses: sending a message, expanding or collapsing the panel, and
 * checking whether long clicks are enabled.
 */
package com.galsafen.imlibrary.core.proxy;

import com.galsafen.imlibrary.bean.IMMessage;

/**
 * <p>描述：消息模块代理接口</p>
 */
public interface ModuleProxy {
    // 输入面板回调
    boolean sendMessage(IMMessage message);
    void onInputPanelExpand();
    void shouldCollapseInputPanel();
    boolean isLongClickEnabled();
}
