/*
 * Gives pooled objects one hook, reset, for clearing their state.
 */
package com.galsafen.event_center

/**
 * 对象池需要回收的对象必须实现此接口并实现reset方法
 */
interface PooledObject {
    fun reset()
}
