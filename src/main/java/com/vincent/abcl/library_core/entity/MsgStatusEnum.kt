package com.vincent.abcl.library_core.entity

/** Delivery state of a chat message. */
enum class MsgStatusEnum { SUCCESS, READ, FAIL }
