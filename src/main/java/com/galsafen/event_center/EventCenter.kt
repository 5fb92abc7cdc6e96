package com.galsafen.event_center

import android.os.Handler
import android.os.Looper

/**
 * Hands events to the listeners of their topic, on the main thread.
 */
object EventCenter {
    private val listeners = HashMap<String, MutableList<EventListener>>()
    private val mainHandler = Handler(Looper.getMainLooper())

    @Synchronized
    fun registerEventListener(listener: EventListener, topics: Array<String>) {
        topics.forEach { topic ->
            val list = listeners.getOrPut(topic) { ArrayList() }
            if (!list.contains(listener)) list.add(listener)
        }
    }

    @Synchronized
    fun unregisterEventListener(listener: EventListener, topics: Array<String>) {
        topics.forEach { listeners[it]?.remove(listener) }
    }

    fun dispatchEvent(topic: String, msgCode: Int, resultCode: Int, data: Any?) {
        val event = Event().apply {
            this.topic = topic
            this.msgCode = msgCode
            this.resultCode = resultCode
            this.data = data
        }
        mainHandler.post {
            val targets = synchronized(this) { listeners[topic]?.toList() ?: emptyList() }
            targets.forEach { it.onEvent(event.topic, event.msgCode, event.resultCode, event.data) }
            event.reset()
        }
    }
}
