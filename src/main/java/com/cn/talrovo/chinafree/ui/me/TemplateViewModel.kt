/*
 * Wraps the template query, add, update and delete calls of FreeApi, each scoped to the user's
 * dept_id where a department is sent. Results reach the screen through two LiveData fields:
 * templateList holds the latest filtered query result, and templateFlag reports whether an update
 * or delete worked. Add and delete call queryTemplate again on success, so templateList refreshes
 * without the caller asking. Failures are logged and shown as a toast.
 */
package com.cn.talrovo.chinafree.ui.me

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.Template
import com.vincent.abcl.library_core.http.FreeApi
import per.goweii.rxhttp.kt.request.ResultCallback

class TemplateViewModel: BaseViewModel() {
    val templateList = MutableLiveData<List<Template>>()
    /**
     * Set to true after an update or delete succeeds and to false after one fails; postValue lets
     * this happen from any thread.
     */
    val templateFlag = MutableLiveData<Boolean?>()

    fun queryTemplate() {
        val map = HashMap<String, Any?>()
        map["current"] = 1
        // Always sends current 1 and size 30; no other values are ever requested.
        map["size"] = 30
        map["zzjg"] = userEntity.dept_id
        map["tymbbs"] = "1"
        map["qtzzty"] = null
        request(FreeApi.api().queryTemplate(createBody(map)), object: ResultCallback<List<Template>?>() {
            override fun onSuccess(code: Int, data: List<Template>?) {
                // Drops entries whose tymbbs is 0, so [1, 0, 1] keeps two; a null body gives an
                // empty list, so observers always get a list.
                templateList.value = data?.filter { it.tymbbs != 0 } ?: arrayListOf()
            }

            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("queryTemplate onFailed $code  $msg")
                EasyToast.DEFAULT.show(msg ?: "请求失败")
            }
        })
    }

    fun addTemplate(title: String, info: String) {
        val map: HashMap<String, Any?> = HashMap()
        map["zzjg"] = userEntity.dept_id
        map["mb"] = info
        map["mc"] = title
        map["tymbbs"] = "1"
        // The fields are turned into one JSON string and sent under the single key "data", not as
        // separate body fields.
        request(FreeApi.api().addTemplate(createBody(hashMapOf("data" to Gson().toJson(map)))), object: ResultCallback<Any?>() {
            override fun onSuccess(code: Int, data: Any?) {
                EasyToast.DEFAULT.show("操作成功")
                queryTemplate()
            }

            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("addTemplate onFailed $code  $msg")
                EasyToast.DEFAULT.show("请求失败")
            }

        })
    }

    fun updateTemplate(bean: Template) {
        // Sends the whole Template as JSON to the same addTemplate endpoint that adds use, under
        // the key "data".
        request(FreeApi.api().addTemplate(createBody(hashMapOf("data" to Gson().toJson(bean)))), object: ResultCallback<Any?>() {
            override fun onSuccess(code: Int, data: Any?) {
                requestEnd(1)
                templateFlag.postValue(true)
            }

            override fun onFailed(code: Int, msg: String?) {
                requestEnd(-1)
                EasyLog.DEFAULT.e("updateTemplate onFailed $code  $msg")
                EasyToast.DEFAULT.show("请求失败")
                templateFlag.postValue(false)
            }
        })
    }

    fun deleteTemplate(id: String) {
        // Sends a single id as the "ids" value.
        request(FreeApi.api().deleteTemplate(createBody(hashMapOf("ids" to id))), object: ResultCallback<Any?>() {
            override fun onSuccess(code: Int, data: Any?) {
                requestEnd(1)
                // Refreshes templateList before posting the success flag.
                queryTemplate()
                templateFlag.postValue(true)
            }

            override fun onFailed(code: Int, msg: String?) {
                requestEnd(-1)
                EasyLog.DEFAULT.e("addTemplate onFailed $code  $msg")
                EasyToast.DEFAULT.show("请求失败")
                templateFlag.postValue(false)
            }
        })
    }

}
