/*
 * Wraps an input stream and, after every read, reports the cumulative bytes read and that count
 * divided by the given content length. A negative length means the size is unknown: each read then
 * reports -1 for all three values and counts nothing.
 */
package com.galsafen.imlibrary.core.fileHandler;

import java.io.IOException;
import java.io.InputStream;

class ProgressInputStream extends InputStream {

    private long totalRead;
    private long total;
    private final InputStream stream;
    private final ProgressCallback listener;

    ProgressInputStream(InputStream stream, ProgressCallback listener, long contentLength) {
        this.stream = stream;
        this.listener = listener;
        this.total = contentLength;
    }

    @Override
    public int read() throws IOException {
        int read = stream.read();
        long current = total;
        if(current < 0) {
            listener.onProgressChanged(-1, -1, -1);
            return read;
        }
        // At end of stream, read returns -1, which adds nothing and sends no callback. Example:
        // with length 200, two reads of 100 report 0.5 and then 1.0.
        if (read >= 0) {   //判断是否内容读取完毕。
            totalRead++;
            listener.onProgressChanged(totalRead, current, totalRead * 1.0f / current);
        }
        return read;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int read = stream.read(buffer, offset, length);
        long current = total;
        if(current < 0) {
            listener.onProgressChanged(-1, -1, -1);
            return read;
        }
        if (read >= 0) {    //判断是否内容读取完毕。
            totalRead += read;
            listener.onProgressChanged(totalRead, current, totalRead * 1.0f / current);
        }
        return read;
    }

    /**
     * Only close is passed through here; available, skip and mark keep the InputStream defaults.
     */
    @Override
    public void close() throws IOException {
        if (stream != null) {
            stream.close();
        }
    }

}
