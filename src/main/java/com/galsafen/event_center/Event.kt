/*
 * Carries one message's topic, message code, result code and payload so it can be pooled and
 * reused.
 */
package com.galsafen.event_center

class Event : PooledObject {
    var topic: String? = null
    var msgCode = 0
    var resultCode = 0
    var data: Any? = null

    constructor() {}
    constructor(topic: String, msgCode: Int, resultCode: Int, data: Any) {
        this.topic = topic
        this.msgCode = msgCode
        this.resultCode = resultCode
        this.data = data
    }

    /**
     * Returns every field to its no-arg default so a reused instance keeps no stale data.
     */
    override fun reset() {
        topic = null
        msgCode = 0
        resultCode = 0
        data = null
    }
}
