/*
 * Backs a form for entering or editing a Clxx record, with one LiveData per field. When editing,
 * bindOldClxx fills the form from the passed record and then rebinds it from the GetClxq response.
 * submit checks the required pickers and cphm, uploads a newly chosen photo if there is one, and
 * sends the record to XgClxx. The isStarting flag blocks repeat submits until one finishes, and
 * requestEnd reports 1 on success or -1 on failure.
 */
package com.cn.talrovo.chinafree.wxz.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cn.talrovo.chinafree.wxz.exptensions.checkNull
import com.cn.talrovo.chinafree.wxz.model.Clxx
import com.cn.talrovo.chinafree.wxz.model.IdBean
import com.cn.talrovo.chinafree.wxz.model.XgClBt
import com.cn.talrovo.chinafree.wxz.model.Zd
import com.cn.talrovo.chinafree.wxz.model.ZdCode
import com.cn.talrovo.chinafree.wxz.model.ZdType
import com.cn.talrovo.chinafree.wxz.network.ApiClient
import com.cn.talrovo.chinafree.wxz.network.netLaunch
import com.cn.talrovo.chinafree.wxz.uitls.uploadFile
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.FileBean

class DjAddClVM : BaseViewModel() {
    val cllx = MutableLiveData<Zd>()
    val cphm = MutableLiveData("")
    val cldj = MutableLiveData<Zd>()
    val clzt = MutableLiveData<Zd>()
    val zsl = MutableLiveData("")
    val pml = MutableLiveData("")
    val gfl = MutableLiveData("")
    val clzp = MutableLiveData<FileBean?>(null)

    val btzt = MutableLiveData<String>()

    var cllxs = arrayListOf<Zd>()
    var cldjs = arrayListOf<Zd>()

    private var oldClxx: Clxx? = null

    /**
     * The record must carry an id, or the !! throws. The local copy fills the form at once, and
     * the fetched details overwrite it when they arrive.
     */
    fun bindOldClxx(ryxx: Clxx) {
        oldClxx = ryxx

        bindClxx(ryxx)
        loadClxq(ryxx.id!!)
    }

    /**
     * A picker is set only when both its code and its name are non-blank, so a partial pair keeps
     * the previous selection. A stored photo path becomes a FileBean with a null file, so submit
     * will not upload it again.
     */
    private fun bindClxx(clxx: Clxx) {
        cphm.value = clxx.cphm ?: ""

        val lx = clxx.lx
        val lxmc = clxx.lxmc
        if (!lx.isNullOrBlank() && !lxmc.isNullOrBlank()) {
            cllx.value = Zd(lx, lxmc)
        }

        val dj = clxx.dj
        val djmc = clxx.djmc
        if (!dj.isNullOrBlank() && !djmc.isNullOrBlank()) {
            cldj.value = Zd(dj, djmc)
        }

        val zt = clxx.zt
        val ztmc = clxx.ztmc
        if (!zt.isNullOrBlank() && !ztmc.isNullOrBlank()) {
            clzt.value = Zd(zt, ztmc)
        }

        zsl.value = clxx.zsl ?: ""
        pml.value = clxx.pml ?: ""
        gfl.value = clxx.gfl ?: ""

        val clzpPath = clxx.clzp
        if (!clzpPath.isNullOrBlank()) {
            clzp.value = FileBean(null, clzpPath, 0)
        } else {
            clzp.value = null
        }

        btzt.value = clxx.btzt
    }

    private fun loadClxq(id: String) {
        viewModelScope.netLaunch {
            val clxx = ApiClient.api.GetClxq(IdBean(id))
            // The fetched record's btzt is replaced by the bound record's value before rebinding.
            clxx.btzt = oldClxx?.btzt
            bindClxx(clxx)
        }
    }

    fun loadAllData() {
        loadCldj()
        loadCllx()
    }

    fun toast(text: String?) {
        text?.let {
            if (it.isNotBlank()) {
                EasyToast.DEFAULT.show(it)
            }
        }
    }

    /**
     * cllxs and cldjs stay empty until these requests return, and each response replaces its whole
     * list.
     */
    private fun loadCllx() {
        viewModelScope.netLaunch {
            cllxs = ApiClient.api.GetZd(ZdCode(ZdType.CLLX))
        }
    }

    private fun loadCldj() {
        viewModelScope.netLaunch {
            cldjs = ApiClient.api.GetZd(ZdCode(ZdType.CLDJ))
        }
    }

    /**
     * Any NullPointerException from checkNull stops validation at the first failing field and
     * shows its message as a toast.
     */
    private fun checkParams(): Boolean {
        try {
            cllx.checkNull("请选择车辆类型")
            cphm.checkNull("请输入车牌号码")
            cldj.checkNull("请选择车辆等级")
            clzt.checkNull("请选择车辆状态")
        } catch (e: NullPointerException) {
            toast(e.message)
            return false
        }
        return true
    }

    /**
     * Cleared on upload failure, save success and save failure, so a new submit is possible after
     * any outcome.
     */
    private var isStarting = false
    fun submit() {
        if (isStarting) return
        if (!checkParams()) return

        isStarting = true

        // id stays null when no record was bound. Only the zt name is copied, not the lx or dj
        // names.
        val clxx = Clxx(id = oldClxx?.id)
        clxx.lx = cllx.value?.key
        clxx.cphm = cphm.value
        clxx.dj = cldj.value?.key
        clxx.zsl = zsl.value
        clxx.pml = pml.value
        clxx.gfl = gfl.value
        clxx.clzp = clzp.value?.url
        clxx.zt = clzt.value?.key
        clxx.ztmc = clzt.value?.value
        // Only a newly picked photo has a file. The first returned URL replaces clzp before
        // saving.
        if (clzp.value?.file != null) {
            val file = clzp.value!!.file!!
            uploadFile(arrayListOf(file)) {
                if (it.isNullOrEmpty()) {
                    isStarting = false
                    EasyToast.DEFAULT.show("照片上传失败，请重试")
                } else {
                    clxx.clzp = it[0]
                    save(clxx)
                }
            }
        } else {
            save(clxx)
        }
    }

    private fun save(clxx: Clxx) {
        viewModelScope.netLaunch({
            ApiClient.api.XgClxx(clxx)
            isStarting = false
            requestEnd(1)
        }, {
            // on failure: unlock submitting and report the error result
            isStarting = false
            requestEnd(-1)
            false
        })
    }

    /**
     * Without a bound id this does nothing, and btzt changes only after the request returns.
     */
    fun changeBtzt(newzt: String) {
        if (oldClxx?.id == null) return
        viewModelScope.netLaunch {
            val id = oldClxx?.id ?: ""
            ApiClient.api.XgClBt(XgClBt(id, newzt))
            btzt.value = newzt
        }
    }
}
