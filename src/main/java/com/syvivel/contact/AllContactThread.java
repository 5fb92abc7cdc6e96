/*
 * Downloads the full contact list with presence for the signed-in user and hands it to
 * TrunkingLocalContact_All for parsing. ContactSync.getAllContact starts this thread after setting
 * allContactFinished to false and stamping lastAllContactTime; every exit path here sets
 * allContactFinished back to true so later requests are accepted. A stored version above zero
 * turns the request into an incremental one. Results go to PnasService as contact-change codes and
 * as operation 6 responses: code 0 on success, 1 on failure.
 */
package com.syvivel.contact;

import android.os.Handler;

import com.syvivel.api.TrunkingLocalContact;
import com.syvivel.api.TrunkingLocalContact_All;
import com.syvivel.callsupport.AppSettings;
import com.syvivel.pnaslibraryapi.PnasConfigUtil;
import com.syvivel.service.PnasService;
import com.syvivel.utils.Logger;
import com.syvivel.xmpplib.support.CollectionUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

final class AllContactThread extends Thread {

    final Handler handler = null;

    AllContactThread() {
    }

    @Override
    public final void run() {
        try {
            // The last synced version is stored under a key prefixed with getZhikeId, so each
            // account keeps its own value.
            int oldVersion = AppSettings.getInstance().getIntegerSetting(AppSettings.getInstance().getZhikeId() + "Key_AllContactVersion");
            String url = "https://";
            if (!PnasConfigUtil.getInstance().getUseHttps()) url = "http://";
            url = url
                    + ContactSync.ip + ":" + ContactSync.port + "/personcontactlistwithstatus/users/sip:" + ContactSync.udn + "@" + ContactSync.ip + ":" + ContactSync.port + "/index HTTP/1.1";
            
            // A positive version is sent as a query, e.g. version 12 makes the path end in
            // /index?version=12; otherwise the full index is requested.
            if (oldVersion > 0) {
            	if(!PnasConfigUtil.getInstance().getUseHttps()) {
                    url = "http://" + ContactSync.ip + ":" + ContactSync.port + "/personcontactlistwithstatus/users/sip:" + ContactSync.udn + "@" + ContactSync.ip + ":" + ContactSync.port + "/index?version=" + oldVersion + " HTTP/1.1";
            	}
            	else {
                    url = "https://" + ContactSync.ip + ":" + ContactSync.port + "/personcontactlistwithstatus/users/sip:" + ContactSync.udn + "@" + ContactSync.ip + ":" + ContactSync.port + "/index?version=" + oldVersion + " HTTP/1.1";
            	}
            } 

            Request request = new Request.Builder().url(url).build();
            ContactSync.getHttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Putting the trigger time far in the past means the next non-forced
                    // getAllContact is not held back by the ten-minute limit after a failed fetch.
                    ContactSync.lastAllContactTime = -10000000;		// 获取全联系人的触发时间 

                    CollectionUtils.sendEmpty(handler, 1);
                    PnasService.getInstance().notifyContactChanged(8, ContactSync.udn);
                    PnasService.getInstance().notifyOprResponse(6, 1, null);

                    Logger.warn("PS_HTTP", "get_AllContact onFailure!", e);
                    call.cancel();

                    // Must be set on every exit path, or getAllContact would refuse every later
                    // call as not finished.
                    ContactSync.allContactFinished = true;
                }

                @Override
                public void onResponse(Call call, Response response) {
                	Logger.debug("PS_HTTP", "get_AllContact onResponse = " + Logger.format(response.toString()));

                    boolean retValue = false;
                    try {
                        // The body is read before the status check so that error bodies can be
                        // logged as well.
                        String result = response.body().string();
                        
                        if (ContactCache.loaded) {
                        }

                        if (response.isSuccessful()) { // 请求成功
                        	// Bodies longer than 1000 characters are logged as their first 200
                        	// characters only.
                        	if (result.length() > 1000) {
                        		Logger.warn("PS_HTTP", "get_AllContact OK: " + result.substring(0, 200));
                        	} else {
                        		Logger.warn("PS_HTTP", "get_AllContact OK: " + result);
                        	}

                            // The presence map is emptied so the parse starts from no presence
                            // entries.
                            TrunkingLocalContact.presenceMap.clear();
                            // parse returning false notifies code 4 and true notifies code 16;
                            // both count as success for operation 6.
                            if (!TrunkingLocalContact_All.parse(result)) {
                            	PnasService.getInstance().notifyContactChanged(4, ContactSync.udn);
                            } else {
                            	PnasService.getInstance().notifyContactChanged(16, ContactSync.udn);
                            }

                            CollectionUtils.sendEmpty(handler, 0);
                            PnasService.getInstance().notifyOprResponse(6, 0, null);

                            retValue = true;
                        } else {
                            Logger.debug("PS_HTTP", "get_AllContact error: " + result);
                        }
                    } catch (Exception e) {
                        Logger.debug("PS_HTTP", "get_AllContact " + e.toString());
                        e.printStackTrace();
                    }
                    // Covers both non-2xx responses and exceptions thrown while reading or parsing
                    // a 2xx body.
                    if (!retValue) {
                        ContactSync.lastAllContactTime = -10000000;		// 获取全联系人的触发时间 

                        CollectionUtils.sendEmpty(handler, 1);
                        PnasService.getInstance().notifyContactChanged(8, ContactSync.udn);
                        PnasService.getInstance().notifyOprResponse(6, 1, null);
                    }
                    call.cancel();
                    ContactSync.allContactFinished = true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug("PS_HTTP", "get_AllContact " + e.toString());

            // Reached only if the request could not be built or enqueued; unlike the callback
            // failure paths, lastAllContactTime is left as set by getAllContact.
            CollectionUtils.sendEmpty(handler, 1);
            PnasService.getInstance().notifyOprResponse(6, 1, null);
            ContactSync.allContactFinished = true;
        }
    }

}
