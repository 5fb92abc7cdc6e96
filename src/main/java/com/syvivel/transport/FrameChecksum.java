package com.syvivel.transport;

import java.util.zip.CRC32;

/** The check value of a frame's content: its CRC-32. */
final class FrameChecksum {
    private FrameChecksum() {
    }

    static int checksum(byte[] content) {
        CRC32 crc = new CRC32();
        crc.update(content);
        return (int) crc.getValue();
    }
}
