/*
 * Holds the form for adding one piece of equipment and sends it to the server. getEquipmentType
 * and getDws load the option lists for type and unit, and zblx and dw hold the user's picks. save
 * runs checkParams, which stops at the first missing or bad field and shows its message as a
 * toast. If the checks pass, submit builds an Equipment from the form, sends it through XgZbxx and
 * then sets saveSuccess to true.
 */
package com.cn.talrovo.chinafree.ui.wxz_djj.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cn.talrovo.chinafree.exptensions.checkNull
import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.ui.dispatch.model.Equipment
import com.cn.talrovo.chinafree.wxz.model.Zd
import com.cn.talrovo.chinafree.ui.dispatch.model.ZdCode
import com.cn.talrovo.chinafree.ui.dispatch.model.ZdType
import com.cn.talrovo.chinafree.utils.DateUtils
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel

class DjAddEquipmentVM : BaseViewModel() {
    val mc = MutableLiveData("")
    val zblx = MutableLiveData<Zd>()
    val dw = MutableLiveData<Zd>()
    val sl = MutableLiveData("")
    /**
     * A value of 0 means no date was chosen. submit sends a date only when its value is above
     * zero.
     */
    val cgsj = MutableLiveData<Long>(0)
    val gqsj = MutableLiveData<Long>(0)

    val saveSuccess = MutableLiveData<Boolean>(false)

    val zblxs = MutableLiveData<List<Zd>>()
    fun getEquipmentType() {
        netLaunch(viewModelScope) {
            zblxs.value = ApiClient.api.GetZd(ZdCode(ZdType.ZBQCLB))
        }
    }

    val dws = MutableLiveData<List<Zd>>()
    fun getDws() {
        netLaunch(viewModelScope) {
            dws.value =
                ApiClient.api.GetZd(ZdCode(ZdType.JLDW))
        }
    }

    fun toast(text: String?) {
        if (text.isNullOrBlank())
            return
        EasyToast.DEFAULT.show(text)
    }

    private fun checkParams(): Boolean {
        // Any NullPointerException from these checks ends validation at the first failure: its
        // message is shown as a toast and false is returned.
        return try {
            zblx.checkNull("请选择装备类型")
            dw.checkNull("请选择计量单位")
            sl.checkNull("请输入数量")
            // The quantity must parse as a whole number after trimming. For example, " 12 " passes
            // as 12, while "1.5" or "abc" fails with the same message as an empty quantity.
            if (sl.value?.trim()?.toIntOrNull() == null)
                throw NullPointerException("请输入数量")
            true
        } catch (e: NullPointerException) {
            toast(e.message)
            false
        }
    }

    fun save() {
        if (!checkParams())
            return
        toast("新增装备")
        submit()
    }

    private fun submit() {
        netLaunch(viewModelScope) {
            val newE = Equipment()
            newE.sfxz = 1
            newE.zblxbm = zblx.value?.key
            newE.zblxmc = zblx.value?.value
            newE.dw = dw.value?.key
            // checkParams has already confirmed that sl holds a whole number.
            newE.sl = sl.value!!.trim().toInt()

            // Each date is formatted as yyyy-MM-dd only when set. A null or 0 value leaves that
            // Equipment field untouched.
            if ((cgsj.value ?: 0L) > 0L)
                newE.cgsj = DateUtils.format(cgsj.value!!, "yyyy-MM-dd")
            if ((gqsj.value ?: 0L) > 0L)
                newE.gqsj = DateUtils.format(gqsj.value!!, "yyyy-MM-dd")

            ApiClient.api.XgZbxx(newE)
            // This is reached only after the XgZbxx call has returned within this block.
            saveSuccess.value = true
        }
    }
}
