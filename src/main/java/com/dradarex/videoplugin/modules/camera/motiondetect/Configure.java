/*
 * Holds global motion-detection settings as static fields; only the on/off flag is kept in an
 * AtomicBoolean so its reads and writes are visible across threads, while the other settings are
 * plain mutable statics.
 */
package com.dradarex.videoplugin.modules.camera.motiondetect;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class Configure {

	private static final AtomicBoolean motionDetectFlag = new AtomicBoolean(true);
	public static boolean USE_RGB = false;
	public static boolean USE_LUMA = false;
	public static boolean SAVE_PREVIOUS = false;
	public static boolean SAVE_ORIGINAL = true;
	public static boolean SAVE_CHANGES = true;
	public static int PICTURE_DELAY = 1000;

	private Configure() {
	}
	
	public static boolean getMotionDetectFlag() {
		return motionDetectFlag.get();
	}
	
	public static void setMotionDetectFlag(boolean value) {
		motionDetectFlag.set(value);
	}
}
