/*
 * Lists chat content kinds, each with a string code.
 */
package com.vincent.abcl.library_core.entity

/**
 * 描述：聊天内容类型
 */
enum class ChatContentType(var type: String) {
    /**
     * type starts at "1" while ordinal starts at 0.
     */
    CHAT_CONTENT_TEXT("1"),
    CHAT_CONTENT_IMAGE("2"),
    CHAT_CONTENT_AUDIO("3"),
    CHAT_CONTENT_VIDEO("4"),
    CHAT_CONTENT_FILE("5");
}
