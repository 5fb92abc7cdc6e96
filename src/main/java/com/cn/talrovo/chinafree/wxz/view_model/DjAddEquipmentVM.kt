/*
 * Backs a screen for registering new equipment. Form fields live in LiveData, and the type and
 * unit option lists are fetched from dictionary endpoints. Validated input is either saved at once
 * as one item or staged in a local list that is later sent as a batch. The type list must be
 * loaded before getZblxTree can build anything, because the tree is built only from what zblxs
 * currently holds.
 */
package com.cn.talrovo.chinafree.wxz.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cn.talrovo.chinafree.wxz.adapter.BaseTreeAdapter
import com.cn.talrovo.chinafree.wxz.exptensions.checkNull
import com.cn.talrovo.chinafree.wxz.exptensions.notifyUpdate
import com.cn.talrovo.chinafree.wxz.model.Equipment
import com.cn.talrovo.chinafree.wxz.model.ZbList
import com.cn.talrovo.chinafree.wxz.model.Zd
import com.cn.talrovo.chinafree.wxz.model.ZdCode
import com.cn.talrovo.chinafree.wxz.model.ZdType
import com.cn.talrovo.chinafree.wxz.network.ApiClient
import com.cn.talrovo.chinafree.wxz.network.netLaunch
import com.cn.talrovo.chinafree.wxz.uitls.DateUtils
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel

class DjAddEquipmentVM : BaseViewModel() {
    val zblx = MutableLiveData<Zd?>(null)
    val dw = MutableLiveData<Zd?>(null)
    val sl = MutableLiveData("")
    val cgsj = MutableLiveData<Long?>(null)
    val gqsj = MutableLiveData<Long?>(null)

    val saveSuccess = MutableLiveData(false)

    val zblxs = MutableLiveData<List<Zd>>()
    val dws = MutableLiveData<List<Zd>>()

    /**
     * The list is changed in place, so every change calls notifyUpdate, since observers would not
     * see an in-place mutation otherwise.
     */
    val localNewEquipments = MutableLiveData<ArrayList<Equipment>>(arrayListOf())

    fun getEquipmentType() {
      netLaunch(viewModelScope) { zblxs.value = ApiClient.api.GetZd(ZdCode(ZdType.ZBQCLB)) }
    }

    fun loadDws() {
      netLaunch(viewModelScope) { dws.value = ApiClient.api.GetZd(ZdCode(ZdType.JLDW)) }
    }

    fun toast(text: String?) {
        if (!text.isNullOrBlank()) {
            EasyToast.DEFAULT.show(text)
        }
    }

    private fun checkParams(): Boolean {
        return try {
            // Any NullPointerException raised by these checks, including the one thrown below for
            // a count that is not a whole number, has its message shown as a toast, and the method
            // returns false.
            zblx.checkNull("\u8bf7\u9009\u62e9\u88c5\u5907\u7c7b\u578b")
            dw.checkNull("\u8bf7\u9009\u62e9\u8ba1\u91cf\u5355\u4f4d")
            sl.checkNull("\u8bf7\u8f93\u5165\u6570\u91cf")
            // A non-blank value such as "2.5" or "abc" fails here because toIntOrNull returns
            // null.
            if (sl.value?.toIntOrNull() == null)
                throw NullPointerException("\u8bf7\u8f93\u5165\u6570\u91cf")
            true
        } catch (e: NullPointerException) {
            toast(e.message)
            false
        }
    }

    fun save() {
        // When items are staged, the current form fields are ignored and only the staged list is
        // sent.
        if (localNewEquipments.value.isNullOrEmpty()) {
            //为空走单个保存
            if (!checkParams()) return
            submit()
        } else {
            submitEs()
        }
    }

    private fun submitEs() {
        netLaunch(viewModelScope, {
            val list = localNewEquipments.value ?: return@netLaunch
            val zbList = ZbList(list)
            zbList.isCreate = "1"
            ApiClient.api.XgZbxxs(zbList)
            // The list is cleared only after XgZbxxs returns without throwing, so a failed upload
            // keeps the staged items.
            localNewEquipments.value?.clear()
            localNewEquipments.notifyUpdate()
            EasyToast.DEFAULT.show("\u65b0\u589e\u6210\u529f")
            requestEnd(1)
        }, {
            requestEnd(-1)
            false
        })
    }

    fun changeSl(changeSl: Int) {
        // A blank or non-numeric count counts as 0; for example, "3" with changeSl -5 gives -2,
        // which is clamped to "0".
        val current = try {
            sl.value?.toInt() ?: 0
        } catch (e: Exception) {
            0
        }
        val newSl = current + changeSl
        sl.value = (if (newSl < 0) 0 else newSl).toString()
    }

    fun addToLocal() {
        if (!checkParams()) {
            return
        }
        localNewEquipments.value.apply {
            this?.add(createNewEquipment())
        }
        // The form is reset after each staged item, so the next one starts empty.
        clearInputOutLocalEquipments()
        localNewEquipments.notifyUpdate()
    }

    fun removeLocalEquipment(e: Equipment) {
        localNewEquipments.value?.remove(e)
        localNewEquipments.notifyUpdate()
    }

    fun clearInputOutLocalEquipments() {
        zblx.value = null
        dw.value = null
        sl.value = ""
        cgsj.value = null
        gqsj.value = null
    }


    private fun createNewEquipment(): Equipment {
        val equipment = Equipment()
        equipment.sfxz = 1
        equipment.zblxbm = zblx.value?.key
        equipment.zblxmc = zblx.value?.value
        equipment.dw = dw.value?.key
        // checkParams has already confirmed that sl holds a whole number.
        equipment.sl = sl.value!!.toInt()
        // A date is formatted only when it is positive, so a null or 0 leaves the field unset.
        if ((cgsj.value ?: 0L) > 0) {
            equipment.cgsj = DateUtils.format(cgsj.value!!, "yyyy-MM-dd")
        }
        if ((gqsj.value ?: 0L) > 0) {
            equipment.gqsj = DateUtils.format(gqsj.value!!, "yyyy-MM-dd")
        }
        return equipment
    }

    private fun submit() {
      netLaunch(viewModelScope) {
        val equipment = createNewEquipment()
        ApiClient.api.XgZbxx(equipment)
        saveSuccess.value = true
      }
    }

    fun getZblxTree(): ArrayList<BaseTreeAdapter.TreeNode<Zd>> {
        return formatZblx("100", 0)
    }

    // Builds the equipment type tree recursively from the flat dictionary list
    private fun formatZblx(
        parentKey: String,
        level: Int
    ): ArrayList<BaseTreeAdapter.TreeNode<Zd>> {
        val tree = ArrayList<BaseTreeAdapter.TreeNode<Zd>>()
        // Each level scans the whole flat list and keeps the entries whose parent_key matches,
        // passing level + 1 to their children. With an empty or unloaded list, this returns an
        // empty tree.
        zblxs.value?.forEach {
            if (it.parent_key == parentKey) {
                tree.add(
                    BaseTreeAdapter.TreeNode(
                        it,
                        formatZblx(it.key, level + 1),
                        false,
                        level
                    )
                )
            }
        }
        return tree
    }
}
