/*
 * Holds one nullable Zd selection, zblx, which starts as null.
 */
package com.cn.talrovo.chinafree.wxz.view_model

import androidx.lifecycle.MutableLiveData

import com.cn.talrovo.chinafree.wxz.model.Zd
import com.vincent.abcl.library_core.base.BaseViewModel

class PadZbEditViewModel : BaseViewModel() {
    val zblx = MutableLiveData<Zd?>(null)
}
