package com.syvivel.pnas.agent.call;

/**
 * call event listener
 */
public interface CallEventListener {

	/**
	 * change resolution
	 * @param resolution new resolution value
	 */
	void onResolutionChanged(int resolution);

    /**
     * change rate
     * @param rate new rate value
     */
    void onRateChanged(int rate);

}
