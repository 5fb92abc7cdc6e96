/*
 * Fetches one list from the contact server with a GET to a URL that ContactSync has already built,
 * and stores the parsed result in TrunkingLocalContact. presenceOnly selects the mode: presence
 * data is parsed and code 4 is notified, or the reply is parsed as the contact list of contactUdn
 * and code 2 is notified. run only enqueues the call on the shared client, so parsing happens on
 * an OkHttp callback thread. Network failures, non-2xx replies other than 404, and exceptions
 * notify code 8 for contactUdn.
 */
package com.syvivel.contact;

import android.os.Handler;

import com.syvivel.api.TrunkingLocalContact;
import com.syvivel.service.PnasService;
import com.syvivel.utils.Logger;
import com.syvivel.xmpplib.support.CollectionUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

final class ContactThread extends Thread {

    final String url;
    final Handler handler = null;
    /**
     * Key for the parsed list and for the change notifications; ContactSync passes either a user
     * UDN or a group GDN.
     */
    final String contactUdn; 
    /**
     * True only for the contact status request from ContactSync.getContactStatus.
     */
    final boolean presenceOnly;
    
    ContactThread(String name, String url, String contactUdn, boolean presenceOnly) {
        super(name);
        this.url = url;
        this.contactUdn = contactUdn;
        this.presenceOnly = presenceOnly;
        
    }

    @Override
    public final void run() {
        try {
            final Request request = new Request.Builder().url(url).build();
            ContactSync.getHttpClient().newCall(request).enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    CollectionUtils.sendEmpty(handler, 1);
                    Logger.warn("PS_HTTP", "get_Contact onFailure!", e);
                    call.cancel();
                    
                    PnasService.getInstance().notifyContactChanged(8, contactUdn);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    Logger.debug("PS_HTTP", "get_Contact onResponse = " + Logger.format(presenceOnly, response.toString()));
                    boolean retValue = false;
                    try {
                        // The body is read before the status check so that error bodies are logged
                        // too.
                        String result = response.body().string();

                        if (response.isSuccessful()) {
                            Logger.warn("PS_HTTP", "get_Contact OK: " + result);

                            if(presenceOnly) {
                                TrunkingLocalContact.parseContactPresence(result);
                                PnasService.getInstance().notifyContactChanged(4, contactUdn);
                            } else {
                                TrunkingLocalContact.parse(contactUdn, result);
                                Logger.warn("PS_HTTP", contactUdn + " member: " +
                                                TrunkingLocalContact.getContactList(contactUdn).size());
                                PnasService.getInstance().notifyContactChanged(2, contactUdn);
                            }

                            CollectionUtils.sendEmpty(handler, 0);
                            retValue = true;
                        } else {
                            // A 404 sets retValue true so the failure notification below is
                            // skipped; only the error log is written.
                            if (response.code() == 404) {// no exist, no retry
                                retValue = true;
                            }
                            Logger.debug("PS_HTTP", "get_Contact error: "+result);
                        }
                    } catch (Exception e) {
                        Logger.debug("PS_HTTP", "get_Contact " + e.toString());
                        e.printStackTrace();
                    }
                    // Reached for non-2xx codes other than 404 and for exceptions while reading or
                    // parsing the body.
                    if (!retValue) {
                        CollectionUtils.sendEmpty(handler, 1);
                        PnasService.getInstance().notifyContactChanged(8, contactUdn);
                    }
                    call.cancel();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug("PS_HTTP", "get_Contact " + e.toString());
            CollectionUtils.sendEmpty(handler, 0);
            
            PnasService.getInstance().notifyContactChanged(8, contactUdn);
        }
    }
}
