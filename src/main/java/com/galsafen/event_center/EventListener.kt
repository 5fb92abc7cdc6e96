/*
 * Receives an event's topic, both codes and payload as separate arguments.
 */
package com.galsafen.event_center

interface EventListener {
    fun onEvent(topic: String?, msgCode: Int, resultCode: Int, data: Any?)
}
