package com.syvivel.pnas.agent;

import com.syvivel.api.TrunkingCallSession;
import com.syvivel.api.TrunkingGroupContact;
import com.syvivel.api.TrunkingProfileState;

/**
 * <p>
 * Interface used to report information from the agent to the client.
 * </p>
 */
public interface AgentCallback {
    /**
     * Invoked when notifying the agent current state through a code.
     * 
     * @param status
     *            An appropriate constant indicating the current agent's state.
     */
    void onStatusChanged(int status);

    /**
     * Invoked whenever the profile state has been updated.
     * 
     * @param profile
     *            The current profile state.
     */
    void onProfileStateChanged(TrunkingProfileState profile);

    /**
     * Invoked when the current call has been established.
     * 
     * @param call
     *            The current call session.
     */
    void onCallStarted(TrunkingCallSession call);

    /**
     * Invoked whenever the current call is updated.
     * 
     * @param call
     *            The current call session.
     */
    void onCallUpdated(TrunkingCallSession call);

    /**
     * Invoked when the agent ends a call or rejects an incoming call.
     * 
     * @param call
     *            Current call session.
     */
    void onCallReleased(TrunkingCallSession call);

    /**
     * Invoked whenever a new group contact list has been received.
     * 
     * @param contacts
     *            The new group contact list response.
     */
    void onGroupContactUpdate(TrunkingGroupContact contacts);

    /**
     * Invoked to report back error conditions to the connected app.
     * 
     * @param error
     *            An error code representing the particular kind of error encountered.
     */
    void onCallError(int error);
}
