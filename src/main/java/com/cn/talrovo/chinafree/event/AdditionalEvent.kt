package com.cn.talrovo.chinafree.event

/**
 * Posted on RxBus when a supplementary record of an incident was saved; AdditionalActivity reloads the list of
 * its type (0 documents, 1 messages, 2 scene information).
 */
data class AdditionalEvent(val type: Int)
