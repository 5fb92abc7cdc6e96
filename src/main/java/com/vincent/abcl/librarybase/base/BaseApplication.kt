/*
 * An application base that stores itself as a static instance in onCreate and registers activity
 * lifecycle callbacks. The callbacks keep count as the number of started minus stopped activities
 * and post ActivityStart on every start. They also add each created activity to AppManager and
 * remove each destroyed one. isStopped reports true when no activity is started.
 */
package com.vincent.abcl.librarybase.base

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.vincent.abcl.librarybase.event.ActivityStart
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.AppManager

open class BaseApplication : Application(){

	companion object {
		private var sInstance:Application? = null

		@JvmField
		var count = 0

		fun isStopped(): Boolean{
			return count == 0;
		}

		/**
		 * 获取 Application
		 * @return get saved instance of Application
		 */
		@JvmStatic
		fun getInstance():Application = sInstance ?: throw NullPointerException("please inherit BaseApplication or call setApplication.")

		/**
		 * 启动Activity的生命周期， 可以用于判断Activity生命周期状态
		 * @param instance  BaseApplication Instance
		 */
		@Synchronized
		@JvmStatic
		private fun setApplication(instance:Application){
			// The instance is stored before the callbacks are registered, so getInstance stops
			// throwing from this point on.
			sInstance = instance
			instance.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks{
				override fun onActivityPaused(activity: Activity) {
				}

				override fun onActivityResumed(activity: Activity) {
				}

				override fun onActivityStarted(activity: Activity) {
					// The count is raised first, so isStopped is already false when ActivityStart
					// subscribers run.
					++count;
					RxBus.post(ActivityStart())
				}

				override fun onActivityDestroyed(activity: Activity) {
					AppManager.removeActivity(activity)
				}

				override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
				}

				override fun onActivityStopped(activity: Activity) {
					--count
				}

				override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
					AppManager.addActivity(activity)
				}

			})
		}
	}

	override fun onCreate() {
		super.onCreate()
		// A subclass that overrides onCreate must call super, or getInstance throws and no
		// lifecycle tracking happens.
		setApplication(this)
	}
}
