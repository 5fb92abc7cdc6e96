/*
 * Backs the group chat member screens: it loads the contact directory and a room's member list,
 * opens one-to-one chat sessions, adds or removes room members, sends text messages, and submits
 * an addChartsJY time range. Every network call goes through the inherited request helper with a
 * ResultCallback. On success it calls requestEnd(), and on failure requestEnd(-1). Results reach
 * the UI in three ways: LiveData postValue, caller callbacks, or RxBus events. Several responses
 * arrive as untyped List<Any> or Any. They are serialized back to JSON with Gson and read by key
 * through org.json. getAllPersonChatList takes the current members as an argument, for example the
 * list that getGroupMemberList posts, and leaves them out.
 */
package com.cn.talrovo.chinafree.ui.chat.fragment

import androidx.lifecycle.MutableLiveData

import com.cn.talrovo.chinafree.event.AddMemberEvent
import com.cn.talrovo.chinafree.wxz.im.MessageApi
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.galsafen.im_middleware.util.Tools
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.ChatContentType
import com.vincent.abcl.library_core.entity.MessageEntity
import com.vincent.abcl.library_core.entity.MessageItemBean
import com.vincent.abcl.library_core.entity.MsgStatusEnum
import com.vincent.abcl.library_core.entity.PageData
import com.vincent.abcl.library_core.entity.PersonListBean
import com.vincent.abcl.library_core.entity.PersonnelSession
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.librarybase.event.RxBus

import org.json.JSONArray
import org.json.JSONObject

import per.goweii.rxhttp.kt.request.ResultCallback

class GroupChatPersonViewModel : BaseViewModel() {

    /**
     * Filled only by getGroupMemberList, with all matching members wrapped in a single PageData.
     * Nothing is posted when the room lookup returns an empty array.
     */
    val mPersonList = MutableLiveData<PageData<PersonListBean>>()

    /**
     * Contacts of type RY that are not already in the group, posted by getAllPersonChatList.
     */
    val mTxlPersonList = MutableLiveData<List<PersonListBean>>()

    /**
     * Carries two formats. createSession posts the raw session id string. creatChatSession posts
     * the Gson JSON of the whole searchChatOnlyId response. Observers must expect the format of
     * the call they triggered.
     */
    val mSession = MutableLiveData<String>()

    /**
     * Set by getPersonGroupInfo from the receiver name, the receiver id and the returned session
     * id.
     */
    val mSessionPerson = MutableLiveData<PersonnelSession>()

    /**
     * 查询所有人员
     */
    fun getAllPersonChatList(groupMember: List<PersonListBean>) {
        // Sends an empty ids value and does all selection on the client. The response is
        // re-encoded with Gson so each entry can be read by key as a JSONObject.
        request(FreeApi.api().getPersonInfo(createBody(hashMapOf("ids" to ""))), object : ResultCallback<List<Any>>() {
            override fun onFailed(code: Int, msg: String?) {
                EasyToast.DEFAULT.show("通讯录查询失败")
                EasyLog.DEFAULT.e("getPersonInfo onFailed $msg")
                requestEnd(-1)
            }

            override fun onSuccess(code: Int, data: List<Any>?) {
                if (data == null) EasyToast.DEFAULT.show("群成员信息为空")
                data?.run {
                    requestEnd()
                    val jsonArray = JSONArray(Gson().toJson(this))
                    val list: MutableList<PersonListBean> = mutableListOf()
                    for (i in 0 until jsonArray.length()) {
                        val jsonObject = jsonArray.getJSONObject(i)
                        // Only entries whose dxlb equals "RY" become beans. Any other entry is
                        // skipped before the membership check.
                        if (jsonObject.optString("dxlb") != "RY") continue
                        val bean = PersonListBean(jsonObject.optString("dept_name"), jsonObject.optString("id"), jsonObject.optString("yddh"), jsonObject.optString("cf_ryjbxx_id"), jsonObject.optString("real_name"), jsonObject.optString("zwmc") ?: "无", jsonObject)
                        var isGroupMember = false
                        // Compares this contact's id with every member's userId, so 200 contacts
                        // and 20 members cost 4000 comparisons. A match keeps the contact out of
                        // the list, so existing members are not offered again.
                        groupMember.forEach {
                            if (it.userId == bean.id) {
                                isGroupMember = true
                            }
                        }
                        if (!isGroupMember) {
                            list.add(bean)
                        }
                    }
                    mTxlPersonList.postValue(list)
                }
            }

        })
    }

    /**
     * 查询群成员
     *
     * @param groupId 群ID
     * @param keyword 查询关键字
     */
    fun getGroupMemberList(groupId: String, keyword: String = "") {
        request(FreeApi.api().getGroupList(IMSConfig.resourceUrl + "/searchRoomAndRoomUser", createBody(hashMapOf("uid" to MessageApi.pmqUidDePrefix, "roomid" to groupId))), object : ResultCallback<List<Any>>() {
            override fun onFailed(code: Int, msg: String?) {
                requestEnd(-1)
                EasyLog.DEFAULT.e("getGroupMemberList onFailed $code  $msg")
                EasyToast.DEFAULT.show("请求失败")
            }

            override fun onSuccess(code: Int, data: List<Any>?) {
                requestEnd()
                data?.run {
                    val jsonArray = JSONArray(Gson().toJson(this))
                    if (jsonArray.length() > 0) {
                        val list = mutableListOf<PersonListBean>()
                        // Reads only the first element's userList and ignores any further
                        // elements. getJSONArray throws if that key is missing.
                        val userList = jsonArray.getJSONObject(0).getJSONArray("userList")
                        for (i in 0 until userList.length()) {
                            val item = userList.getJSONObject(i)
                            val bean = PersonListBean(item.optString("udept"), item.optString("_id"), item.optString("utel"), item.optString("uid"), item.optString("uname"), item.optString("id"), item)
                            // An empty keyword keeps every member. Otherwise the keyword must
                            // appear as a case-sensitive substring of the name, department or
                            // phone. For example, "138" keeps anyone whose phone contains 138.
                            // Null fields never match.
                            if (keyword.isNullOrEmpty()) {
                                list.add(bean)
                            } else {
                                if (bean.userName?.contains(keyword) == true || bean.deptName?.contains(keyword) == true || bean.mobile?.contains(keyword) == true) {
                                    list.add(bean)
                                }
                            }
                        }
                        // Drops the signed-in user's own entry (matched on user id) from the member
                        // list, so the current user never appears as a selectable member; the
                        // filter runs after keyword matching, so it applies to both paths.
                        val filter = list.filter { it.userId != userEntity.id }.toMutableList()
                        mPersonList.postValue(PageData(1, 10, 1, 1, filter))
                    }
                }
            }

        })
    }

    /**
     * 创建会话
     *
     * @param item 人员信息
     */
    fun createSession(item: PersonListBean) {
        // The receiver is item.id here, whereas getPersonGroupInfo sends item.userId for the same
        // field.
        val map = HashMap<String, Any>()
        map["receiveId"] = item.id
        map["receiveName"] = item.userName ?: "无"
        map["sendId"] = userEntity.id
        map["sendName"] = userEntity.name
        map["chatType"] = 1

        // Takes the base URL from shared preferences, while the other calls in this class use
        // IMSConfig.resourceUrl.
        val url = EasySharedPreferences.getSPValue("resource.server.inter.url", "")

        request(FreeApi.api().createSession("$url/chat_SaveChatSession", createBody(map)), object : ResultCallback<String>() {
            override fun onFailed(code: Int, msg: String?) {
                requestEnd(-1)
                EasyLog.DEFAULT.e(msg)
                EasyToast.DEFAULT.show("会话创建失败")
            }

            override fun onSuccess(code: Int, data: String?) {
                if (data != null) {
                    requestEnd()
                    mSession.postValue(data)
                    // Besides posting the id, the new session is broadcast on RxBus. Both id and
                    // cfZqxxId hold the returned session id, and ownerId holds the receiver's id.
                    val messageItemBean = MessageItemBean()
                    messageItemBean.id = data
                    messageItemBean.type = 2
                    messageItemBean.ownerId = item.id
                    messageItemBean.name = item.userName ?: "无"
                    messageItemBean.cfZqxxId = data
                    RxBus.post(messageItemBean)
                } else {
                    // A null body ends the request as failed, but shows no toast.
                    requestEnd(-1)
                }
            }
        })

    }

    /**
     * 获取通讯录个人信息
     *
     * @param item 人员信息
     */
    fun getPersonGroupInfo(item: PersonListBean) {
        val map = HashMap<String, Any>()
        map["receiveId"] = item.userId
        map["receiveName"] = item.userName ?: "无"
        map["sendId"] = userEntity.id
        map["sendName"] = userEntity.name
        map["chatType"] = 1

        // Same endpoint as createSession, but the result goes only to mSessionPerson and nothing
        // is broadcast on RxBus.
        request(FreeApi.api().createSession(IMSConfig.resourceUrl + "/chat_SaveChatSession", createBody(map)), object : ResultCallback<String>() {
            override fun onFailed(code: Int, msg: String?) {
                requestEnd(-1)
                EasyLog.DEFAULT.e(msg)
                EasyToast.DEFAULT.show("会话创建失败")
            }

            override fun onSuccess(code: Int, data: String?) {
                if (data != null) {
                    // The receiveName cast holds because it was stored as userName or "无". Both
                    // values are read back from the request map rather than from the bean.
                    mSessionPerson.postValue(PersonnelSession(map["receiveName"] as String, map["receiveId"] as String, data))
                    requestEnd()
                } else {
                    requestEnd(-1)
                }
            }
        })

    }

    /**
     * 第二种方式创建会话
     * @param user 人员信息
     */
    fun creatChatSession(user: PersonListBean) {
        val map = HashMap<String, Any>()
        map["class"] = 1
        map["uid"] = userEntity.id
        map["uname"] = userEntity.name
        map["udept"] = userEntity.dept_name
        map["ufjtp"] = userEntity.fjtp.orEmpty()
        map["utel"] = userEntity.yddh.orEmpty()

        //被邀请的人员信息
        val data: JSONObject? = try {
            user.data
        } catch (e: Exception) {
            null
        }

        data?.run {
            // These keys (uid, uname, udept, ufjtp, utel) are the ones getGroupMemberList reads
            // from member JSON. A missing key gives an empty string through optString.
            map["fid"] = optString("uid")
            map["fname"] = optString("uname")
            map["fdept"] = optString("udept")
            map["ffjtp"] = optString("ufjtp")
            map["ftel"] = optString("utel")
        }

        request(FreeApi.api().searchChatOnlyId(IMSConfig.resourceUrl + "/searchChatOnlyId", createBody(map)), object : ResultCallback<Any>() {
            override fun onFailed(code: Int, msg: String?) {
                requestEnd(-1)
                EasyLog.DEFAULT.e(msg)
                EasyToast.DEFAULT.show("会话创建失败")
            }

            override fun onSuccess(code: Int, data: Any?) {
                if (data != null) {
                    // The whole response object is re-serialized, so observers of mSession receive
                    // JSON here rather than a bare id.
                    mSession.postValue(Gson().toJson(data))
                    requestEnd()
                } else {
                    requestEnd(-1)
                }
            }
        })
    }

    /**
     * 拉人加群
     */
    fun addPersonToGroup(groupid: String, userList: MutableList<HashMap<String, Any>>, callback: (result: Boolean) -> Unit) {
        val map = HashMap<String, Any>()
        map["roomid"] = groupid
        map["type"] = "add"
        // The list of user maps is nested as-is inside the request body under userlist.
        map["userlist"] = userList

        request(FreeApi.api().addPersonToGroup(IMSConfig.resourceUrl + "/addOrDelRoomUser", createBody(map)), object : ResultCallback<Any>() {
            override fun onFailed(code: Int, msg: String?) {
                requestEnd(-1)
                EasyLog.DEFAULT.e(msg)
                EasyToast.DEFAULT.show(msg ?: "邀请失败")
            }

            // The callback is only ever invoked with true. On failure or a null body it is not
            // called at all, and the caller sees only the toast and requestEnd(-1).
            override fun onSuccess(code: Int, data: Any?) {
                if (data != null) {
                    // Posted before the callback runs, so RxBus subscribers get the server data
                    // first.
                    RxBus.post(AddMemberEvent(data)) // 此处需要告知其他页面
                    callback.invoke(true)
                    requestEnd()
                } else {
                    requestEnd(-1)
                }
            }
        })
    }

    /**
     * 删人
     */
    fun deletePersonToGroup(groupid: String, userid: String, callback: (result: Boolean) -> Unit) {
        val map = HashMap<String, Any>()
        map["roomid"] = groupid
        map["type"] = "del"
        map["uid"] = userid

        // Shares the add endpoint and is told apart by type "del". It removes a single uid and,
        // unlike add, posts no AddMemberEvent.
        request(FreeApi.api().addPersonToGroup(IMSConfig.resourceUrl + "/addOrDelRoomUser", createBody(map)), object : ResultCallback<Any>() {
            override fun onFailed(code: Int, msg: String?) {
                requestEnd(-1)
                EasyLog.DEFAULT.e(msg)
                EasyToast.DEFAULT.show(msg ?: "删除失败")
            }

            override fun onSuccess(code: Int, data: Any?) {
                if (data != null) {
                    callback.invoke(true)
                    requestEnd()
                } else {
                    requestEnd(-1)
                }
            }
        })
    }

    /**
     * 发送文本消息
     */
    fun sendTextMessage(sessionId: String, text: String, chatType: Int, receiverId: String, receiverName: String, callback: (Boolean, MessageEntity) -> Unit): MessageEntity {

        // The sender id is MessageApi.pmqUidDePrefix and the status starts as READ. The system
        // clock is read twice, once for the formatted date and once for the raw timestamp.
        val messageEntity = MessageEntity(receiverId, receiverName, MessageApi.pmqUidDePrefix, userEntity.name, chatType, text, ChatContentType.CHAT_CONTENT_TEXT.type,
                Tools.getDate(System.currentTimeMillis()), System.currentTimeMillis(), "JCJAPP", true, MsgStatusEnum.READ, receiverId)
        messageEntity.sessionId = sessionId

        sendMessage(messageEntity, callback)

        // Returned at once, before sending finishes. sendMessage later sets the status on this
        // same object, so the caller's reference shows the outcome.
        return messageEntity
    }

    /**
     * Maps the boolean send result onto SUCCESS or FAIL on the entity before forwarding both to
     * the caller.
     */
    private fun sendMessage(bean: MessageEntity, callback: (Boolean, MessageEntity) -> Unit) {
        MessageApi.sendMessage(bean) { result ->
            bean.status = if (result) MsgStatusEnum.SUCCESS else MsgStatusEnum.FAIL
            callback(result, bean)
        }
    }

    /**
     * 加入监听
     */
    fun addChartsJY(kssj: String, jssj: String, uid: String, gid: String) {
        val map = hashMapOf<String, Any>("kssj" to kssj, "jssj" to jssj, "uid" to uid, "gid" to gid)

        // The four values are turned into a JSON string and nested under a single "data" key, so
        // the server receives a string field rather than an object.
        request(FreeApi.api().addChartsJY(createBody(hashMapOf("data" to Gson().toJson(map)))), object : ResultCallback<Any>() {
            override fun onFailed(code: Int, msg: String?) {
                EasyToast.DEFAULT.show(msg ?: "请求失败")
                requestEnd(-1)
            }

            override fun onSuccess(code: Int, data: Any?) {
                // Shown for any successful response, whatever data contains, including null.
                EasyToast.DEFAULT.show("操作成功")
                requestEnd()
            }

        })
    }

}
