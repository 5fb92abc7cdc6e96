/*
 * Fetches the signed-in user's group list from the contact server, updates the standby group, and
 * after a successful fetch sends a group info update report over TransportInstance.
 * ContactSync.getGroupList starts the thread; run only enqueues a GET on the shared client, so the
 * rest happens on an OkHttp callback thread. The stored group data version makes the request
 * incremental when it is above zero. Listeners get notifyGroupsUpdateList with 0 and the current
 * list on success, or 1 on failure, and the first success clears ContactSync.firstGroupLoad.
 */
package com.syvivel.contact;

import android.os.Handler;

import com.syvivel.api.TrunkingGroupContact;
import com.syvivel.callsupport.UserSettings;
import com.syvivel.pnas.message.msg.TransactionIDManage;
import com.syvivel.pnas.message.pnasgroupinfo.PNAS_GROUP_INFO_UPDATE_REPORT_REQUEST;
import com.syvivel.pnas.message.pnastoolkits.PnasToolKits;
import com.syvivel.pnaslibraryapi.PnasConfigUtil;
import com.syvivel.service.PnasService;
import com.syvivel.transport.TransportInstance;
import com.syvivel.utils.Logger;
import com.syvivel.xmpplib.support.CollectionUtils;
import com.syvivel.pnas.agent.dynamicgroup.GroupInfoNotifyMessage;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

final class GroupListThread extends Thread {

	final Handler handler = null;

	GroupListThread(String name) {
		super(name);
	}

	@Override
	public final void run() {
		try {
			// Read before the request so it can be compared afterwards with the value stored once
			// parsing is done.
			int oldVersion = UserSettings.getIntSettingOrZero("Key_GroupDataVersion");

			String url = "https://";
			if(!PnasConfigUtil.getInstance().getUseHttps()) url = "http://";
			url = url + ContactSync.ip
					+ ":" + ContactSync.port + "/grouplist/users/sip:" + ContactSync.udn + "@" + ContactSync.ip + ":" + ContactSync.port;

			// Example: stored version 7 gives /index?version=7; zero or below requests the full
			// list.
			if (oldVersion > 0) {
				url += "/index?version=" + oldVersion + " HTTP/1.1";
			} else {
				url += "/index HTTP/1.1";
			}

			Request request = new Request.Builder().url(url).build();
			ContactSync.getHttpClient().newCall(request).enqueue(new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {// 失败处理
					Logger.warn("PS_HTTP", "get_GroupList onFailure!", e);
					CollectionUtils.sendEmpty(handler, 1);
					call.cancel();

					PnasService.getInstance().notifyGroupsUpdateList(1, TrunkingGroupContact.myGroupList);
				}

				@Override
				public void onResponse(Call call, Response response) throws IOException {
					Logger.debug("PS_HTTP", "get_GroupList onResponse = " + response.toString());

					boolean retValue = false;
					try {
						String result = response.body().string();
						if (ContactCache.loaded) {
							String STEST = "{\n" + 
									"\t\"grouplist\":\t{\n" + 
									"\t\t\"version\":\t\"49\",\n" + 
									"\t\t\"change\":\t\"True\",\n" + 
									"\t\t\"num\":\t\"2\",\n" + 
									"\t\t\"group\":\t[{\n" + 
									"\t\t\t\t\"GDN\":\t\"32820920\",\n" + 
									"\t\t\t\t\"GName\":\t\"app_ngj20920\",\n" + 
									"\t\t\t\t\"GAttribute\":\t\"3\",\n" + 
									"\t\t\t\t\"GType\":\t\"0\"\n" + 
									"\t\t\t}, {\n" + 
									"\t\t\t\t\"GDN\":\t\"32820921\",\n" + 
									"\t\t\t\t\"GName\":\t\"app_ngj20921\",\n" + 
									"\t\t\t\t\"GAttribute\":\t\"3\",\n" + 
									"\t\t\t\t\"GType\":\t\"0\"\n" + 
									"\t\t\t}]\n" + 
									"\t}\n" + 
									"}";					
							result = STEST;
							ContactCache.loaded = false;
						}

						if (response.isSuccessful()) { // 请求成功
							// Replies longer than 1000 characters are logged as their first 100
							// characters only.
							if (result.length() > 1000) {
								Logger.warn("PS_HTTP", "get_GroupList OK: " + result.substring(0, 100));
							} else {
								Logger.warn("PS_HTTP", "get_GroupList OK: " + result);
							}

							TrunkingGroupContact.parse(result);
							// If the stored version is now above the one sent, the reply carried a
							// new list and it is printed; otherwise an empty in-memory list is
							// refilled from the database so the standby choice below still has
							// groups.
							if (UserSettings.getIntSettingOrZero("Key_GroupDataVersion") > oldVersion) {
								TrunkingGroupContact.printGroupList(TrunkingGroupContact.myGroupList);
							} else {
								if (CollectionUtils.isEmpty(TrunkingGroupContact.myGroupList))
									TrunkingGroupContact.LoadMyGroupListFromDB();
							}	
							ContactSync.updateStandbyGroup(TrunkingGroupContact.myGroupList);							

							retValue = true;
							CollectionUtils.sendEmpty(handler, 0);
							PnasService.getInstance().notifyGroupsUpdateList(0, TrunkingGroupContact.myGroupList);
							
							GroupInfoNotifyMessage.getInstance();
							Logger.warn("PnasGroupInfoNotifyMessage", "sendPnasGroupInfoUpdateReportReqMsg " + GroupInfoNotifyMessage.getInstance().transactionId);
						    // With no pending transaction, a new ID and the user's own UDN are
						    // filled in, so a report follows every successful fetch, not only one
						    // that answers a server notification.
						    if(GroupInfoNotifyMessage.getInstance().transactionId==-1)
						    {
						        GroupInfoNotifyMessage.getInstance().transactionId= TransactionIDManage.getTransactionIDValue(74);//获取一个新的TID值
						        GroupInfoNotifyMessage.getInstance().cgiUrl = UserSettings.getUdn();//通知上报时候没有cgiUrl，GroupUpdateID和cgiURl必须给一个
						    }
						    //如果transactionId不为-1
						    if( GroupInfoNotifyMessage.getInstance().transactionId!=-1)
						    {
						        //填充响应结构体
						        PNAS_GROUP_INFO_UPDATE_REPORT_REQUEST updateResponse = new PNAS_GROUP_INFO_UPDATE_REPORT_REQUEST();
						        // The report carries the transaction ID and cgiUrl as the
						        // subscriber number, with its byte length.
						        updateResponse.header.setTransactionID(GroupInfoNotifyMessage.getInstance().transactionId);
						        updateResponse.subscriberNumber.bitUse = true;
						        updateResponse.subscriberNumber.msgNumbers = GroupInfoNotifyMessage.getInstance().cgiUrl.getBytes();
						        updateResponse.subscriberNumber.msgLength = GroupInfoNotifyMessage.getInstance().cgiUrl.getBytes().length;

						        // cgiType is written as 4 bytes into groupUpdateID; if that
						        // conversion fails, the field is left unset and the report is
						        // still encoded.
						        if (PnasToolKits.int2Bytes(GroupInfoNotifyMessage.getInstance().cgiType, updateResponse.groupUpdateID.msgValue)== false)
						        {
						            Logger.debug("PnasGroupInfoNotifyMessage", "PNAS_GROUP_INFO_UPDATE_REPORT_REQUEST 消息生成失败");
						        }
						        else
						        {
						            updateResponse.groupUpdateID.bitUse = true;
						            updateResponse.groupUpdateID.msgLength = 4;
						        }

						        //将消息发送给服务器
						        byte[] encBuf = new byte[100];//长度可能不足，待分析
						        // encode writes into a fixed 100-byte buffer, and the whole buffer
						        // is sent when encode returns 1.
						        int length=updateResponse.encode(encBuf, 0);
						        if (length == 1)//编码成功
						        {
						            TransportInstance.getInstance().send(encBuf);
						        }
						        else
						        {
						            Logger.debug("PnasGroupInfoNotifyMessage", "组信息更新编码失败，发送组信息更新response失败");
						        }

						        GroupInfoNotifyMessage.getInstance().transactionId = -1;//发送后将transactionId置为-1，防止重复发送
						    }
						    else
						    {
								retValue = true;

						    }
						}else {
							Logger.debug("PS_HTTP", "get_GroupList error: "+result);
						}
					} catch (Exception e) {
						e.printStackTrace();
						Logger.debug("PS_HTTP", "get_GroupList " + e.toString());
					}
					// Failure covers non-2xx replies and exceptions during parsing or reporting;
					// the listeners still receive the current in-memory list.
					if (!retValue) {
						CollectionUtils.sendEmpty(handler, 1);
						PnasService.getInstance().notifyGroupsUpdateList(1, TrunkingGroupContact.myGroupList);
					}
					else if (ContactSync.firstGroupLoad) {
						ContactSync.firstGroupLoad = false;
					}
					call.cancel();
				}
			});

		} catch (Exception e) {
			// Reached only if the request could not be built or enqueued; reported the same way as
			// a failed fetch.
			e.printStackTrace();
			Logger.debug("PS_HTTP", "get_GroupList " + e.toString());

			PnasService.getInstance().notifyGroupsUpdateList(1, TrunkingGroupContact.myGroupList);
			CollectionUtils.sendEmpty(handler, 1);
		}
	}
}
