package com.galsafen.imlibrary.core.fileHandler;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;

/**
 * Wraps a request body so that its upload reports progress.
 */
public class ProgressHelper {

    public static RequestBody withProgress(RequestBody body, ProgressUIListener listener) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                BufferedSink progressSink = Okio.buffer(Okio.sink(new ProgressOutputStream(sink.outputStream(), listener, contentLength())));
                body.writeTo(progressSink);
                progressSink.flush();
            }
        };
    }
}
