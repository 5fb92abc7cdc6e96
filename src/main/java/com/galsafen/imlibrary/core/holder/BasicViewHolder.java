/*
 * Base for the message-row binders. bind fills the row's content through initData first, then
 * attaches click handlers through setListener; each subclass supplies both for its message type.
 */
package com.galsafen.imlibrary.core.holder;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsafen.imlibrary.bean.MessageMultiEntity;

/**
 * 消息样式 ViewHolder基础类
 */
public abstract class BasicViewHolder {

    public void bind(BaseViewHolder holder, MessageMultiEntity entity) {
        initData(holder, entity);
        setListener(holder, entity);
    }

    protected abstract void initData(BaseViewHolder holder, MessageMultiEntity entity);

    protected abstract void setListener(BaseViewHolder holder, MessageMultiEntity entity);

}
