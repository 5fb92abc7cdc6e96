/*
 * Converts queue payloads held in a PmqBean into MiddleWareMessage objects. buildMessage reads
 * only the first array element. buildMessageList turns every element into a message and sorts each
 * one, by code, into one of two lists returned under the keys "listJQ" and "listMsg". Both paths
 * pick the recipient from gid when it is non-empty and from to otherwise. For the codes sent to
 * "listMsg", the message payload is round-tripped through Gson into a MessageBean, and its groupId
 * replaces that recipient. The JSONObject overload fills only the date and the two ids.
 */
package com.galsafen.im_middleware.util;

import com.google.gson.Gson;
import com.galsafen.im_middleware.conn.MessageBean;
import com.galsafen.im_middleware.conn.PmqBean;
import com.galsafen.im_middleware.data.MiddleWareMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class MessageBuilder {

    /*
    构建消息实体
     */
    public static MiddleWareMessage buildMessage(PmqBean pmqBean) {

        MiddleWareMessage middleWareMessage = new MiddleWareMessage();
        if (pmqBean != null) {
            // Concatenating with "" turns the code into its decimal text, for example 3 becomes
            // "3". The equals checks here and in MessageUtil compare against that text.
            middleWareMessage.setCode("" + pmqBean.getData().getArray().get(0).getData().getCode());
            // Codes "1" and "3" keep the whole data object; any other code
            // takes only the message field.
            if (middleWareMessage.getCode().equals("1") || middleWareMessage.getCode().equals("3")) {
                middleWareMessage.setData(pmqBean.getData().getArray().get(0).getData());
            } else {
                middleWareMessage.setData(pmqBean.getData().getArray().get(0).getData().getMessage());
            }
            middleWareMessage.setDate(pmqBean.getData().getArray().get(0).getTime());
            middleWareMessage.setFromId(pmqBean.getData().getArray().get(0).getFrom());
            // A gid of null or "" falls back to the to field; any other gid, such as "g1", wins.
            if (pmqBean.getData().getArray().get(0).getGid() != null && pmqBean.getData().getArray().get(0).getGid().length() > 0) {
                middleWareMessage.setToId(pmqBean.getData().getArray().get(0).getGid());
            } else {
                middleWareMessage.setToId(pmqBean.getData().getArray().get(0).getTo());
            }

        }

        // A null pmqBean yields a message with no fields set, not null.
        return middleWareMessage;
    }

    /*
        构建消息实体
         */
    public static HashMap<String, List<MiddleWareMessage>> buildMessageList(PmqBean pmqBean) {

        List<MiddleWareMessage> listJQ = new ArrayList<>();
        List<MiddleWareMessage> listMsg = new ArrayList<>();
        HashMap<String, List<MiddleWareMessage>> middleWareMessageHashMap = new HashMap<>();

        // Each array element becomes exactly one message, in array order.
        for (int i = 0; i < pmqBean.getData().getArray().size(); i++) {
            MiddleWareMessage middleWareMessage = new MiddleWareMessage();
            if (pmqBean != null) {
                middleWareMessage.setCode(pmqBean.getData().getArray().get(i).getData().getCode() + "");
                middleWareMessage.setDate(pmqBean.getData().getArray().get(i).getTime());
                middleWareMessage.setFromId(pmqBean.getData().getArray().get(i).getFrom());
                if (pmqBean.getData().getArray().get(i).getGid() != null && pmqBean.getData().getArray().get(i).getGid().length() > 0) {
                    middleWareMessage.setToId(pmqBean.getData().getArray().get(i).getGid());
                } else {
                    middleWareMessage.setToId(pmqBean.getData().getArray().get(i).getTo());
                }
                // A code of "3", "14" or "24" puts the message in listMsg with only the message
                // field as data. Every other code puts it in listJQ with the whole data object.
                if (middleWareMessage.getCode().equals("3") ||
                        middleWareMessage.getCode().equals("14")  ||
                        middleWareMessage.getCode().equals("24")
                ) { //  3 调令通知 14 普通消息 24 单聊消息
                    middleWareMessage.setData(pmqBean.getData().getArray().get(i).getData().getMessage());

                    // The message object is serialized and parsed back as MessageBean only to read
                    // its groupId.
                    String json = new Gson().toJson( pmqBean.getData().getArray().get(i).getData().getMessage());
                    MessageBean messageBean = new Gson().fromJson(json,MessageBean.class);
                    // This replaces the gid/to choice made above, so for these codes the recipient
                    // is always groupId.
                    middleWareMessage.setToId(messageBean.getGroupId());
                    listMsg.add(middleWareMessage);

                } else {
                    middleWareMessage.setData(pmqBean.getData().getArray().get(i).getData());
                    listJQ.add(middleWareMessage);
                }

            }
        }
        // Both keys are always present, even when a list is empty.
        middleWareMessageHashMap.put("listJQ",listJQ);
        middleWareMessageHashMap.put("listMsg",listMsg);
        return middleWareMessageHashMap;
    }

    public static MiddleWareMessage buildMessageList(JSONObject jsonObject ) {
        MiddleWareMessage middleWareMessage = new MiddleWareMessage();

        // optLong gives 0 and optString gives "" when a key is absent, so missing fields never
        // throw here.
        middleWareMessage.setDate(jsonObject.optLong("msgTime"));
        middleWareMessage.setFromId(jsonObject.optString("formId"));
        middleWareMessage.setToId(jsonObject.optString("receiverId"));
        return middleWareMessage;
    }


    public static PmqBean buildNettyMessage(MiddleWareMessage middleWareMessage) {

        return new PmqBean();
    }
}
