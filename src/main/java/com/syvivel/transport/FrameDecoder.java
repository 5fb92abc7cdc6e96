/*
 * Splits the inbound TCP byte stream into whole frames for TcpClientHandler. A frame starts with a
 * 4-byte marker equal to magic, and within its 10-byte header, byte 6 counts 4-byte ids and bytes
 * 8–9 give a length, from which the frame size follows.
 */
package com.syvivel.transport;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;

import java.util.List;

public final class FrameDecoder extends ByteToMessageDecoder {
    private final long magic;
    private final int headerLength;

    public FrameDecoder() {
        this.headerLength = 10;
        this.magic = 2855597755L;
    }

    @Override
    protected final void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out)
            throws Exception {
        if (in.readableBytes() < headerLength) {
            return;
        }
        // When more than 2048 bytes are buffered, all of them are dropped, including any partial
        // or complete frames among them.
        if (in.readableBytes() > 2048) {
            in.skipBytes(in.readableBytes());
            return;
        }
        core(ctx, in, out);
    }

    private void core(ChannelHandlerContext ctx, ByteBuf in, final List<Object> out) {
        int frameStart;
        // 找到起始字节
        do {
            frameStart = in.readerIndex();
            in.markReaderIndex();
            // Scans one byte at a time until the marker matches; bytes before it are discarded,
            // and the scan stops once fewer than headerLength bytes remain.
            if (in.readUnsignedInt() == this.magic) {
                break;
            } else {
                in.resetReaderIndex();
                in.readByte();
                // 进行长度判断
                if (in.readableBytes() < headerLength) {
                    return;
                }
            }
        } while (true);

        in.readByte();
        in.readByte();
        int idCount = in.readUnsignedByte();
        in.readByte();
        int serviceLength = in.readUnsignedShort();
        //验证len
        final int expectLength = serviceLength + 2 + 4 + 8 + idCount * 4;
        final int availableLength = in.readableBytes();
        // Rewinds to the marker so that an incomplete frame stays buffered for the next decode
        // call. Example: serviceLength 20 and idCount 2 give 20+2+4+8+8 = 42 bytes after the
        // header, so the frame is 52 bytes.
        in.readerIndex(frameStart);
        if (availableLength < expectLength) {
            return;
        }

        final int frameLength = expectLength + headerLength;
        // 识别完成，解析包
        out.add(in.readRetainedSlice(frameLength));
    }
}
