/*
 * Removes one contact from the signed-in user's favorite list on the contact server and then from
 * the local database. run builds a DELETE request with a JSON body and enqueues it on the shared
 * client from ContactSync, so the outcome is handled on an OkHttp callback thread. The URL uses
 * the static ip, port and udn in ContactSync, so initConfig must have run first. Listeners get
 * code 64 after a successful delete and code 128 on network failure, error status or exception.
 */
package com.syvivel.contact;

import android.os.Handler;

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

final class DelFavoriteThread extends Thread {

    /**
     * UDN of the contact to remove; it is sent in the body and used to find the local rows.
     */
    final String contactUdn;
    final Handler handler = null;

    DelFavoriteThread(String name, String oper) {
        super(name);
        this.contactUdn = oper;
    }

    @Override
    public final void run() {
        try {
            String url = "https://";
            if (!PnasConfigUtil.getInstance().getUseHttps()) url = "http://";
            url = url
                    + ContactSync.ip + ":" + ContactSync.port + "/contactlist/users/sip:" + ContactSync.udn + "@" + ContactSync.ip + ":" + ContactSync.port + "/index/~/contactlist HTTP/1.1";
            // The body always lists exactly one UDN, so num is fixed at 1 to match.
            RequestBody body  = RequestBody.create(MediaType.parse("application/deletecontacts+json;charset=\"UTF-8\""), 
                    "{\"deletecontact\":" + "{\"num\":\"1\",\"contactUDN\":[\"" + contactUdn + "\"]}" + "}");

            // Sent as DELETE with a body to the same contactlist path that AddFavoriteThread uses
            // for its PUT.
            Request request = new Request.Builder().url(url).delete(body).build();
            ContactSync.getHttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    CollectionUtils.sendEmpty(handler, 1);
                    PnasService.getInstance().notifyFavoriteContactChanged(128, contactUdn);

                    Logger.warn("PS_HTTP", "del_Favorite onFailure!", e);
                    call.cancel();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    Logger.debug("PS_HTTP", "del_Favorite onResponse = " + response.toString());

                    if (response.isSuccessful()) { // 请求成功
                        Logger.debug("PS_HTTP", "del_Favorite OK: ");
                        CollectionUtils.sendEmpty(handler, 0);
                        DatabaseBusiness.getInstance();
                        TrunkingLocalContactDao contactDao = GreenDaoDatabaseUtil.getInstance().getDaoSession().trunkingLocalContactDao;
                        // Removes every local row for this contact under the user's own UDN;
                        // finding no matching row is not an error.
                        contactDao.deleteInTx(contactDao.queryBuilder()
                                .where(TrunkingLocalContactDao.Properties.gdnProperty.eq(UserSettings.getUdn()),
                                TrunkingLocalContactDao.Properties.udnProperty.eq(contactUdn)).list());
                        PnasService.getInstance().notifyFavoriteContactChanged(64, contactUdn);
                    } else {
                        Logger.debug("PS_HTTP", "del_Favorite error: ");
                        CollectionUtils.sendEmpty(handler, 1);
                        PnasService.getInstance().notifyFavoriteContactChanged(128, contactUdn);
                    }
                    call.cancel();
                }
            });
        } catch (Exception e) {
            // Reached only if the request could not be built or enqueued; reported the same way as
            // a failed delete.
            e.printStackTrace();
            Logger.debug("PS_HTTP", "del_Favorite " + e.toString());
            CollectionUtils.sendEmpty(handler, 1);
            PnasService.getInstance().notifyFavoriteContactChanged(128, contactUdn);
        }
    }

}
