package com.cn.talrovo.chinafree.wxz.view_model.liveData

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * 注册的时候注意使用 observeNoSticky 方法，不能使用原来的那个 observe 方法，防止老数据返回
 *
 * 例如：
 * ldv.observeNoSticky(this, Observer { Log.e("=============", it.toString()) })
 */
class NoStickyLiveData<T> : MutableLiveData<T> {

    constructor() : super()

    constructor(data: T) : super(data)

    /**
     * Registers first and then syncs this observer's last-seen version to the current one, so a
     * value set before registration is not delivered; later values still are. An owner already
     * started is sent the value inside super.observe, so the version reads as unset (-1) while it
     * runs.
     */
    fun observeNoSticky(owner: LifecycleOwner, observer: Observer<in T>) {
        val mVersion = LiveData::class.java.getDeclaredField("mVersion")
        mVersion.isAccessible = true
        val version = mVersion.get(this)
        mVersion.set(this, -1)
        try {
            super.observe(owner, observer)
        } finally {
            mVersion.set(this, version)
        }
        hook(observer)
    }

    //通过反射把观察者的 mLastVersion 设为当前的 mVersion，注册时就不会收到已有的数据
    private fun hook(observer: Observer<in T>) {
        try {
            val liveDataClass = LiveData::class.java
            val mObserversField = liveDataClass.getDeclaredField("mObservers")
            mObserversField.isAccessible = true
            val mObserversObject = mObserversField.get(this)
            val mObserversClass = mObserversObject.javaClass
            val get = mObserversClass.getDeclaredMethod("get", Any::class.java)
            get.isAccessible = true
            // mObservers is keyed by the observer itself, so this lookup finds the wrapper that
            // super.observe just created.
            val invokeEntry = get.invoke(mObserversObject, observer) as Map.Entry<*, *>
            val observerWrapper = invokeEntry.value!!
            // mLastVersion is declared on the wrapper's superclass, not on the wrapper class
            // itself.
            val mObserver = observerWrapper.javaClass.superclass ?: return
            val mLastVersion = mObserver.getDeclaredField("mLastVersion")
            mLastVersion.isAccessible = true
            val mVersion = liveDataClass.getDeclaredField("mVersion")
            mVersion.isAccessible = true
            // Copying mVersion into the wrapper's mLastVersion makes the pending value look
            // already seen; any reflection failure is only printed and the observer then gets the
            // old value.
            mLastVersion.set(observerWrapper, mVersion.get(this))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
