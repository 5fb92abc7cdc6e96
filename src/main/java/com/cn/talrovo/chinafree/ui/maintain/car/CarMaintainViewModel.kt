/*
 * Loads paged vehicle maintenance and report lists through FreeApi into LiveData, confirms a
 * shift-change report and sends a shift-change system message. The three FreeApi calls each wrap a
 * parameter map with createBody and finish with requestEnd() on success or requestEnd(-1) on
 * failure. Failures of the two list requests toast the server message.
 */
package com.cn.talrovo.chinafree.ui.maintain.car

import androidx.lifecycle.MutableLiveData

import com.cn.talrovo.chinafree.wxz.im.MessageApi
import com.cn.talrovo.chinafree.wxz.im.PmqEnum
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.CarMaintainData
import com.vincent.abcl.library_core.entity.CarReportData
import com.vincent.abcl.library_core.entity.PageBean
import com.vincent.abcl.library_core.http.FreeApi

import per.goweii.rxhttp.kt.request.ResultCallback

class CarMaintainViewModel: BaseViewModel() {

  /**
   * The list is posted unchanged, so observers can receive null when the server sends no data.
   */
  val mCarMaintainList  = MutableLiveData<List<CarMaintainData>>()
  val mCarReportList  = MutableLiveData<List<CarReportData>>()

  /**
   * current is the page index and is sent as-is; size defaults to 10.
   */
  fun getClwhxxList(clid: String, lx: String, current: Int, size: Int = 10) {
    val params = hashMapOf<String, Any>(
      Pair("clid", clid), Pair("lx", lx), Pair("size", size), Pair("current", current)
    )
    FreeApi.api().getClwhxxList(createBody(params))
      .request(object : ResultCallback<List<CarMaintainData>>() {
        override fun onSuccess(code: Int, data: List<CarMaintainData>?) {
          mCarMaintainList.postValue(data)
          requestEnd()
        }

        override fun onFailed(code: Int, msg: String?) {
          EasyToast.getDEFAULT().show("${msg}")
          requestEnd(-1)
        }
      })
  }

  fun getClBbxxList(clid: String, lx: String, current: Int, size: Int = 10) {
    val params = hashMapOf<String, Any>(
      Pair("clid", clid), Pair("size", size), Pair("current", current)
    )
    FreeApi.api().getClBbxxList(createBody(params))
      .request(object : ResultCallback<PageBean<List<CarReportData>>>() {
        override fun onSuccess(code: Int, data: PageBean<List<CarReportData>>?) {
          // Only the PageBean's inner list is published, and a missing list becomes an empty one,
          // so mCarReportList never receives null.
          val data = data?.data
          if (data != null) {
            mCarReportList.postValue(data)
          } else {
            mCarReportList.postValue(arrayListOf())
          }
          requestEnd()
        }

        override fun onFailed(code: Int, msg: String?) {
          EasyToast.getDEFAULT().show("${msg}")
          requestEnd(-1)
        }
      })
  }

  fun confirmChangeShifts(
    data: HashMap<String, Any>,
    zbbbInfo: CarMaintainData,
    callback: (data: Any?) -> Unit
  ) {
    // The whole map travels as one JSON string under the key data, so {a=1} is sent as data =
    // {"a":1}.
    val params = hashMapOf("data" to Gson().toJson(data))
    FreeApi.api().shZbbb(createBody(params))
      .request(object : ResultCallback<Any?>() {

        // Only a generic toast is shown here, the code and message go to the log, and the callback
        // is not invoked.
        override fun onFailed(code: Int, msg: String?) {
          EasyLog.getDEFAULT().e("addHandover onFailed ${code}  ${msg}")
          EasyToast.getDEFAULT().show("操作失败")
          requestEnd(-1)
        }

        override fun onSuccess(code: Int, data: Any?) {
          EasyToast.getDEFAULT().show("操作成功")

          callback(data)
          requestEnd()
        }
      })
  }


  /**
   * 发送换岗系统消息
   */
  fun sendHgxxMessage(spid: Any, content: Any, jbrid: Any, jbrmc: Any) {
    // Sender id, name and department come from userEntity, and the nested data map carries spid, a
    // fixed title and content. Nothing reports whether sending succeeded.
    val msg = HashMap<String, Any?>()
    msg["messageType"] = PmqEnum.BUZ_HGXX
    msg["messageTypeName"] = "换岗消息"

    val data = hashMapOf<String, Any?>()
    data["id"] = spid
    data["title"] = "值班报备申请动态" //消息标题
    data["content"] = content
    msg["data"] = data
    msg["receiverUserId"] = jbrid
    msg["receiverUserName"] = jbrmc
    msg["sendUserId"] = this.userEntity.id
    msg["sendUserName"] = this.userEntity.name
    msg["depts"] = arrayOf(this.userEntity.dept_id)

    // BUZ_HGXX serves both as cmd here and as messageType inside msg.
    MessageApi.sendSystemMessage(
      hashMapOf(
        Pair("cmd", PmqEnum.BUZ_HGXX), Pair("msg", msg)
      )
    )
  }

}
