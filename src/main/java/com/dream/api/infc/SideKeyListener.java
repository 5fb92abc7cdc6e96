package com.dream.api.infc;

public interface SideKeyListener {
	/**
	 * keyCode is one of the SDK key codes 1001 to 1006 (1001 PTT, 1002 top key, 1006 channel), operation 0 press,
	 * 1 release, 2 short press, 4 long press, 5 and 6 channel up and down.
	 */
	void unsolKeyStatus(int keyCode, int operation);
}
