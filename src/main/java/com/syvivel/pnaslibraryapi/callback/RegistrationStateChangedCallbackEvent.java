/*
 * Pairs an account id with its TrunkingProfileState and writes a fixed debug line through Logger
 * every time one is built.
 */
package com.syvivel.pnaslibraryapi.callback;

import com.syvivel.api.TrunkingProfileState;
import com.syvivel.utils.Logger;

public class RegistrationStateChangedCallbackEvent {

    int accountId;
    TrunkingProfileState profileState;

    public RegistrationStateChangedCallbackEvent(int accountId, TrunkingProfileState profileState) {
        // The log message carries no values, only the class tag and a fixed text.
        Logger.d("RegistrationStateChangedCallbackEvent", "new ");
        this.accountId = accountId;
        this.profileState = profileState;
    }

    public int getAccountId() {
        return accountId;
    }

    public TrunkingProfileState getProfileState() {
        return profileState;
    }
}
