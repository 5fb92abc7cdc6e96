/*
 * Turns an owner-producing function into a store-producing one: each call runs ownerProducer again
 * and returns that owner's viewModelStore.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 提供viewModelStore
 */
class ViewModelsStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore

    }
}
