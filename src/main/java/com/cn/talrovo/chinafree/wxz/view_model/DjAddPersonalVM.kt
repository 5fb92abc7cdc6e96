/*
 * Keeps a person entry form in LiveData fields the screen reads and writes. bindOldRyxx fills them
 * from a given record, then refetches its detail and binds again. submit validates, builds a Ryxx
 * carrying the old id, uploads a newly picked photo first if there is one, then saves and reports
 * the result through requestEnd.
 */
package com.cn.talrovo.chinafree.wxz.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cn.talrovo.chinafree.wxz.exptensions.checkNull
import com.cn.talrovo.chinafree.wxz.model.IdBean
import com.cn.talrovo.chinafree.wxz.model.Ryxx
import com.cn.talrovo.chinafree.wxz.model.Zd
import com.cn.talrovo.chinafree.wxz.network.ApiClient
import com.cn.talrovo.chinafree.wxz.network.netLaunch
import com.cn.talrovo.chinafree.wxz.uitls.FileUtils
import com.cn.talrovo.chinafree.wxz.uitls.uploadFile
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.FileBean

class DjAddPersonalVM : BaseViewModel() {
    companion object {
        const val MODE_DJJ = 0
        const val MODE_PAD = 1
    }

    /**
     * Only MODE_PAD makes zwqk required in checkParams.
     */
    var mode = MODE_DJJ
    /**
     * Only its id is reused, so submit sends a null id when no record was bound.
     */
    private var oldRyxx: Ryxx? = null

    val mc = MutableLiveData("")//人员名称
    val lxdh = MutableLiveData("")//人员联系电话
    val gwmc = MutableLiveData<Zd>()//岗位名称
    /**
     * bindRyxx resets this to the current user's department instead of reading it from the record.
     */
    val jg = MutableLiveData<Zd>(Zd(userEntity.dept_id, userEntity.dept_name))//所在机构
    val ryzt = MutableLiveData<Zd>()//人员状态
    val zj = MutableLiveData(false)//是否专家
    val zjly = MutableLiveData<Zd>()//专家领域
    val zyjn = MutableLiveData<Zd>()//专业技能
    /**
     * A null file means the photo is already on the server, so submit uploads only when file is
     * set.
     */
    val zp = MutableLiveData<FileBean?>(null)//照片
    val zwqk = MutableLiveData<Zd>()//在位情况

    private fun loadRyxq(id: String) {
        viewModelScope.netLaunch {
            val ryxx = ApiClient.api.GetRyxq(IdBean(id))
            bindRyxx(ryxx)
        }
    }

    /**
     * Null strings become empty. The photo changes only for a non-blank path; otherwise the
     * earlier one stays.
     */
    private fun bindRyxx(ryxx: Ryxx) {
        mc.value = ryxx.mc ?: ""
        lxdh.value = ryxx.lxdh ?: ""
        gwmc.value = Zd.create(ryxx.gw, ryxx.gwmc)
        ryzt.value = Zd.create(ryxx.zt, ryxx.ztmc)
        zj.value = ryxx.isZj()
        zjly.value = Zd.create(ryxx.zjly, ryxx.zjlymc)
        zyjn.value = Zd.create(ryxx.zyjn, ryxx.zyjnmc)
        zwqk.value = Zd.create(ryxx.zwqk, ryxx.zwqkmc)
        ryxx.ryzp?.takeIf { it.isNotBlank() }?.let {
            zp.value = FileBean(null, FileUtils.getUploadFormatUrl(it), 0)
        }
        jg.value = Zd(userEntity.dept_id, userEntity.dept_name)
    }

    fun bindOldRyxx(ryxx: Ryxx) {
        oldRyxx = ryxx
        bindRyxx(ryxx)
        // This call is asynchronous, so the fields show the passed record until the detail arrives
        // and overwrites them. A missing id is sent as an empty string.
        loadRyxq(ryxx.id ?: "")
    }

    fun toast(text: String?) {
        if (!text.isNullOrBlank()) {
            EasyToast.DEFAULT.show(text)
        }
    }

    /**
     * A NullPointerException from any check stops at that field, shows its message and returns
     * false. Expert fields are checked only when zj is true.
     */
    private fun checkParams(): Boolean {
        try {
            mc.checkNull("请输入姓名")
            lxdh.checkNull("请输入联系电话")
            gwmc.checkNull("请输入岗位名称")
            jg.checkNull("请选择编制所在机构")
            ryzt.checkNull("请选择人员状态")
            if (mode == MODE_PAD) {
                zwqk.checkNull("请选择在位情况")
            }
            if (zj.value == true) {
                zjly.checkNull("请选择专家领域")
                zyjn.checkNull("请选择专业技能")
            }
        } catch (e: NullPointerException) {
            toast(e.message)
            return false
        }
        return true
    }

    fun submit() {
        if (!checkParams()) return
        val ryxx = Ryxx(oldRyxx?.id).apply {
            mc = this@DjAddPersonalVM.mc.value
            lxdh = this@DjAddPersonalVM.lxdh.value
            gw = this@DjAddPersonalVM.gwmc.value?.key
            sfzj = if (this@DjAddPersonalVM.zj.value == true) "1" else "0"
            zjly = this@DjAddPersonalVM.zjly.value?.key
            zt = this@DjAddPersonalVM.ryzt.value?.key
            zyjn = this@DjAddPersonalVM.zyjn.value?.key
            ryzp = this@DjAddPersonalVM.zp.value?.url
            zwqk = this@DjAddPersonalVM.zwqk.value?.key
        }
        if (zp.value?.file == null) {
            save(ryxx)
        } else {
            // The first returned path replaces the url set above. A null or empty result shows a
            // retry toast and skips saving.
            uploadFile(arrayListOf(zp.value!!.file!!)) {
                if (it.isNullOrEmpty()) {
                    toast("上传照片失败，请重试")
                } else {
                    ryxx.ryzp = it[0]
                    save(ryxx)
                }
            }
        }
    }

    private fun save(ryxx: Ryxx) {
        viewModelScope.netLaunch({
            ApiClient.api.XgRyxx(ryxx)
            // This is reached only after XgRyxx returns; the error block reports -1 instead.
            requestEnd(1)
        }, {
            requestEnd(-1)
            false
        })
    }
}
