/*
 * Pairs a clicked list item with its message type, so a receiver can tell which kind of message
 * was clicked. The constructor fills both fields.
 */
package com.galsafen.imlibrary.bean.event;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galsafen.imlibrary.enums.MsgTypeEnum;

public class ClickErrorEvent {
    public MultiItemEntity entity;
    public MsgTypeEnum typeEnum; //点击消息的类型

    public ClickErrorEvent(MultiItemEntity entity, MsgTypeEnum msgTypeEnum) {
        this.entity = entity;
        this.typeEnum = msgTypeEnum;
    }
}
