package com.vincent.abcl.librarybase.utils

import android.app.Activity
import java.util.Stack

/**
 * Stack of the live activities, filled by BaseApplication's lifecycle callbacks.
 */
object AppManager {
    @get:JvmName("activityStack")
    val stack = Stack<Activity>()

    fun getStack(): Stack<Activity> = stack

    fun addActivity(activity: Activity) {
        stack.add(activity)
    }

    fun removeActivity(activity: Activity) {
        stack.remove(activity)
    }

    fun isActivity(): Boolean = stack.isNotEmpty()

    /** The activity on top of the stack. */
    fun currentActivity(): Activity = stack.lastElement()

    fun finishActivity(activity: Activity) {
        stack.remove(activity)
        activity.finish()
    }

    fun finishActivity(cls: Class<*>) {
        stack.filter { it.javaClass == cls }.forEach { finishActivity(it) }
    }

    /** Finishes every activity but [keep]. */
    fun finishAllActivity(keep: Activity? = null) {
        stack.filter { it !== keep }.forEach { finishActivity(it) }
    }

    /** Finishes all activities; the process stays, so a caller may still start a screen. */
    fun appExit() {
        finishAllActivity()
    }
}
