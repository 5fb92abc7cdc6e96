package com.galsafen.imlibrary.util;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class Util {

    /**
     * Appends the text to the app's log file (log.txt in its external files folder).
     */
    public static void writeFile(Context context, String text) {
        try (FileWriter writer = new FileWriter(new File(context.getExternalFilesDir(null), "log.txt"), true)) {
            writer.write(text);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
