// Stand-in for VideoCompressor (com.vincent.videocompressor), which no registry serves. Re-encoding video needs
// the device's MediaCodec encoders, which this host lacks, so this stand-in does not shrink the video: it copies
// the source to the destination on a worker thread and reports the copy, so that the callers' jobs go on with
// the file at the destination path.
package com.vincent.videocompressor;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class VideoCompress {
    private VideoCompress() {
    }

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    public static void compressVideoLow(String srcPath, String destPath, CompressListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        listener.onStart();
        new Thread(() -> {
            boolean done;
            try {
                File dest = new File(destPath);
                File dir = dest.getParentFile();
                if (dir != null && !dir.isDirectory() && !dir.mkdirs()) throw new IOException("can't make " + dir);
                Files.copy(new File(srcPath).toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
                done = true;
            } catch (IOException | RuntimeException e) {
                done = false;
            }
            boolean success = done;
            main.post(() -> {
                if (success) {
                    listener.onProgress(100f);
                    listener.onSuccess();
                } else {
                    listener.onFail();
                }
            });
        }, "VideoCompress").start();
    }
}
