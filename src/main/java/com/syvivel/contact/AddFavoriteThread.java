/*
 * Adds one contact to the signed-in user's favorite list on the contact server and mirrors the
 * change in the local database. run only builds a PUT request and enqueues it on the shared client
 * from ContactSync, so the result arrives later on an OkHttp callback thread, not on this thread.
 * The URL is built from the static ip, port and udn in ContactSync, so ContactSync.initConfig must
 * have run first. On success the local row is replaced and a fresh contact list fetch is started;
 * on network failure, error status or exception, listeners get code 32.
 */
package com.syvivel.contact;

import android.os.Handler;

import com.syvivel.api.TrunkingLocalContact;
import com.syvivel.callsupport.GreenDaoDatabaseUtil;
import com.syvivel.callsupport.UserSettings;
import com.syvivel.greendao.entity.TrunkingLocalContactDao;
import com.syvivel.pnaslibraryapi.PnasConfigUtil;
import com.syvivel.service.PnasService;
import com.syvivel.ui.contacts.DatabaseBusiness;
import com.syvivel.utils.Logger;
import com.syvivel.xmpplib.support.CollectionUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

final class AddFavoriteThread extends Thread {

    /**
     * UDN of the contact to add; it is sent in the request body and is also the key of the local
     * row.
     */
    final String contactUdn;
    /**
     * Display name stored in the local row once the server accepts the add.
     */
    final String contactName;
    final Handler handler = null;

    /**
     * name becomes the thread name, oper is the contact UDN and n is the display name.
     */
    AddFavoriteThread(String name, String oper, String n) {
        super(name);
        this.contactUdn = oper;
        this.contactName = n;
    }

    @Override
    public final void run() {
        try {
            String url = "https://";
            // The scheme defaults to https and switches to http only when HTTPS is off in the
            // config, read each time the thread runs.
            if (!PnasConfigUtil.getInstance().getUseHttps()) url = "http://";
            url = url
                    + ContactSync.ip + ":" + ContactSync.port + "/contactlist/users/sip:" + ContactSync.udn + "@" + ContactSync.ip + ":" + ContactSync.port + "/index/~/contactlist HTTP/1.1";
            // The body always lists exactly one UDN, so num is fixed at 1 to match.
            RequestBody body  = RequestBody.create(MediaType.parse("application/addcontacts+json;charset=\"UTF-8\""), 
                    "{\"addcontact\":" + "{\"num\":\"1\",\"contactUDN\":[\"" + contactUdn + "\"]}" + "}"); 
            Request request = new Request.Builder().url(url).put(body).build();
            // enqueue returns at once; this thread ends while the call runs on the client's
            // dispatcher.
            ContactSync.getHttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    CollectionUtils.sendEmpty(handler, 1);
                    PnasService.getInstance().notifyFavoriteContactChanged(32, contactUdn);
                    
                    Logger.warn("PS_HTTP", "add_Favorite onFailure!", e);
                    call.cancel();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    Logger.debug("PS_HTTP", "add_Favorite onResponse = " + response.toString());

                    if (response.isSuccessful()) { // 请求成功
                        Logger.debug("PS_HTTP", "add_Favorite OK: " );
                        CollectionUtils.sendEmpty(handler, 0);
                        
                        //刷新本地的快速列表信息
                        DatabaseBusiness.getInstance();
                        TrunkingLocalContactDao contactDao = GreenDaoDatabaseUtil.getInstance().getDaoSession().trunkingLocalContactDao;
                        // Deleting any existing row for this owner and contact before inserting
                        // means a repeated add never leaves two rows for the same contact; rows
                        // are scoped by gdn equal to the user's own UDN.
                        contactDao.deleteInTx(contactDao.queryBuilder()
                                .where(TrunkingLocalContactDao.Properties.gdnProperty.eq(UserSettings.getUdn()),
                                TrunkingLocalContactDao.Properties.udnProperty.eq(contactUdn)).list());
                        TrunkingLocalContact contact = new TrunkingLocalContact(contactUdn, contactName);
                        contact.setGdn(UserSettings.getUdn());
                        contactDao.insert(contact);
                        PnasService.getInstance().notifyFavoriteContactChanged(16, contactUdn);
                        
                        // Pulls the whole list from the server so in-memory data matches it, not
                        // only the single local insert.
                        ContactSync.getContactList();
                    } else {
                        response.code();

                        Logger.debug("PS_HTTP", "add_Favorite error: ");
                        CollectionUtils.sendEmpty(handler, 1);
                        PnasService.getInstance().notifyFavoriteContactChanged(32, contactUdn);
                    }
                    call.cancel();
                }
            });
        } catch (Exception e) {
            // Reached if building the URL, body or request throws, before any network call; it is
            // reported the same way as a failed add.
            e.printStackTrace();
            Logger.debug("PS_HTTP", "add_Favorite " + e.toString());
            CollectionUtils.sendEmpty(handler, 1);
            PnasService.getInstance().notifyFavoriteContactChanged(32, contactUdn);
        }
    }

}
