/*
 * Keeps one process-wide wrapper around the MediaManager singleton and initialises that manager
 * once, on first access. Callers get the wrapper through getInstance and then use its public
 * mediaManager field and its two state flags.
 */
package com.syvivel.media;

import android.content.Context;
import android.os.Environment;

import com.syvivel.utils.Logger;
import com.support.mms.camera.MediaManager;

import java.io.File;

public final class MediaManagerUtil {

    private final boolean enabled = false;
    private static MediaManagerUtil instance;

    public final MediaManager mediaManager;

    /**
     * Storage paths are resolved once, when the single instance is built, from the external
     * storage locations available at that moment.
     */
    private final String videoDirectory =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) +
                    File.separator + "Video";

    /**
     * Public, mutable and unsynchronised flags; callers read and set them directly on the shared
     * instance.
     */
    public boolean isCaptureEnabled = false;
    public boolean isPreviewing = false;

    private final String demoAudioPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/camera_demo.aac";
    private final String pocVideoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/camera_poc.mp4";


    private MediaManagerUtil(Context context) {
        mediaManager = MediaManager.getInstance();
        Logger.log("VM580MediaManagerUtil", "MediaManagerUtil mMediaManager.init");
        mediaManager.init(context, true);
    }


    /**
     * Synchronized so that concurrent first calls build only one instance; the context is used
     * only on that first call, and later calls ignore their argument.
     */
    public static synchronized MediaManagerUtil getInstance(Context context) {
        if (instance == null) {
            instance = new MediaManagerUtil(context);
        }

        return instance;
    }

}
