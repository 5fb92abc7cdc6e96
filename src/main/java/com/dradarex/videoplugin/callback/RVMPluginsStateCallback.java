/*
 * Extends the base plugin callbacks with getters and setters for an existence state and a flag
 * holder, plus a connection-state change and a camera-mode query.
 */
package com.dradarex.videoplugin.callback;

import com.dradarex.videoplugin.modules.state.FlagHolder;

public interface RVMPluginsStateCallback extends BasePluginStateCallback {
    public void setRVMExistedState(int value);

    public int getRVMExistedState();

    public void setRvmManager(FlagHolder rvmManager);

    public int getJniUseVm680Camera();

    public void changeVM680ConnectState(boolean isConnectVM680);
}
