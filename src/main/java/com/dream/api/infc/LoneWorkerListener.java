/*
 * Callback interface for lone-worker state changes and for the feature starting and stopping.
 */
package com.dream.api.infc;

public interface LoneWorkerListener {

	void onStateChanged(int state);
	
	void onLoneWorkerStarted();

	void onLoneWorkerStopped();
	
}
