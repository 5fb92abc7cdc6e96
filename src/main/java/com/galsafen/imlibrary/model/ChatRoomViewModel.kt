/*
 * Fetches one incident record by id and publishes it through mBasicInfo as CJXXData, or as null on
 * any failure. The code-to-label maps turn codes from that record into Chinese text. getZqInfo
 * joins those labels into one summary sentence, so getBasicInfo must have posted a non-null value
 * first.
 */
package com.galsafen.imlibrary.model

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_core.http.FreeApi

import java.text.SimpleDateFormat

import org.json.JSONObject

import per.goweii.rxhttp.kt.request.ResultCallback

class ChatRoomViewModel : BaseViewModel() {

    val mBasicInfo = MutableLiveData<CJXXData?>()
    val ZQDJ = hashMapOf(
        1 to "一级",
        2 to "二级",
        3 to "三级",
        4 to "四级",
        5 to "五级"
    )
    /**
     * This map is keyed by the raw string code, so ajlx is looked up directly; BJFS, JZJG and YWQK
     * are keyed by Int instead.
     */
    val JQLX = hashMapOf(
        "10000" to "火灾扑救",
        "20000" to "抢险救援",
        "30000" to "反恐排爆",
        "40000" to "公务执勤",
        "50000" to "社会求助",
        "60000" to "其它"
    )
    val YWQK = hashMapOf(
        1 to "有烟",
        2 to "有浓烟",
        3 to "有火星",
        4 to "有火光",
        5 to "有烟有火",
        6 to "有爆炸声",
        99 to "其它"
    )

    val BJFS = hashMapOf(
        1 to "电话报警",
        2 to "网络报警",
        3 to "技防报警",
        4 to "短信报警",
        5 to "人工报警",
        6 to "其它报警"
    )
    val JZJG = hashMapOf(
        1 to "木结构",
        2 to "砖木结构",
        3 to "砖混结构",
        4 to "钢筋混凝土（砼）结构",
        5 to "钢结构",
        6 to "其他结构"
    )

    /**
     * Sends zqId as the zqids parameter. Observers of mBasicInfo receive null both for a failed
     * request and for a response that cannot be converted.
     */
    fun getBasicInfo(zqId: String) {
        val requestParams = hashMapOf<String, Any?>("zqids" to zqId)
        val observable = FreeApi.api().queryZqInfo(createBody(requestParams))
        request(observable, object : ResultCallback<List<Any>>() {
            override fun onFailed(code: Int, msg: String?) {
                mBasicInfo.postValue(null)
                EasyLog.DEFAULT.e("获取警情信息失败" + msg)
            }

            override fun onSuccess(code: Int, data: List<Any>?) {
                try {
                    // Only the first list element is used, and an empty list throws here and ends
                    // in the catch. The element is round-tripped through Gson into a JSONObject so
                    // that bjsj can be rewritten.
                    val result = JSONObject(Gson().toJson(data?.first()))
                    val bjsjStr = result.optString("bjsj")
                    // bjsj arrives as text in yyyy-MM-dd HH:mm:ss form and is replaced with epoch
                    // milliseconds before the mapping into CJXXData. A parse failure also falls to
                    // the catch.
                    val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(bjsjStr)
                    result.put("bjsj", date.time)
                    val detail = Gson().fromJson<CJXXData>(result.toString(), CJXXData::class.java)
                    mBasicInfo.postValue(detail)
                } catch (e: Exception) {
                    mBasicInfo.postValue(null)
                }
            }
        })

    }

    /**
     * Each optional clause is dropped when its source is empty or zero; for example, rybks of 3
     * adds 人员被困数3人， and rybks of 0 adds nothing. Codes are parsed with toInt to index BJFS, JZJG
     * and YWQK.
     */
    fun getZqInfo(): String {
        val data = mBasicInfo.value!!
        val jqmiao =
            data.bjsj + '，' + (if (data.bjfsdm.isNullOrEmpty()) "" else BJFS[data.bjfsdm!!.toInt()]) + (if (data.bjr.isNullOrEmpty()) "" else data.bjr) + "称：" + '在' +
                    data.sfdz + "发生" + (if (data.ajlx.isEmpty()) "" else JQLX[data.ajlx]) + '，' +
                    (if (data.jzjglxdm.isEmpty()) "" else "建筑结构为" + JZJG[data.jzjglxdm.toInt()] + ",") +
                    (if (data.czdxmc.isNullOrEmpty()) "" else "处置对象为" + data.czdxmc + ",") + (if (data.rybks > 0) "人员被困数" + data.rybks + "人，" else "") +
                    ' ' + (if (data.rslc != 0) "燃烧楼层为" + data.rslc + "楼，" else "") + (if (data.rsmj > 0) "燃烧面积为" + data.rsmj + "㎡，" else "") +
                    (if (data.ywqkbh.isEmpty()) "" else "现场" + YWQK[data.ywqkbh.toInt()] + "，") + "主管机构为${userEntity.dept_name}。"
        return jqmiao
    }
}
