// Stand-in for VideoCompressor (com.vincent.videocompressor), which no registry serves. The library re-encodes with the
// device's MediaCodec encoders, which this host lacks, so the work is handed to the ffmpeg program (Debian's ffmpeg
// package) on a worker thread: the low quality scales the video down to at most 640 px on its long side and re-encodes
// it as H.264 with AAC sound into the destination file. The listener hears the start, then success or failure (also
// when ffmpeg is missing or can't read the source) on the main thread.
package com.vincent.videocompressor;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public final class VideoCompress {
    private static final String TAG = "VideoCompress";
    private static final String LOW_SCALE = "scale='if(gt(iw,ih),min(640,iw),-2)':'if(gt(iw,ih),-2,min(640,ih))'";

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
            boolean success = compress(srcPath, new File(destPath));
            main.post(() -> {
                if (success) {
                    listener.onProgress(100f);
                    listener.onSuccess();
                } else {
                    listener.onFail();
                }
            });
        }, TAG).start();
    }

    private static boolean compress(String srcPath, File dest) {
        try {
            File dir = dest.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) throw new IOException("can't make " + dir);
            Process process = new ProcessBuilder("ffmpeg", "-nostdin", "-v", "error", "-y", "-i", srcPath,
                    "-vf", LOW_SCALE, "-c:v", "libx264", "-preset", "veryfast", "-crf", "30", "-pix_fmt", "yuv420p",
                    "-c:a", "aac", "-b:a", "64k", "-movflags", "+faststart", dest.getPath())
                    .redirectErrorStream(true).start();
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            try (InputStream in = process.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) output.write(buffer, 0, n);
            }
            if (process.waitFor() == 0 && dest.length() > 0) return true;
            Log.w(TAG, "ffmpeg could not compress " + srcPath + ": " + output);
        } catch (IOException e) {
            Log.w(TAG, "ffmpeg could not run for " + srcPath, e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        dest.delete();
        return false;
    }
}
