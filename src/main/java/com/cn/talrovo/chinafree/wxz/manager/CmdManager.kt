/*
 * Turns incoming command strings with JSON payloads into typed message beans, publishing each on a
 * NoStickyLiveData that observers read. Callers may be on any thread; every command is reposted to
 * the main looper before it is parsed, so the LiveData assignments and dialog creation happen
 * there. Commands other than the two handled are ignored. A parse failure is printed and dropped
 * without publishing anything.
 */
package com.cn.talrovo.chinafree.wxz.manager

import android.os.Handler
import android.os.Looper

import com.cn.talrovo.chinafree.wxz.im.PmqEnum
import com.cn.talrovo.chinafree.wxz.model.MSG_XCRWXZXG
import com.cn.talrovo.chinafree.wxz.model.MSG_XCRWZTBG
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.dialog.NewXcrwDialog
import com.cn.talrovo.chinafree.wxz.view_model.liveData.NoStickyLiveData
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.vincent.abcl.library_core.entity.UserEntity
import com.vincent.abcl.librarybase.utils.AppManager

object CmdManager {

    val xcrwztbg = NoStickyLiveData<MSG_XCRWZTBG>()
    val xcrwxzxg = NoStickyLiveData<MSG_XCRWXZXG>()
    /**
     * Loaded once when the object is first used; its dept_id decides who sees new-task dialogs.
     */
    val user = EasySharedPreferences.load(UserEntity::class.java)

    private val msgClassMap = hashMapOf<String, Class<out Any>>()

    init {
        msgClassMap["XCRW_ZTBG"] = MSG_XCRWZTBG::class.java
    }

    fun onReceiveCmd(cmd:String,msg:String?){
        // The value setters and the dialog below need the main thread, so the work is posted
        // rather than run inline.
        mHandler.post { _onReceiveCmd(cmd,msg) }
    }


    /**
     * Declared after onReceiveCmd, but object properties are all initialised before any method can
     * run, so it is never null when used.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    private fun _onReceiveCmd(cmd: String,msg:String?){
        try{
            if(cmd == PmqEnum.XCRW_ZTBG){
                xcrwztbg.value = Gson().fromJson(msg,MSG_XCRWZTBG::class.java)
            }
            else if(cmd == PmqEnum.XCRW_XZXG){
                val bean = Gson().fromJson(msg,MSG_XCRWXZXG::class.java)
                // The comparison with true treats a null zxDeptIds list the same as a list without
                // the user's department: nothing is published and no dialog is shown.
                if(bean.zxDeptIds?.contains(user.dept_id) == true){
                    xcrwxzxg.value = bean
                    val dialog = NewXcrwDialog(AppManager.currentActivity())
                    // An absent xcrwId becomes an empty string instead of null.
                    dialog.id = xcrwxzxg.value?.xcrwId ?: ""
                    dialog.show()
                }
            }

        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}
