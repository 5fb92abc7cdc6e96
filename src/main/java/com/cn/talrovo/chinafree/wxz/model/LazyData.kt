/*
 * Holds one value from a suspend loader and caches it in memory. The loader runs in the given
 * scope through netLaunch. The value property, get and refresh all go through realLoad. realLoad
 * starts no new load while one is marked as running, and shows a toast instead of loading once the
 * scope is inactive.
 */
package com.cn.talrovo.chinafree.wxz.model

import com.cn.talrovo.chinafree.wxz.network.netLaunch
import com.haoge.easyandroid.easy.EasyToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * 懒加载类
 */
class LazyData<T>(
    private val scope: CoroutineScope,
    private val load: suspend () -> T
) {

    //标记：是否正在加载
    private var isLoading: Boolean = false

    //获取值，如没有则加载
    val value : T?
        get(){
            if(cachedValue == null){
                // The load runs asynchronously, so this first read still returns null; later reads
                // see the cached value.
                refresh()
            }
            return cachedValue
        }

    //缓存的值
    private var cachedValue : T? = null
    /**
     * 获取信息
     */
    private fun realLoad(callback : ((T)->Unit) ?= null){
        if(isLoading) return
        if(!scope.isActive){
            EasyToast.DEFAULT.show("加载失败，not active")
            return
        }
        netLaunch(scope,{
            isLoading = true
            cachedValue = load()
            isLoading = false
            callback?.invoke(cachedValue!!)
        }, {
            // The failure handler clears the flag so that a later call can try again.
            isLoading = false
            false
        })
    }

    fun get(callback : (T)-> Unit) {
        // Called at once when a value is cached; otherwise called only after a load succeeds.
        if(cachedValue == null){
            realLoad(callback)
        }else{
            callback(cachedValue!!)
        }
    }

    fun refresh(callback : ((T)->Unit) ?= null) = realLoad(callback)
}
