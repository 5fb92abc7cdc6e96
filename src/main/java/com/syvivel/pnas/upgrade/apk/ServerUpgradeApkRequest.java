/*
 * Builds an upgrade request from a decoded PNAS_UPGRADE_APK_REQUEST: it copies the message and
 * transaction IDs, wraps both server descriptors in ServerUri, and reads the two optional on-off
 * switches.
 */
package com.syvivel.pnas.upgrade.apk;

import com.syvivel.pnas.base.BusinessMessageBase;
import com.syvivel.pnas.base.ServerUri;
import com.syvivel.pnas.message.pnasupgrade.PNAS_UPGRADE_APK_REQUEST;

/**
 * APK auto-upgrade information.
 */
final public class ServerUpgradeApkRequest extends BusinessMessageBase {
    /** The File Server information. */
    public ServerUri fileServer;
    /** The Registration Server information. */
    public ServerUri registerServer;

    /** Download APK switch. */
    public boolean downloadSwitch;
    /** Install APK switch. */
    public boolean installSwitch;

    /**
     * Constructor.
     * 
     * @param msg
     *            Input message.
     */
    public ServerUpgradeApkRequest(final PNAS_UPGRADE_APK_REQUEST msg) {
        setMsgID(msg.getMsgID());
        setTransactionID(msg.header.getTransactionID());
        fileServer = new ServerUri(msg.fileServer);
        registerServer = new ServerUri(msg.registerServer);
        // A switch whose field is unused keeps the default false; when it is used, only the first
        // byte counts and only the value 1 enables it, so 0 or 2 give false.
        if (msg.downloadApkSwitch.bitUse) {
            downloadSwitch = 1 == msg.downloadApkSwitch.msgValue[0];
        }
        if (msg.installApkSwitch.bitUse) {
            installSwitch = 1 == msg.installApkSwitch.msgValue[0];
        }
    }

    @Override
    public String toString() {
        // The server parts of this text come from ServerUri's own string form.
        return "ServerUpgradeApkRequest:[" + "fileServer-" + fileServer
                + ", registerServer-" + registerServer
                + ", downloadSwitch-" + downloadSwitch
                + ", installSwitch-" + installSwitch + "]";
    }
}
