/*
 * Subscribe or unsubscribe request carrying targets split into two lists. Entries flagged isGdn go
 * to gdnDataList and are sent in the MsgGroup property; the rest go to udnDataList and are sent in
 * MsgText. The outgoing constructors derive the message type from Gis_Type. The receiving
 * constructor reads MsgType and rebuilds both lists with SubscribeData's ACK-format parsers.
 */
package com.syvivel.xmpplib;

import com.syvivel.xmpplib.support.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smackx.jiveproperties.packet.JivePropertiesExtension;

public class  Gis_Subscribe extends Gis_base {

	public static final String Field_MsgGroup = "MsgGroup";

	/**
	 * Stays null until the first non-GDN entry is added or parsed.
	 */
	List<SubscribeData> udnDataList;

	List<SubscribeData> gdnDataList;

	Gis_Type type;

	public enum Gis_Type {
		Subscribe, UnSubscribe
	}

	/**
	 * The setMsgType override derives type from the received MsgType, so "2" gives Subscribe and
	 * anything else gives UnSubscribe.
	 */
	Gis_Subscribe(JivePropertiesExtension properties)
	{
		super();
		setMsgType((String) properties.getProperty( Field_MsgType));
		setUdnGdn((String)properties.getProperty( Field_MsgText),(String)properties.getProperty( Field_MsgGroup));
	}
	/**
	 * Null entries in datalist are skipped by addData.
	 */
	public Gis_Subscribe(Gis_Type type, List<SubscribeData> datalist) {
		this.type = type;
		setMsgType((type == Gis_Type.Subscribe ? MsgType_Subscribe : MsgType_UnSubscribe));
		if (datalist != null && !datalist.isEmpty()) {
			for (int i = 0; i < datalist.size(); i++) {
				addData(datalist.get(i));
			}
		}
	}

	public Gis_Subscribe(Gis_Type type, SubscribeData data) {
		this.type = type;
		setMsgType((type == Gis_Type.Subscribe ? MsgType_Subscribe : MsgType_UnSubscribe));
		addData(data);
	}

	/**
	 * Routes each entry by isGdn and creates the target list on first use. A null entry is
	 * ignored.
	 */
	private void addData(SubscribeData subdata) {
		if (subdata != null) {
			if (subdata.isGdn) {
				if (gdnDataList == null)
					gdnDataList = new ArrayList<>();
				gdnDataList.add(subdata);
			} else {
				if (udnDataList == null)
					udnDataList = new ArrayList<>();
				udnDataList.add(subdata);
			}
		}
	}

	private String getMsgGroup() {
		return SubscribeData.toSubStr(gdnDataList);
	}

	private String getMsgText() {
		return SubscribeData.toSubStr(udnDataList);
	}

	private void setUdnGdn(String udnlist, String gdnlist){
		if ( !CollectionUtils.isEmpty(udnlist)) {
			udnDataList = SubscribeData.fromACKStr_UdnList(udnlist);
		}
		if ( !CollectionUtils.isEmpty(gdnlist)) {
			gdnDataList = SubscribeData.fromACKStr_GdnList(gdnlist);
		}
	}

	public List<SubscribeData> getGdnDataList() {
		return gdnDataList;
	}

	public Gis_Type getType() {
		return type;
	}

	public List<SubscribeData> getUdnDataList() {
		return udnDataList;
	}

	/**
	 * Any value other than "2", including null or an ACK code, maps to UnSubscribe, which keeps
	 * type consistent with msgType whichever constructor ran.
	 */
	@Override
	protected void setMsgType(String msgtype) {
		super.setMsgType(msgtype);
		this.type = MsgType_Subscribe.equals(msgtype) ? Gis_Type.Subscribe : Gis_Type.UnSubscribe;
	}

	/**
	 * A null or empty list adds no property, so a request holding only GDN entries carries no
	 * MsgText.
	 */
	public synchronized CharSequence toXML(String enclosingNamespace) {
		super.setProperty(Gis_base.Field_MsgType, getMsgType());
		if (udnDataList != null && !udnDataList.isEmpty())
			super.setProperty(Gis_base.Field_MsgText, getMsgText());
		if (gdnDataList != null && !gdnDataList.isEmpty())
			super.setProperty(Gis_Subscribe.Field_MsgGroup, getMsgGroup());
		return super.toXML(enclosingNamespace);
	}
}
