package com.cn.talrovo.chinafree.ui.chat.fragment

import com.vincent.abcl.library_core.entity.MessageEntity
import io.reactivex.functions.Consumer

/** Hands each message event to the message tab (handleNewMessage). */
internal class MessageEntityConsumer(private val fragment: MessageFragment) : Consumer<MessageEntity> {
    override fun accept(messageEntity: MessageEntity) {
        fragment.handleNewMessage(messageEntity)
    }
}
