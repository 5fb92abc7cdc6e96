/*
 * Carries two ints, isSuccess and trunkingStack, both fixed when built and read through getters;
 * isSuccess is an int, not a boolean.
 */
package com.syvivel.pnaslibraryapi.callback;

public class StackStartSuccessCallbackEvent {
    int isSuccess;
    int trunkingStack;

    public StackStartSuccessCallbackEvent(int isSuccess, int trunkingStack) {
        this.isSuccess = isSuccess;
        this.trunkingStack = trunkingStack;
    }

    public int getIsSuccess() {
        return isSuccess;
    }

    public int getTrunkingStack() {
        return trunkingStack;
    }
}
