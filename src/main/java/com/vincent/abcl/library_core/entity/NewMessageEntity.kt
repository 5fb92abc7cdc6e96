/*
 * Gson-parsed chat message record that also acts as a MultiItemEntity, so a multi-item list
 * adapter can show it. Each property is read from its lowercase JSON key or an uppercase
 * alternate, and the fixed item type lets the adapter pick one layout for every message.
 */
package com.vincent.abcl.library_core.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "class" maps to chatClass. The time can come from "time" or from "SENDTIMESTAMP".
 * _id, id, fromid and content are var, so they can change after parsing, while the other
 * properties are fixed.
 */
class NewMessageEntity(
    @SerializedName(value = "_id",alternate = ["_ID"]) var _id: String,
    @SerializedName(value = "id",alternate = ["ID"]) var id: String,
    @SerializedName(value = "fromid",alternate = ["FROMID"]) var fromid: String,
    @SerializedName(value = "fromname",alternate = ["FROMNAME"]) val fromname: String,
    @SerializedName(value = "fromdept",alternate = ["FROMDEPT"]) val fromdept: String,
    @SerializedName(value = "fromfjtp",alternate = ["FROMFJTP"]) val fromfjtp: String,
    @SerializedName(value = "toid",alternate = ["TOID"]) val toid: String,
    @SerializedName(value = "toname",alternate = ["TONAME"]) val toname: String,
    @SerializedName(value = "todept",alternate = ["TODEPT"]) val todept: String,
    @SerializedName(value = "tofjtp",alternate = ["TOFJTP"]) val tofjtp: String,
    @SerializedName(value = "content",alternate = ["CONTENT"]) var content: String,
    @SerializedName(value = "time",alternate = ["SENDTIMESTAMP"]) val time: Long,
    @SerializedName(value = "roomid",alternate = ["ROOMID"]) val roomid: String,
    @SerializedName(value = "roomname",alternate = ["ROOMNAME"]) val roomname: String,
    @SerializedName(value = "type",alternate = ["TYPE"]) val type: String,
    @SerializedName(value = "class",alternate = ["CLASS"]) val chatClass: String,
    @SerializedName(value = "msgbh",alternate = ["MSGBH"]) val msgbh: String
) : MultiItemEntity {
    /**
     * A getter with no backing field, so it always returns 1.
     */
    private val adapterType: Int
        get() = 1

    /**
     * Passes adapterType through, so every message reports view type 1 to the adapter.
     */
    override val itemType: Int
        get() = adapterType
}
