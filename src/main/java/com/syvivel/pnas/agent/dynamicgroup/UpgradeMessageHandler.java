/*
 * Acts on upgrade messages from the server and reports APK download outcomes back to it. For an
 * upgrade request (111) it may store the register server and pre-version account settings, then
 * either installs a valid update file or starts a version check. With only the download switch on
 * it just starts a check. It then replies and calls invokeCallback. For a download result (113) it
 * sends a report under a new transaction id without calling the callback. Message 114 is only
 * logged, 112 is ignored and unknown ids are logged. Version-check request ids come from one
 * static counter shared by every instance.
 */
package com.syvivel.pnas.agent.dynamicgroup;

import android.content.Context;
import android.text.TextUtils;

import com.syvivel.callsupport.AppSettings;
import com.syvivel.pnas.message.msg.TransactionIDManage;
import com.syvivel.pnas.message.pnasupgrade.PNAS_DOWNLOAD_APK_REPORT;
import com.syvivel.pnas.message.pnasupgrade.PNAS_UPGRADE_APK_RESPONSE;
import com.syvivel.pnas.base.BusinessMessageBase;
import com.syvivel.pnas.upgrade.apk.ServerUpgradeApkRequest;
import com.syvivel.pnas.upgrade.info.ApkDownloadInfo;
import com.syvivel.service.PnasService;
import com.syvivel.transport.TransportInstance;
import com.syvivel.utils.Logger;
import com.syvivel.version.MicroVersionUtil;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Handles APK upgrade requests from the server and reports download results.
 */
public final class UpgradeMessageHandler extends AgentMessageBase {

    private static final String LOG_TAG = "PnasUpgradeMessage";
    /**
     * Starts at 100, so the first incrementAndGet yields 101; being atomic, concurrent callers get
     * distinct ids.
     */
    private static final AtomicInteger requestIdCounter = new AtomicInteger(100);

    public UpgradeMessageHandler(Context context,
                                 PnasService pnasService, boolean ackRequired) {
        super(context, pnasService, ackRequired);
    }

    @Override
    public final void handleMessage(int messageId, BusinessMessageBase message) {
        switch (messageId) {
            case 114: {
                Logger.c(LOG_TAG, "SERVER_DOWNLOAD_APK_REPORT_ACK_RESPONSE");
            }
            break;
            case 111: {
                ServerUpgradeApkRequest serverUpgradeRequest = (ServerUpgradeApkRequest) message;
                Logger.b(LOG_TAG, "serverUpgradeRequest:" + serverUpgradeRequest.toString());
                // installSwitch takes precedence: when both switches are set, only the install
                // path runs.
                if (serverUpgradeRequest.installSwitch) {
                    // A port of 0 passes; only a null or empty address or a negative port is
                    // rejected.
                    if (!TextUtils.isEmpty(serverUpgradeRequest.registerServer.ipv4) && serverUpgradeRequest.registerServer.port >= 0) {
                        String versionServer = serverUpgradeRequest.registerServer.ipv4 + ":" + serverUpgradeRequest.registerServer.port;
                        // These settings are stored before the file server is checked, so they
                        // persist even when nothing is installed or downloaded.
                        AppSettings.getInstance().setStringSetting("pre_version_preset_server", versionServer);
                        AppSettings.getInstance().setBooleanSetting("pre_version_account_import", true);
                        AppSettings.getInstance().setStringSetting("pre_version_account_zhike", AppSettings.getInstance().getZhikeId());

                        // An already valid update file skips the download request and is installed.
                        if (MicroVersionUtil.getInstance().isUpdateFileValid(context)) {
                            MicroVersionUtil.getInstance().installMicroVersion(context);
                            Logger.b(LOG_TAG, "call install apk success.");
                        } else if (!TextUtils.isEmpty(serverUpgradeRequest.fileServer.ipv4) && serverUpgradeRequest.fileServer.port >= 0) {
                            // The variable is reused, so checkVersion receives the file server
                            // address, not the register server.
                            versionServer = serverUpgradeRequest.fileServer.ipv4 + ":" + serverUpgradeRequest.fileServer.port;
                            int requestId = requestIdCounter.incrementAndGet();
                            // The final true marks the install path; the download-only path passes
                            // false.
                            MicroVersionUtil.getInstance().checkVersion(context, versionServer, requestId, true);
                        } else {
                            Logger.b(LOG_TAG, "version server is null");
                        }
                    } else {
                        Logger.b(LOG_TAG, "register server is null");
                    }
                } else if (serverUpgradeRequest.downloadSwitch) {
                    if (!TextUtils.isEmpty(serverUpgradeRequest.fileServer.ipv4) && serverUpgradeRequest.fileServer.port >= 0) {
                        String versionServer = serverUpgradeRequest.fileServer.ipv4 + ":" + serverUpgradeRequest.fileServer.port;
                        int requestId = requestIdCounter.incrementAndGet();
                        MicroVersionUtil.getInstance().checkVersion(context, versionServer, requestId, false);
                    } else {
                        Logger.b(LOG_TAG, "version server is null");
                    }
                }
                // The reply has no result field and is sent whatever the switches and address
                // checks decided.
                PNAS_UPGRADE_APK_RESPONSE response = new PNAS_UPGRADE_APK_RESPONSE();
                response.header.setTransactionID(transactionId);
                byte[] buf = new byte[100];
                int encodeResult = response.encode(buf, 0);
                if (encodeResult == 1) {
                    TransportInstance.getInstance().send(buf);
                } else {
                    Logger.e(LOG_TAG, "升级信息编码失败，发送升级信息response失败");
                }
                invokeCallback();
            }
            break;
            case 113: {
                ApkDownloadInfo apkDownInfo = (ApkDownloadInfo) message;
                // The report gets its own transaction id from TransactionIDManage for code 130
                // instead of the handler's transactionId.
                apkDownInfo.setTransactionID(TransactionIDManage.getTransactionIDValue(130));
                PNAS_DOWNLOAD_APK_REPORT request = new PNAS_DOWNLOAD_APK_REPORT();
                request.header.setTransactionID(apkDownInfo.getTransactionID());
                // The URL field stays unset when the download URL is null or empty.
                if (!TextUtils.isEmpty(apkDownInfo.downloadUrl)) {
                    request.subscriberNumber.bitUse = true;
                    request.subscriberNumber.strMsgValue = apkDownInfo.downloadUrl;
                }
                request.cause.bitUse = true;
                request.cause.msgValue = apkDownInfo.downloadStatus;
                byte[] buf = new byte[100];
                int encodeResult = request.encode(buf, 0);
                // Unlike message 111, this branch never calls invokeCallback, whether or not the
                // encode succeeds.
                if (encodeResult == 1) {
                    TransportInstance.getInstance().send(buf);
                } else {
                    Logger.e(LOG_TAG, "Failed to encode msg of create dynamic group");
                }
            }
            break;
            // Listed so that it does not reach the unknown-id log.
            case 112: {
                // nothing to do.
            }
            break;
            default:
                Logger.e(LOG_TAG, "msgBodyToAgent -> Not Found: " + messageId);
                break;
        }
    }
}
