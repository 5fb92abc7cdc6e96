/*
 * Holds one Ldlq being edited. bindOld replaces the record with an existing one. submit checks the
 * phone and address fields, sends the record to the server and then sets back to true, which the
 * screen can observe.
 */
package com.cn.talrovo.chinafree.wxz.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cn.talrovo.chinafree.wxz.exptensions.throwEmpty
import com.cn.talrovo.chinafree.wxz.model.Ldlq
import com.cn.talrovo.chinafree.wxz.network.ApiClient
import com.cn.talrovo.chinafree.wxz.network.netLaunch
import com.vincent.abcl.library_core.base.BaseViewModel

class EditLdLqVM : BaseViewModel() {
    val ldlq = MutableLiveData(Ldlq())
    val back = MutableLiveData(false)

    fun bindOld(ll: Ldlq) {
        ldlq.value = ll
    }

    fun submit() {
        viewModelScope.netLaunch {
            // The fields are checked inside the launched block, before the request is made.
            checkParams()
            ApiClient.api.XgLdlqxx(ldlq.value!!)
            // Set only after XgLdlqxx returns.
            back.value= true
        }
    }

    private fun checkParams() {
        val ld = ldlq.value
        ld?.lxdh.throwEmpty("联系电话不能为空")
        ld?.dwdz.throwEmpty("单位地址不能为空")
    }

}
