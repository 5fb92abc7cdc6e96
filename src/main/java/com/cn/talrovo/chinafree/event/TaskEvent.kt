package com.cn.talrovo.chinafree.event

/**
 * An incident's tasks or instructions changed: the lists showing them load again.
 */
class TaskEvent
