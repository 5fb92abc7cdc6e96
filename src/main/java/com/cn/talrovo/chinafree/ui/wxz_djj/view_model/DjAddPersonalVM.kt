/*
 * ViewModel for a form that adds or edits one person record, keeping each field as LiveData for
 * the screen to bind. loadAllData fills the option lists from dictionary requests. For an edit,
 * bindOldRyxx first fills the form from the passed record, then fetches full details and fills it
 * again. submit validates the fields, copies them into a new Ryxx and, if a local photo is
 * pending, uploads it before save sends the record and reports the outcome through requestEnd.
 */
package com.cn.talrovo.chinafree.ui.wxz_djj.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cn.talrovo.chinafree.exptensions.checkNull
import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.ui.dispatch.model.IdBean
import com.cn.talrovo.chinafree.ui.dispatch.model.Ryxx
import com.cn.talrovo.chinafree.wxz.model.Zd
import com.cn.talrovo.chinafree.ui.dispatch.model.ZdCode
import com.cn.talrovo.chinafree.ui.dispatch.model.ZdType
import com.cn.talrovo.chinafree.wxz.uitls.uploadFile
import com.cn.talrovo.chinafree.wxz.uitls.FileUtils
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.FileBean

class DjAddPersonalVM : BaseViewModel() {
    /**
     * The record being edited; its id is copied into the submitted Ryxx, so it stays null when
     * adding a new person.
     */
    private var oldRyxx :Ryxx? = null

    val mc = MutableLiveData<String>("")
    val lxdh = MutableLiveData<String>("")
    val gwmc = MutableLiveData<Zd>()
    val jg = MutableLiveData<Zd>()
    val ryzt = MutableLiveData<Zd>()
    val zj = MutableLiveData<Boolean>(false)

    val zjly = MutableLiveData<Zd>()
    val zyjn = MutableLiveData<Zd>()

    /**
     * Photo selection: a non-null file means a local picture still to upload, while a null file
     * means the url already points to a stored photo.
     */
    val zp = MutableLiveData<FileBean>(null)

    /**
     * Option lists are replaced wholesale when each request finishes and stay empty until then.
     */
    var ryzts = arrayListOf<Zd>()
    var jglbs = arrayListOf<Zd>()
    var zjlys = arrayListOf<Zd>()
    var zyjns = arrayListOf<Zd>()
    var gwmcs = arrayListOf<Zd>()

    fun loadAllData() {
        loadRyzt()
        loadJglb()
        loadZjly()
        loadZyjn()
        loadGwmc()
    }

    fun loadGwmc(){
        viewModelScope.netLaunch{
            gwmcs = getZd(ZdType.GW)
        }
    }
    fun loadRyzt() {
        viewModelScope.netLaunch {
            ryzts = getZd(ZdType.RYZK)
        }
    }

    // The organisation is always the current user's department
    fun loadJglb() {
        viewModelScope.netLaunch {
            jg.value = Zd(userEntity.dept_id, userEntity.dept_name)
        }
    }

    fun loadZjly() {
        viewModelScope.netLaunch {
            zjlys = getZd(ZdType.ZJLY)
        }
    }

    fun loadZyjn() {
        viewModelScope.netLaunch {
            zyjns = getZd(ZdType.ZYJN)
        }
    }

    internal suspend fun getZd(zd: ZdType): ArrayList<Zd> {
        return ApiClient.api.GetZd(ZdCode(zd))
    }
    private fun loadRyxq(id: String) {
        viewModelScope.netLaunch {
            val data = ApiClient.api.GetRyxq(IdBean(id))
            bindRyxx(data)
        }
    }
    /**
     * Dictionary fields are set only when both code and name are non-blank, so a blank pair keeps
     * the current selection instead of clearing it.
     */
    private fun bindRyxx(ryxx: Ryxx) {
        mc.value = ryxx.mc ?: ""
        lxdh.value = ryxx.lxdh ?: ""
        ryxx.run {
            if (gw.isNullOrBlank().not() && gwmc.isNullOrBlank().not()) {
                this@DjAddPersonalVM.gwmc.value = Zd(gw!!, gwmc!!)
            }
            if (zt.isNullOrBlank().not() && ztmc.isNullOrBlank().not()) {
                ryzt.value = Zd(zt!!, ztmc!!)
            }
            zj.value = isZj
            if (zjly.isNullOrBlank().not() && zjlymc.isNullOrBlank().not()) {
                this@DjAddPersonalVM.zjly.value = Zd(zjly!!, zjlymc!!)
            }
            if (zyjn.isNullOrBlank().not() && zyjnmc.isNullOrBlank().not()) {
                this@DjAddPersonalVM.zyjn.value = Zd(zyjn!!, zyjnmc!!)
            }
            if (ryzp.isNullOrBlank().not()){
                val uploadFormatUrl = FileUtils.getUploadFormatUrl(ryzp!!)
                // The file is left null, so submit reuses this url and skips the upload unless the
                // user picks a new photo.
                zp.value = FileBean(null, uploadFormatUrl, 0)
            }
        }
        // The organisation always reverts to the user's department, whatever the record holds.
        jg.value = Zd(userEntity.dept_id, userEntity.dept_name)
    }
    /**
     * Binding the passed record first fills the form at once; loadRyxq later binds the fetched
     * details over it, and a missing id is sent as an empty string.
     */
    fun bindOldRyxx(ryxx: Ryxx) {
        oldRyxx = ryxx
        bindRyxx(ryxx)
        loadRyxq(ryxx.id ?: "")
    }

    fun toast(text: String?) {
        if (text.isNullOrBlank().not()) EasyToast.DEFAULT.show(text)
    }

    /**
     * Any NullPointerException thrown while checking becomes a toast of its message and a false
     * result, stopping submit.
     */
    private fun checkParams():Boolean {
        try {
            mc.checkNull("请输入姓名")
            lxdh.checkNull("请输入联系电话")
            gwmc.checkNull("请输入岗位名称")
            jg.checkNull("请选择编制所在机构")
            ryzt.checkNull("请选择人员状态")
            // Expert field and skill are required only when the person is marked as an expert.
            if (zj.value == true){
                zjly.checkNull("请选择专家领域")
                zyjn.checkNull("请选择专业技能")
            }
            return true
        } catch (e: NullPointerException) {
            toast(e.message)
            return false
        }
    }

    fun submit() {

        if (checkParams() == false) {
            return
        }

        val ryxx = Ryxx(id = oldRyxx?.id)
        ryxx.mc = mc.value
        ryxx.lxdh = lxdh.value
        ryxx.gw = gwmc.value?.key
        // The expert flag is sent as the string "1" or "0", never null.
        ryxx.sfzj = if (zj.value == true) "1" else "0"
        ryxx.zjly = zjly.value?.key
        ryxx.zt = ryzt.value?.key
        ryxx.zyjn = zyjn.value?.key
        ryxx.ryzp = zp.value?.url
        if (zp.value?.file == null) {
            save(ryxx)
        } else {
            uploadFile(this, arrayListOf(zp.value!!.file!!)) {
                // A null or empty upload result stops the submit without saving; otherwise the
                // first returned url replaces the photo url.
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
        // Success reports requestEnd(1) after the update call returns; the error handler reports
        // requestEnd(-1) and returns false.
        viewModelScope.netLaunch(
            {
                ApiClient.api.XgRyxx(ryxx)
                requestEnd(1)
            }, {
                requestEnd(-1)
                false
            }
        )
    }
}
