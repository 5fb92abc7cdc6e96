/*
 * Field holder for one decoded frame returned by NettyUtility.decodeHeader; TcpClientHandler reads
 * its status and payload.
 */
package com.syvivel.transport;

import java.util.List;

public final class MessageFrame {
    byte ackFlag;
    short sequence;
    byte flags;
    byte status;
    short length;
    byte priority;
    byte[] payload;
    List<Integer> idList;
    int reserved;
    int sourceId;
    long timestamp;
}
