/*
 * Collects an equipment-loss report in LiveData fields, validates it, optionally uploads attached
 * files and posts the report. The UI fills zbpc, shsl, shyy and the path list fj, then calls save.
 * save validates, uploads the non-blank paths if there are any, and passes the returned URLs to
 * submit, which builds a BsZbxx and sends it. Each outcome is reported through requestEnd with 1
 * or -1. getEquipmentType separately fills zblxs with a type list from the server.
 */
package com.cn.talrovo.chinafree.wxz.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cn.talrovo.chinafree.wxz.exptensions.checkNull
import com.cn.talrovo.chinafree.wxz.model.BsZbxx
import com.cn.talrovo.chinafree.wxz.model.Equipment
import com.cn.talrovo.chinafree.wxz.model.Zd
import com.cn.talrovo.chinafree.wxz.model.ZdCode
import com.cn.talrovo.chinafree.wxz.model.ZdType
import com.cn.talrovo.chinafree.wxz.network.ApiClient
import com.cn.talrovo.chinafree.wxz.network.netLaunch
import com.cn.talrovo.chinafree.wxz.uitls.uploadFile
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import java.io.File

class DjEquipmentBsViewModel : BaseViewModel() {

    val zblx = MutableLiveData<Zd>()
    val zbpc = MutableLiveData<Equipment>()
    val yysl = MutableLiveData("")
    val shsl = MutableLiveData("")
    val shyy = MutableLiveData("")
    val fj = ArrayList<String>()

    val zblxs = MutableLiveData<List<Zd>>()

    /**
     * 对必填项进行校验
     */
    private fun checkParams(): Boolean {
        // A missing value shows up as a NullPointerException carrying the prompt passed to
        // checkNull; that message is shown as a toast and the check returns false.
        return try {
            zbpc.checkNull("请选择装备批次")
            shsl.checkNull("请输入损耗数量")
            shyy.checkNull("请输入损耗原因")
            true
        } catch (e: NullPointerException) {
            EasyToast.DEFAULT.show(e.message)
            false
        }
    }

    /**
     * 获取装备类型
     */
    fun getEquipmentType(){
        netLaunch(viewModelScope, {
            zblxs.value= ApiClient.api.GetZd(ZdCode(ZdType.ZBQCLB))
        })
    }

    /**
     * 提交装备损耗
     */
    fun save() {
        // Invalid input ends the request with -1 and makes no network call.
        if (!checkParams()) {
            requestEnd(-1)
            return
        }
        if (fj.isEmpty()) {
            submit(null)
        } else {
            // Blank paths are dropped before upload, and the URLs that uploadFile returns become
            // the attachment list.
            val list = fj.filter { it.isNotBlank() }.map { File(it) }
            uploadFile(this, list) {
                submit(it)
            }
        }
    }

    private fun submit(fileUrls: List<String>?) {
        netLaunch(viewModelScope, {
            val zbxx = BsZbxx()
            zbxx.fj = fileUrls
            zbxx.id = zbpc.value?.id ?: ""
            // The non-null assertions on shyy, shsl and zbpc rely on checkParams having passed in
            // save.
            zbxx.shyy = shyy.value!!
            zbxx.sl = shsl.value!!
            zbxx.zblx = zbpc.value!!.zblxbm?:""
            ApiClient.api.BsZbxx(zbxx)
            requestEnd(1)
        }, {
            requestEnd(-1)
            false
        })
    }
}
