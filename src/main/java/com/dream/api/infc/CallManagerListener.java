package com.dream.api.infc;

/**
 * Callbacks of the {@link CallManager}; a listener overrides the ones it needs.
 */
public abstract class CallManagerListener {

	public void onApiConnected(boolean connected) {
	}

	public void onApiDisconnected() {
	}

	public void onNbOrPhoneCallEnter(boolean inNbCall, boolean inPhoneCall) {
	}

	public void onPhoneCallEnter() {
	}

	public void onNbAndPhoneCallEnd() {
	}

	public void onPhoneCallEnd() {
	}

	public void endAllPocCall() {
	}

	public void releaseEnvironmentCall(int currentCallType) {
	}

	public void unsolNbCallStatus(int callStatus) {
	}

	public void unsolPocCallStatus(int callStatus) {
	}

	public void recordOrVideoRelease() {
	}
}
