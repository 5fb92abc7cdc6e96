package com.galsafen.imlibrary.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

public class VideoCommpressUtil {

    public static Locale getLocale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    /**
     * @return the folder of that name on the external storage, made when missing
     */
    public static File getSaveFolder(String folderName) {
        File folder = new File(Environment.getExternalStorageDirectory(), folderName);
        folder.mkdirs();
        return folder;
    }
}
