/*
 * Holds the contact-server address and the signed-in user's UDN in static fields and starts the
 * background threads that read and change group, contact, presence and favorite data. Each worker
 * thread reads ip, port and udn when it runs and sends its request through the single OkHttpClient
 * returned by getHttpClient. initConfig must run before any fetch; clearConfig blanks the address
 * fields, and resetState cancels calls and resets the full-contact throttle and first-load flags.
 * Results come back through the threads' callbacks to PnasService listeners, not as return values.
 */
package com.syvivel.contact;

import android.text.TextUtils;

import com.syvivel.api.TrunkingGroupContact;
import com.syvivel.api.TrunkingLocalContact;
import com.syvivel.callsupport.AppSettings;
import com.syvivel.callsupport.UserSettings;
import com.syvivel.pnaslibraryapi.PnasConfigUtil;
import com.syvivel.pnaslibraryapi.https.SSLSocketClient;
import com.syvivel.service.PnasService;
import com.syvivel.utils.Logger;
import com.syvivel.xmpplib.support.CollectionUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 与 Contact Server 交互
 */

public final class ContactSync {
	
	/**
	 * The user's own UDN; an empty value makes getGroupList, addFavorite and delFavorite return
	 * without sending a request.
	 */
	public static String udn;
	public static String ip;// ContactServer IP
	public static String port;// ContactServer Port

	private static boolean syncing = false;
	private static long syncTime = 0;
	
	/**
	 * True until GroupListThread handles a successful group list response; resetState sets it back
	 * to true.
	 */
	public static boolean firstGroupLoad = true;

	private static OkHttpClient httpClient;
	/**
	 * Built on the first call and then shared: 5 s to connect, 120 s each for reads and writes,
	 * with retry on connection failure; SSLSocketClient supplies the socket setup for HTTPS.
	 */
	public static OkHttpClient getHttpClient() {
		if (httpClient == null) {
			OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS)
					.writeTimeout(120, TimeUnit.SECONDS).readTimeout(120, TimeUnit.SECONDS)
					.retryOnConnectionFailure(true);
			httpClient = SSLSocketClient.setSSLSocketFactory(builder).build();
		}
		return httpClient;
	}

	/** 使用新的联系人服务器配置信息 */
	public static void initConfig(String udn, String ip, String port) {
		// The fields are set first because the worker threads started below read them directly.
		ContactSync.udn = udn;
		ContactSync.ip = ip;
		ContactSync.port = port;

		Logger.debug("PS_HTTP", "initConfig myUdn:" + ContactSync.udn + ",Ip:" + ContactSync.ip + ",Port:" + ContactSync.port);

		// Cached groups and contacts are loaded from the database first, so a standby group is
		// chosen even before, or without, a server answer.
		TrunkingGroupContact.LoadMyGroupListFromDB();// 从本地读取联系人信息
		TrunkingLocalContact.LoadContactListFromDB(UserSettings.getUdn());

		updateStandbyGroup(TrunkingGroupContact.getMyGroupList_NoBG());

		// Network fetches start only when all three values are non-empty; otherwise only the
		// cached data is used.
		if (!TextUtils.isEmpty(udn) && !TextUtils.isEmpty(ip) && !TextUtils.isEmpty(port)) {// 参数完整
			getGroupList();// 获取用户组信息
			getContactList();// 获取联系人信息

			if(PnasConfigUtil.getInstance().getPrj3000()) {
				getAllContact(false);// 获取全联系人列表信息
			}
		}
	}

	/** 设置待激活组 */
	public static void updateStandbyGroup(List<TrunkingGroupContact> groupList) {
		// Groups with attribute 1 are never chosen. The saved group wins if it is still in the
		// list; otherwise the first eligible group is taken. Example: list [A attribute 1, B
		// attribute 3] with A saved: A is rejected, so B is stored and announced. An empty list or
		// no eligible group stores an empty string.
		TrunkingGroupContact bestGroup = null;
		if (!groupList.isEmpty()) {
			String currentSGroupGdn = UserSettings.getRawSetting("Key_StandByGroup");// 当前的待激活组
			if (!TextUtils.isEmpty(currentSGroupGdn)) {// 用上次的待激活组
				for (TrunkingGroupContact group : groupList) {
					if (currentSGroupGdn.equals(group.getGroupGdn()) && group.getGroupAttribute() != 1) {
						bestGroup = group;
						break;
					}
				}
			}

			// 没有合适组则找首组
			if (bestGroup == null) {
				for (TrunkingGroupContact group : groupList) {
					if (group.getGroupAttribute() != 1) {
						bestGroup = group;
						break;
					}
				}
			}
		}

		if (bestGroup == null) {
			UserSettings.setStringSetting("Key_StandByGroup", "");
			PnasService.getInstance().onStandByGroupEvent(new StandByGroups.StandByGroup("", TrunkingGroupContact.myVersion));
		} else {
			Logger.warn("PS_HTTP", "updateStandbyGroup " + bestGroup.getGroupGdn());
			UserSettings.setStringSetting("Key_StandByGroup", bestGroup.getGroupGdn());
			PnasService.getInstance().onStandByGroupEvent(new StandByGroups.StandByGroup(bestGroup.getGroupGdn(), TrunkingGroupContact.myVersion));
		}
	}
	
	/**
	 * Starts at -10000000 so the first call is never throttled: now minus that value is far above
	 * the 600000 ms limit.
	 */
	public static long lastAllContactTime = -10000000; // 获取全联系人的触发时间
	public static boolean allContactFinished = true; // 全联系人获取 Finish

	/** 获取全联系人列表 */
	public static void getAllContact(boolean force) {		
		if(!PnasConfigUtil.getInstance().getPrj3000()) return;

		Logger.warn("PS_HTTP", "get_AllContact ");

		// A non-forced call within 10 * 60 * 1000 = 600000 ms of the last start is refused with
		// code 2; force skips only this check, not the in-progress check below.
		if (!force && System.currentTimeMillis() - lastAllContactTime < 10 * 60 * 1000) {
			Logger.warn("PS_HTTP", "too freq " + (System.currentTimeMillis() - lastAllContactTime));
			CollectionUtils.sendEmpty(null, 2);
			PnasService.getInstance().notifyOprResponse(6, 2, "time short");
			return;
		}
		if (!allContactFinished) {
			Logger.warn("PS_HTTP", "too freq GetAllContactOprFinish false");
			CollectionUtils.sendEmpty(null, 2);
			PnasService.getInstance().notifyOprResponse(6, 2, "no finish");
			return;
		}

		// Both are set before the thread starts so a second call made meanwhile is refused;
		// AllContactThread sets allContactFinished back to true when it ends.
		allContactFinished = false;
		lastAllContactTime = System.currentTimeMillis();
		
		new AllContactThread().start();
	}

	/** 保存组成员更新信息，ex: groupUDN Version */
	public static void saveGroupMemberVersion(String groupGdn, int groupMemberVersion) {
		// Stored per group under KeyGroupMember_ followed by the group GDN.
		AppSettings.getInstance().setIntSetting("KeyGroupMember_" + groupGdn, groupMemberVersion);
	}

	/** 获取组的同步版本 */
	public static int getGroupMemberVersion(String groupGdn) {
		return AppSettings.getInstance().getIntegerSetting("KeyGroupMember_" + groupGdn);
	}

	/** 获取特定组成员信息 */
	public static void getGroupMembers(String groupGdn) {
		// A positive stored version asks for an incremental list, e.g. version 5 adds
		// /index?version=5; otherwise the full index is requested.
		int groupMemberVersion = getGroupMemberVersion(groupGdn);
		String url = "https://";
		if(!PnasConfigUtil.getInstance().getUseHttps()) url =  "http://";
		url =
						url
						+ ip
						+ ":" + port + "/groupmemberwithstatus/groups/sip:" + groupGdn + "@" + ip + ":" + port;

		if (groupMemberVersion > 0) {
			url += "/index?version=" + groupMemberVersion + " HTTP/1.1";
		} else {
			url += "/index HTTP/1.1";
		}

		getContact(groupGdn, url, false);
	}
	
	/** 获取联系人成员信息 */
	public static void getContactList() {
		String url = "https://";
		if(!PnasConfigUtil.getInstance().getUseHttps()) url =   "http://";
		url = url+ ip  + ":" + port + "/contactlist/users/sip:" + udn + "@" + ip
						+ ":" + port + "/index HTTP/1.1";

		getContact(udn, url, false);
	}

	/** 获取联系人和组的状态信息 */
	public static void getContactStatus() {
		String url = "https://";
		if(!PnasConfigUtil.getInstance().getUseHttps()) url =  "http://";
		url = url + ip  + ":" + port
						+ "/contactstatus/users/sip:" + udn + "@" + ip + ":" + port + "/index HTTP/1.1";

		// presence true makes ContactThread parse the reply as presence data and notify with code
		// 4.
		getContact(udn, url, true);
	}

	/** 获取列表信息(ContactList、GroupContactList、ContactPresence) */
	private static void getContact(String sUdn, String url, boolean presence) {
		Logger.debug("PS_HTTP", "get_Contact " + Logger.format(sUdn, url, presence, null));
		new ContactThread("PS_HTTP", url, sUdn, presence).start();
	}

	/** 获取组信息 */
	public static void getGroupList() {
		if (TextUtils.isEmpty(udn)) {
			Logger.warn("PS_HTTP", "no init");
			return;
		}

		Logger.debug("PS_HTTP", "get_GroupList ");
		new GroupListThread("PS_HTTP").start();
	}

	/** 添加收藏联系人 */
	public static void addFavorite(String sUdn, String sName) {
		if (TextUtils.isEmpty(udn)) {
			Logger.warn("PS_HTTP", "no init");
			return;
		}

		Logger.debug("PS_HTTP", "add_Favorite ");
		new AddFavoriteThread("PS_HTTP", sUdn, sName).start();
	}

	/** 删除收藏联系人 */
	public static void delFavorite(String sUdn) {
		if (TextUtils.isEmpty(udn)) {
			Logger.warn("PS_HTTP", "no init");
			return;
		}

		Logger.debug("PS_HTTP", "del_Favorite ");
		new DelFavoriteThread("PS_HTTP", sUdn).start();

	}

	/** 清除当前ContactServer的配置信息 */
	public static void clearConfig() {
		Logger.debug("PS_HTTP", "clearConfig");

		// Blanking udn makes later group and favorite calls stop at their no init check.
		udn = ip = port = "";
	}

	/** 重置同步状态 */
	public static void resetState() {
		lastAllContactTime = -10000000;
		allContactFinished = true;
		firstGroupLoad = true;
		syncing = false;

		if (httpClient != null) {
			// Cancels queued and running calls on the shared client; nothing is done if the client
			// was never built.
			httpClient.dispatcher().cancelAll();// cancel current enqueue call
		}
	}
}
