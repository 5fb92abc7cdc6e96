/*
 * On click, asks the view model for chat rooms linked to the case id. A non-empty result opens
 * EditMsgActivity with a JSON map describing the case, and anything else shows a toast.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.view.View
import com.cn.talrovo.chinafree.ui.chat.EditMsgActivity
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.entity.CJXXData
import org.json.JSONArray

class ShowRoomClickListener(
    private val owner: NewCaseDetailsInitDataObserver,
    private val item: CJXXData
) : View.OnClickListener {
    override fun onClick(it: View?) {
        owner.activity.viewModel.searchRoomAndRoomUser(item.id.toString()
        ) { result ->
            var jsa: JSONArray? = null
            // The result is converted by round-tripping it through Gson into a JSONArray. If the
            // conversion fails, jsa stays null and the toast path is taken.
            try {
                jsa = JSONArray(Gson().toJson(result))

            } catch (e: Exception) {
            }

            if (null != jsa && jsa.length() > 0) {

                // The map carries class 2, the case id as fid, sfdz as fname and cf_zqxx_id as
                // cfzqxxid, serialized with Gson.
                val dataMap = HashMap<String, Any>()

                dataMap["class"] = 2
                dataMap["fid"] = item.id.toString()
                dataMap["fname"] = item.sfdz
                dataMap["cfzqxxid"] = item.cf_zqxx_id.toString()
                EditMsgActivity.start(Gson().toJson(dataMap),owner.context)
                return@searchRoomAndRoomUser
            }
            EasyToast.DEFAULT.show("第三方系统警情暂无群聊")
        }
    }
}
