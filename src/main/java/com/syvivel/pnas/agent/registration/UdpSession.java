/*
 * Static wrappers around native pjsua calls that create, address and destroy the RTP/RTCP UDP
 * sockets for media, where media type 1 is audio and 2 is video. Two static flags record which
 * sockets exist, so destroySockets only destroys those. Each call returns true only on a native
 * status of 0.
 */
package com.syvivel.pnas.agent.registration;

import com.syvivel.transport.TransportInstance;
import com.syvivel.pnas.message.msg.IPAddressStyleChange;
import com.syvivel.utils.Logger;

import org.pjsip.pjsua.pjsua;
import org.pjsip.pjsua.pnas_remote_addr_info;
import org.pjsip.pjsua.pnas_socket_info;

public final class UdpSession {
    public static boolean audioSocketCreated = false;
    public static boolean videoSocketCreated = false;

    public static boolean createAudioSocket() {
        final String ag_udpsession_tag = "PnasUDPSession";

        pnas_socket_info stAudioSockInfo = new pnas_socket_info();
        // media type 1: audio
        stAudioSockInfo.setMedia_type(1L);
        // The local IPv4 field is filled from TransportInstance's remote address, turned into an
        // integer by IPAddressStyleChange.
        stAudioSockInfo.setLocal_ip4(IPAddressStyleChange.stringIP2integer(TransportInstance.getInstance().getRemoteAddress()));

        int status = pjsua.pnas_create_udp_rtp_rtcp_sock(stAudioSockInfo);

        if (status != 0) {
            Logger.e(ag_udpsession_tag, "create audio UDPSocket failed, the status:" + status);
        } else {
            // The flag is set only on success, so a socket whose creation failed is never
            // destroyed later.
            audioSocketCreated = true;
        }

        return (0 == status);
    }

    public static boolean setRemoteUdpInfo(String udn, String dst_ip, int dst_port) {
        final String ag_udpsession_tag = "PnasUDPSession";

        pnas_remote_addr_info stAudioUdpInfo = new pnas_remote_addr_info();
        stAudioUdpInfo.setMedia_type(1L);
        stAudioUdpInfo.setRemote_ip(pjsua.pj_str_copy(dst_ip));
        stAudioUdpInfo.setRemote_rtp_port(dst_port);
        // RTCP uses the port after RTP, e.g. 5000 and 5001.
        stAudioUdpInfo.setRemote_rtcp_port(dst_port + 1);

        Logger.i(ag_udpsession_tag, "udnWithHomeid: " + udn + " ip: " + dst_ip + " port: " + dst_port);

        int status = pjsua.pnas_set_remote_udp_info(pjsua.pj_str_copy(udn), stAudioUdpInfo);

        if (status != 0) {
            Logger.e(ag_udpsession_tag, "setRemoteUDPInfo failed, the status:" + status);
        }

        return (0 == status);
    }

    public static boolean destroySockets() {
        final String ag_udpsession_tag = "PnasUDPSession";

        // Stays -1 when no socket was created, making the result false; when both sockets are
        // destroyed, the video status decides the result.
        int status = -1;
        if (audioSocketCreated) {
            status = pjsua.pnas_destory_udp_rtp_rtcp_sock(1L);

            if (status != 0) {
                Logger.e(ag_udpsession_tag, "destory audioUDPSocket failed, the status:" + status);
            }
            // Cleared even when destruction fails, so it is not retried.
            audioSocketCreated = false;
        }

        if (videoSocketCreated) {
            // media type 2: video
            status = pjsua.pnas_destory_udp_rtp_rtcp_sock(2L);

            if (status != 0) {
                Logger.e(ag_udpsession_tag, "destory videoUDPSocket failed, the status:" + status);
            }
            videoSocketCreated = false;
        }

        return (0 == status);
    }
}
