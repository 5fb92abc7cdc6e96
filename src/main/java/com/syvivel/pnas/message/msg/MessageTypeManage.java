/*
 * Maps PNAS message-type codes to their constant names for logging. The byte-array overload takes
 * the code from index 2, the position where PNAS_HEADER keeps MessageType when a header starts at
 * offset 0, and passes it to the int overload. Any code without a case yields a fixed fallback
 * string.
 */
package com.syvivel.pnas.message.msg;

public class MessageTypeManage {

	public static String getStringMsgType(byte[] msgBuffer) {
		// A null buffer or one shorter than 3 bytes returns "ERR BUF" instead of a type name.
		if (msgBuffer != null && msgBuffer.length >= 3) {
			// Masking with 0xFF reads the byte as 0 to 255, so it is compared against the unsigned
			// codes below.
			int msgType = msgBuffer[2] & 0xFF;
			return getStringMsgType(msgType);
		}
		return "ERR BUF";
	}

	/**
	 * 返回消息类型字符串表达量
	 */
	public static String getStringMsgType(int msgType) {
		// Cases are grouped by procedure rather than sorted numerically, and each request code is
		// followed by its response code.
		switch (msgType) {
			//网呼注册
			case 0x01:
				return "ID_PNAS_MSG_TRUNKING_REGISTER_REQUEST";
			case 0x02:
				return "ID_PNAS_MSG_TRUNKING_REGISTER_ACCEPT";
			case 0x03:
				return "ID_PNAS_MSG_TRUNKING_REGISTER_REJECT";
			case 0x04:
				return "ID_PNAS_MSG_TRUNKING_REGISTER_COMPLETE";

				//网呼去注册
			case 0x05:
				return "ID_PNAS_MSG_TRUNKING_DEREGISTER_REQUEST";
			case 0x06:
				return "ID_PNAS_MSG_TRUNKING_DEREGISTER_ACCEPT";

				//呼叫
			case 0x07:
				return "ID_PNAS_MSG_CALL_REQUEST";
			case 0x08:
				return "ID_PNAS_MSG_CALL_ACCEPT";
			case 0x09:
				return "ID_PNAS_MSG_CALL_COMPLETE";
			case 0x0A:
				return "ID_PNAS_MSG_CALL_PROCEEDING";
			case 0x0B:
				return "ID_PNAS_MSG_CALL_CONFIRMED";
			case 0x0C:
				return "ID_PNAS_MSG_CALL_REJECT";
			case 0x0D:
				return "ID_PNAS_MSG_CALL_CONNECT";
			case 0x0E:
				return "ID_PNAS_MSG_CALL_CONNECT_ACK";
			case 0x0F:
				return "ID_PNAS_MSG_CALL_ALERTING";

				//Kill, Stun or Revive
			case 0x1F:
				return "ID_PNAS_MSG_KILL_STUN_REVIVE_REQUEST";
			case 0x20:
				return "ID_PNAS_MSG_KILL_STUN_REVIVE_RESPONSE";

				//Call Release
			case 0x12:
				return "ID_PNAS_MSG_CALL_RELEASE_REQUEST";
			case 0x13:
				return "ID_PNAS_MSG_CALL_RELEASE_RESPONSE";

				//心跳
			case 0x46:
				return "ID_PNAS_MSG_HEARTBEAT_REQUEST";
			case 0x47:
				return "ID_PNAS_MSG_HEARTBEAT_RESPONSE";

			case 0x48:
				return "ID_PNAS_MSG_GROUP_INFO_NOTIFY_REQUEST";
			case 0x49:
				return "ID_PNAS_MSG_GROUP_INFO_NOTIFY_RESPONSE";

				//group信息上报
			case 0x4A:
				return "ID_PNAS_MSG_GROUP_INFO_UPDATE_REPORT_REQUEST";
			case 0x4B:
				return "ID_PNAS_MSG_GROUP_INFO_UPDATE_REPORT_RESPONSE";

				//group注册成功通知
			case 0x4C:
				return "ID_PNAS_MSG_GROUP_AFFILIATION_NOTIFY_REQUEST";
			case 0x4D:
				return "ID_PNAS_MSG_GROUP_AFFILIATION_NOTIFY_RESPONSE";
			
				//网络配置通知
			case 0x72:
				return "ID_PNAS_MSG_USER_CONFIG_NOTIFY_REQUEST";
			case 0x73:
				return "ID_PNAS_MSG_USER_CONFIG_NOTIFY_RESPONSE";

				//重组通知
			case 0x74:
				return "ID_PNAS_MSG_USER_REGROUP_REQUEST";
			case 0x75:
				return "ID_PNAS_MSG_USER_REGROUP_RESPONSE";

				//网络配置通用
			case 0x55:
				return "ID_PNAS_MSG_TRUNKING_CONFIG_UPDATE_REQUEST";
			case 0x56:
				return "ID_PNAS_MSG_TRUNKING_CONFIG_UPDATE_RESPONSE";

				//未授权
			case 0x52:
				return "ID_PNAS_MSG_TRUNKING_UNAUTHENTICATED";
				
				//短数据
			case 0x42:
				return "ID_PNAS_MSG_MESSAGE_REQUEST";
			case 0x43:
				return "ID_PNAS_MSG_MESSAGE_RESPONSE";
				
				//能力上报
			case 0x78:
				return "ID_PNAS_MSG_UE_CAPABILITY_NOTIFY_REQUEST";
			case 0x79:
				return "ID_PNAS_MSG_UE_CAPABILITY_NOTIFY_RESPONSE";

				//注册重组更新上报
			case 0x7A:
				return "ID_PNAS_MSG_REG_GROUP_UPDATE_REPORT_REQEUST";
			case 0x7B:
				return "ID_PNAS_MSG_REG_GROUP_UPDATE_REPORT_RESPONSE";
			// Any code not listed, including a masked byte from a short header, maps to this
			// fallback text.
			default:
				return "UNKNOW MESSAGE TYPE";
		}
	}

}
