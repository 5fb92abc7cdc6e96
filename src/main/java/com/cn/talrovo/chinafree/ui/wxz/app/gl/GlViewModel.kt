/*
 * Holds the form rows for one of three kinds of entry and checks them before a submit. Setting
 * type replaces items with the person, vehicle or equipment list, and submit runs checkParams over
 * the current items and shows a toast with the result.
 */
package com.cn.talrovo.chinafree.ui.wxz.app.gl

import androidx.lifecycle.MutableLiveData
import com.aries.library.fast.util.ToastUtil
import com.cn.talrovo.chinafree.ui.wxz.app.home.AddItemInfo
import com.vincent.abcl.library_core.base.BaseViewModel
import kotlin.text.isBlank

class GlViewModel : BaseViewModel() {
    var type: Int = 0
        set(value) {
            field = value
            // postValue delivers on the main thread later, so items.value may still hold the old
            // list right after type is set.
            items.postValue(
                when (value) {
                    0 -> {
                        //人员
                        AddItemInfo.buildAddPersonalItems()
                    }
                    1 -> {
                        //车辆
                        AddItemInfo.buildAddCarItems()
                    }
                    else -> {
                        //设备
                        AddItemInfo.buildAddEquipmentItems()
                    }
                }
            )
        }
    val items = MutableLiveData<ArrayList<AddItemInfo>>()

    /**
     * Returns false at the first required row whose value is null or blank after toString, e.g. "
     * "; returns true when every required row is filled or items has no value yet.
     */
    fun checkParams(): Boolean {
        items.value?.let {
            for (info in it) {
                if (info.isMust &&
                        (info.value == null || info.value.toString().isBlank())
                ) {
                    return false
                }
            }
        }
        return true
    }

    fun submit() {
        if (!checkParams()) {
            ToastUtil.show("还有数据未填写")
            return
        }
        ToastUtil.show("提交成功")
    }
}
