package com.dream.api.infc;

public interface MandownListener {

	void notifyMandownStarted();

	void notifyMandownStopped();

	/**
	 * state 0 normal, 1 pre-alert, 2 alert.
	 */
	void notifyMandownStateChange(int state);
}
