/*
 * Keeps a process-wide camera id in a lazily created singleton, defaulting to the back camera (0).
 * readCameraIdFromConfig loads the id from an Android raw resource holding a number, stores it and
 * returns it. setCameraId stores a value directly. destroy resets the id and drops the instance,
 * so the next getInstance builds a fresh one.
 */
package com.dradarex.videoplugin.modules.camera;

import android.content.Context;
import android.content.res.Resources;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class CameraIdUtil {
    public static final int ID_CAMERA_BACK = 0;
    public static final int ID_CAMERA_FRONT = 1;
    public static final int ID_CAMERA_EXT_VM220 = 7;
    public static final int ID_CAMERA_EXT_VM680 = 10;


    private static CameraIdUtil _instance = null;

    private int mCameraId = ID_CAMERA_BACK;

    private CameraIdUtil() {
    }

    /**
     * Accepts null; an IOException is printed rather than rethrown, so one failed close does not
     * skip the closes after it.
     */
    private static void closeResource(Closeable res) {
        if (res == null) {
            return;
        }

        try {
            res.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static CameraIdUtil getInstance() {
        if (_instance == null) {
            _instance = new CameraIdUtil();
        }

        return _instance;
    }

    public void destroy() {
        if (_instance != null) {
            mCameraId = ID_CAMERA_BACK;
            _instance = null;
        }

    }

    public int getCameraId() {
        return mCameraId;
    }

    public int readCameraIdFromConfig(Context context, int configFileId) {
        StringBuilder content = new StringBuilder();
        InputStream is = null;
        InputStreamReader isr = null;
        BufferedReader reader = null;
        try {
            is = context.getResources().openRawResource(configFileId);
            isr = new InputStreamReader(is);
            reader = new BufferedReader(isr);
            String line;
            // Lines are joined with no separator, so a resource whose lines are "1" and "0" yields
            // "10".
            while ((line = reader.readLine()) != null) {
                content.append(line);
            }
        } catch (IOException e) {
            // Both failure kinds are rethrown unchecked; the finally block still closes whatever
            // streams were opened.
            throw new RuntimeException("Could not open resource: " + configFileId, e);
        } catch (Resources.NotFoundException nfe) {
            throw new RuntimeException("Resource not found: " + configFileId, nfe);
        } finally {
            closeResource(is);
            closeResource(isr);
            closeResource(reader);
        }

        // Integer.valueOf throws NumberFormatException for empty or non-numeric content, and the
        // stored id is then left unchanged.
        int cameraId = Integer.valueOf(content.toString());
        setCameraId(cameraId);
        return cameraId;
    }

    public void setCameraId(int cameraId) {
        mCameraId = cameraId;
    }
}
