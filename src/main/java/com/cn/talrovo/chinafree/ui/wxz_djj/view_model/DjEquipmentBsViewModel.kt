/*
 * Backs an equipment-loss form. The UI fills the batch, quantity and reason LiveData fields and
 * adds local attachment paths to fj, then calls save. save validates the input, uploads any
 * attachments, and hands the resulting URL list, or null, to submit. submit sends a BsZbxx request
 * and reports the outcome through requestEnd. getEquipmentType separately loads a dictionary list
 * into zblxs.
 */
package com.cn.talrovo.chinafree.ui.wxz_djj.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cn.talrovo.chinafree.exptensions.checkNull
import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.ui.dispatch.model.BsZbxx
import com.cn.talrovo.chinafree.ui.dispatch.model.Zbpc
import com.cn.talrovo.chinafree.wxz.model.Zd
import com.cn.talrovo.chinafree.ui.dispatch.model.ZdCode
import com.cn.talrovo.chinafree.ui.dispatch.model.ZdType
import com.cn.talrovo.chinafree.wxz.uitls.uploadFile
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import java.io.File

class DjEquipmentBsViewModel : BaseViewModel(){

    //装备类型
    val zblx = MutableLiveData<Zd>()

    //装备批次
    val zbpc = MutableLiveData<Zbpc>()

    val yysl = MutableLiveData("")

    val shsl = MutableLiveData("")

    val shyy = MutableLiveData("")

    val fj = ArrayList<String>()//保存本地地址

    val zblxs = MutableLiveData<List<Zd>>()

    /**
     * 输入校验
     * */
    private fun checkParams(): Boolean {
        return try {
            checkNull(zbpc, "请选择装备批次")
            checkNull(shsl, "请输入损耗数量")
            checkNull(shyy, "请输入损耗原因")
            true
        } catch (e: NullPointerException) {
            EasyToast.DEFAULT.show(e.message)
            false
        }
    }

    fun getEquipmentType(){
        // Assigns value directly rather than posting it, so it depends on netLaunch running this
        // block on a thread where setValue is allowed.
        viewModelScope.netLaunch ({
            zblxs.value = ApiClient.api.GetZd(ZdCode(ZdType.ZBQCLB))
        })
    }


    /**
     * 保存
     * */
    fun save() {
        if (!checkParams()) return
        // With no paths at all the upload is skipped and submit receives null instead of an empty
        // list.
        if (fj.isEmpty()) {
            submit(null)
        } else {
            // Blank paths are dropped, so if every path is blank an empty list still goes through
            // uploadFile.
            val fileCollect = fj.filter { it.isNotBlank() }.map { File(it) }
            uploadFile(this, fileCollect) {
                submit(it)
            }
        }
    }

    /** * 提交 */
    private fun submit(fileUrls: List<String>?) {
        viewModelScope.netLaunch({
            val exec = BsZbxx().apply {
                fj = fileUrls
                id = zbpc.value?.id ?: ""
                // The !! calls cannot fail for shyy and shsl because both start as an empty
                // string, but a null zbpc value would throw inside the network block.
                shyy = this@DjEquipmentBsViewModel.shyy.value!!
                sl = this@DjEquipmentBsViewModel.shsl.value!!
                zblx = zbpc.value!!.zblxbm ?: ""
            }
            ApiClient.api.BsZbxx(exec)
            // requestEnd(1) marks success and requestEnd(-1) in the error handler marks failure,
            // for observers in the base class.
            requestEnd(1)
        }, {
            requestEnd(-1)
            false
        })
    }

}
