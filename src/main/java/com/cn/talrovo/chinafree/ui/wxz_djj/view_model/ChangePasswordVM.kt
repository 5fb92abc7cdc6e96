/*
 * Backs a change-password form: setting any of the three input fields re-runs validation and
 * publishes flags and a hint through LiveData. The old password is checked against the value
 * stored under the "password" preference key, while the new and repeated ones drive length,
 * strength and match checks. changePassword sends MD5 hashes only when all three flags are true,
 * then stores the new password and reports the outcome through requestEnd.
 */
package com.cn.talrovo.chinafree.ui.wxz_djj.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cn.talrovo.chinafree.wxz.delegate.SPDelegate
import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.ui.dispatch.model.Xgmm
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.imlibrary.util.MD5
import com.vincent.abcl.library_core.base.BaseViewModel

class ChangePasswordVM : BaseViewModel() {

    var localPwd: String by SPDelegate("", "password")

    var oldP = ""
        set(value) {
            field = value
            checkOldP()
        }
    var newP = ""
        set(value) {
            field = value
            checkP()
        }
    private val hintLess8 = "新密码至少8个字符"
    private val hintDifferentPassword = "请重复输入两次相同的密码"
    private val hintNotStrong = "新密码强度过低，请使用字母、数字及特殊字符增加密码强度"
    var reP = ""
        set(value) {
            field = value
            checkP()
        }


    val hintText = MutableLiveData(hintDifferentPassword)
    /**
     * Null until the matching field is first set; changePassword requires all three to be exactly
     * true.
     */
    val oldPIsRight = MutableLiveData<Boolean?>(null)
    val newPIsRight = MutableLiveData<Boolean?>(null)
    val rePIsRight = MutableLiveData<Boolean?>(null)

    /**
     * 检查密码强度
     *
     * @param passwordStr 输入的密码字符串
     * @return 1代表密码为纯数字、纯字母或纯符号（含空密码）；2代表密码包含两类字符；3代表密码包含字母、数字和符号；都不匹配时为0
     */
    private fun checkPassWord(passwordStr: String): Int {
        val regexZ: Regex = Regex("\\d*") // 全数字
        val regexS: Regex = Regex("[a-zA-Z]+") // 全字母
        val regexT: Regex = Regex("\\W+$") // 全符号
        val regexZT: Regex = Regex("\\D*") // 字母+符号
        val regexST: Regex = Regex("[\\d\\W]*") // 数字+符号
        val regexZS: Regex = Regex("\\w*") // 数字+字母

        val regexZST: Regex = Regex("[\\w\\W]*") // 数字+字母+符号

        // The first match wins. "abc12345" fails the single-class patterns, \D* and [\d\W]*, then
        // matches \w* and scores 2. "Ab1!xyz9" reaches only the last pattern and scores 3.
        return if (regexZ.matches(passwordStr)) {
            1
        } else if (regexS.matches(passwordStr)) {
            1
        } else if (regexT.matches(passwordStr)) {
            1
        } else if (regexZT.matches(passwordStr)) {
            2
        } else if (regexST.matches(passwordStr)) {
            2
        } else if (regexZS.matches(passwordStr)) {
            2
        } else if (regexZST.matches(passwordStr)) {
            3
        } else {
            0
        }
    }

    private fun checkOldP() {
        oldPIsRight.value = localPwd == oldP
    }

    private fun checkP() {
        // An empty repeat field gives null rather than false, so an untouched confirmation shows
        // neither state.
        rePIsRight.value = if (reP.isEmpty()) null else newP == reP
        if (newP.length < 8) {
            hintText.value = hintLess8
            newPIsRight.value = false
        } else {
            val checkRight = checkPassWord(newP)
            if (checkRight < 2) {
                hintText.value = hintNotStrong
                newPIsRight.value = false
            } else if (newP != reP) {
                hintText.value = hintDifferentPassword
                newPIsRight.value = true
            } else {
                newPIsRight.value = true
            }
        }
    }


    fun changePassword() {
        if (oldPIsRight.value == true && newPIsRight.value == true && rePIsRight.value == true) {
            netLaunch(viewModelScope, {
                val apiOldP = MD5.getStringMD5(oldP)
                val newApiP = MD5.getStringMD5(newP)
                ApiClient.api.Xgmm(Xgmm(apiOldP, newApiP))
                // Reached only if the request returns without throwing, so the stored password
                // changes only on success.
                localPwd = newP
                EasyToast.DEFAULT.show("修改成功")
                requestEnd(1)
            }, doFail = {
                requestEnd(-1)
                false
            })
        }
    }
}
