/*
 * Wraps an output stream and, after each write, tells the callback how many bytes have passed and
 * what fraction of contentLength that is. A negative length reports -1 for every value. The write
 * is forwarded before anything is counted, so a failing write throws without sending a callback.
 */
package com.galsafen.imlibrary.core.fileHandler;

import java.io.IOException;
import java.io.OutputStream;

class ProgressOutputStream extends OutputStream {

    private long totalWritten;

    private long total;
    private final OutputStream stream;
    private final ProgressCallback listener;

    ProgressOutputStream(OutputStream stream, ProgressCallback listener, long contentLength) {
        this.stream = stream;
        this.listener = listener;
        this.total = contentLength;
    }

    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException {
        stream.write(buffer, offset, count);
        long current = total;
        if(current < 0) {
            listener.onProgressChanged(-1, -1, -1);
            return;
        }
        // count at most the buffer length
        if (count < buffer.length) {
            totalWritten = totalWritten + count;
        } else {
            totalWritten = totalWritten + buffer.length;
        }
        listener.onProgressChanged(totalWritten, current, totalWritten * 1.0f / current);
    }

    @Override
    public void write(int oneByte) throws IOException {
        stream.write(oneByte);
        long current = total;
        if(current < 0) {
            listener.onProgressChanged(-1, -1, -1);
            return;
        }
        // A single-byte write adds exactly one to the running total.
        totalWritten++;
        listener.onProgressChanged(totalWritten, current, totalWritten * 1.0f / current);
    }

    @Override
    public void close() throws IOException {
        if (stream != null) {
            stream.close();
        }
    }

    /**
     * The stream is final and set in the constructor; flush and close simply pass through to it.
     */
    @Override
    public void flush() throws IOException {
        if (stream != null) {
            stream.flush();
        }
    }
}
