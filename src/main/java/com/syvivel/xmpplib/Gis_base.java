/*
 * Base for the position-service payloads, which travel as Jive properties on an XMPP message.
 * new_Gis is the receiving entry point: it reads the MsgType property, builds the matching
 * subclass, then records the sender with its domain stripped. Subclasses set msgType through
 * setMsgType and add their own properties in toXML before calling this toXML, which writes MsgType
 * last and serializes.
 */
package com.syvivel.xmpplib;

import com.syvivel.xmpplib.support.CollectionUtils;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.jiveproperties.packet.JivePropertiesExtension;

public abstract class Gis_base extends JivePropertiesExtension {

	public static final String Field_MsgText = "MsgText";
	public static final String Field_MsgType = "MsgType";

	/** 地理位置消息 */
	public static final String MsgType_GISMsg_Send = "1";
	/** 订阅请求 */
	public static final String MsgType_Subscribe = "2";
	/** 退订请求 */
	public static final String MsgType_UnSubscribe = "3";
	/** 订阅请求 应答 */
	public static final String MsgType_Subscribe_ACK = "4";
	/** 退订请求 应答 */
	public static final String MsgType_UnSubscribe_ACK = "5";

	/** 用户离线期间数据 */
	public static final String MsgType_OffLineData = "45";
	/** 用户离线期间 数据 应答 */
	public static final String MsgType_OffLineData_ACK = "46";

	/**
	 * Returns null for a null message, a message without the Jive properties extension, an empty
	 * type, or a type with no case below, such as "45".
	 */
	public static Gis_base new_Gis(Message message) {
		if (message == null)
			return null;
		JivePropertiesExtension properties = (JivePropertiesExtension) message
				.getExtension("http://www.jivesoftware.com/xmlns/xmpp/properties");
		if (properties == null)
			return null;
		Gis_base gis = null;
		String mtype = (String) properties
				.getProperty(Gis_base.Field_MsgType);
		if (CollectionUtils.isEmpty(mtype))
			return null;
		// For example, MsgType "3" yields a Gis_Subscribe whose type is UnSubscribe.
		switch (mtype) {
			case Gis_base.MsgType_Subscribe:
			case Gis_base.MsgType_UnSubscribe:
				gis = new Gis_Subscribe(properties);
				break;
			case Gis_base.MsgType_Subscribe_ACK:
			case Gis_base.MsgType_UnSubscribe_ACK:
				gis = new SubscribeAckMessage(properties);
				break;
			case MsgType_OffLineData_ACK:
				gis = new ResultMessage(properties);
				break;
			case MsgType_GISMsg_Send:
				gis = new Gis_Gis(properties);
				break;
		}
		if (gis != null)
			gis.setFromUer(CollectionUtils.stripDomain(String.valueOf(message.getFrom())));
		return gis;
	}

	private String fromUer;

	private String msgType;

	private void setFromUer(String fromUer) {
		this.fromUer = fromUer;
	}

	/** 发送者 */
	public String getFromUer() {
		return fromUer;
	}
	/** 消息类型 */
	public String getMsgType() {
		return msgType;
	}

	@Override
	public String toString() {
		// A sender u1 with type "1" gives "fromUer=u1;msgType=1;". Empty or null fields are
		// omitted.
		String s = "";
		if (!CollectionUtils.isEmpty(fromUer))
			s += "fromUer=" + fromUer + ";";
		if (!CollectionUtils.isEmpty(msgType))
			s += "msgType=" + msgType + ";";
		return s;
	}

	protected void setMsgType(String msgType) {
		this.msgType = msgType;
	}

	/**
	 * MsgType is written on every serialization, overwriting any value a subclass set under the
	 * same key.
	 */
	@Override
	public synchronized CharSequence toXML(String enclosingNamespace) {
		super.setProperty(Gis_base.Field_MsgType, getMsgType());
		return super.toXML(enclosingNamespace);
	}
}
