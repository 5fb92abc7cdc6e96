/*
 * Checks a password change as the user types and then sends it to the server. Each setter of oldP,
 * newP and reP reruns a check that updates the LiveData flags and the hint. changePassword sends
 * the request only when all three flags are true, and then saves the new password locally.
 */
package com.cn.talrovo.chinafree.wxz.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.cn.talrovo.chinafree.wxz.delegate.SPDelegate
import com.cn.talrovo.chinafree.wxz.model.Xgmm
import com.cn.talrovo.chinafree.wxz.network.ApiClient
import com.cn.talrovo.chinafree.wxz.network.netLaunch
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.imlibrary.util.MD5
import com.vincent.abcl.library_core.base.BaseViewModel

class ChangePasswordVM : BaseViewModel() {

    private val hintLess8 = "新密码至少8个字符"
    private val hintNotStrong = "新密码强度过低，请使用字母、数字及特殊字符增加密码强度"
    private val hintDifferentPassword = "请重复输入两次相同的密码"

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
    var reP = ""
        set(value) {
            field = value
            checkP()
        }

    // Strength level: 1 for a single kind of character, 2 for two kinds, 3 for mixed
    private fun checkPassWord(passwordStr: String): Int {
        val pattern1 = "\\d*".toRegex()
        val pattern2 = "[a-zA-Z]+".toRegex()
        val pattern3 = "\\W+$".toRegex()
        val pattern4 = "\\D*".toRegex()
        val pattern5 = "[\\d\\W]*".toRegex()
        val pattern6 = "\\w*".toRegex()
        val pattern7 = "[\\w\\W]*".toRegex()

        // Order matters: "12345678" stops at pattern1 with 1, "abcd1234" fails patterns 1–5 and
        // scores 2 at pattern6, and "abcd123!" matches only pattern7 and scores 3.
        return when {
            pattern1.matches(passwordStr) -> 1
            pattern2.matches(passwordStr) -> 1
            pattern3.matches(passwordStr) -> 1
            pattern4.matches(passwordStr) -> 2
            pattern5.matches(passwordStr) -> 2
            pattern6.matches(passwordStr) -> 2
            pattern7.matches(passwordStr) -> 3
            else -> 0
        }
    }

    private fun checkOldP() {
        oldPIsRight.value = localPwd == oldP
    }

    private fun checkP() {
        // An empty repeat field gives null rather than false, so a field the user has not touched
        // is not shown as a mismatch.
        rePIsRight.value = if (reP.isEmpty()) null else newP == reP
        when {
            newP.length < 8 -> {
                hintText.value = hintLess8
                newPIsRight.value = false
            }

            checkPassWord(newP) < 2 -> {
                hintText.value = hintNotStrong
                newPIsRight.value = false
            }

            // Length and strength passed, so newP stays valid and only the hint reports the
            // mismatch.
            newP != reP -> {
                hintText.value = hintDifferentPassword
                newPIsRight.value = true
            }

            else -> {
                newPIsRight.value = true
            }
        }
    }

    val hintText = MutableLiveData("请重复输入两次相同的密码")

    val oldPIsRight = MutableLiveData<Boolean?>(null)
    val newPIsRight = MutableLiveData<Boolean?>(null)
    val rePIsRight = MutableLiveData<Boolean?>(null)

    fun changePassword() {
        // Null from a field that was never edited blocks the request just as false does.
        if (oldPIsRight.value == true && newPIsRight.value == true && rePIsRight.value == true) {
            viewModelScope.netLaunch({
                // Both passwords are sent as MD5 hashes, while localPwd keeps the plain text that
                // checkOldP compares against.
                val oldPassword = MD5.getStringMD5(oldP)
                val newPassword = MD5.getStringMD5(newP)
                ApiClient.api.Xgmm(Xgmm(oldPassword, newPassword))
                localPwd = newP
                EasyToast.DEFAULT.show("修改成功")
                requestEnd(1)
            }, {
                // Any failure reports -1 instead of the 1 sent on success.
                requestEnd(-1)
                false
            })
        }
    }
}
