package com.dradarex.videoplugin.modules.rvm;

import android.content.Context;

import com.dradarex.videoplugin.callback.RVMPluginsStateCallback;
import com.dradarex.videoplugin.modules.state.FlagHolder;

/**
 * The rear-view mirror (VM680) camera of the dual-mode terminal, attached over USB. That device can't be had here:
 * this plain stand-in finds none, so it stays off and the call keeps the phone's cameras.
 */
public class RvmManager extends FlagHolder {
    public void rvmInit(Context context, RVMPluginsStateCallback callback) {
        callback.setRVMExistedState(isHasUsbRVM() ? 1 : 0);
    }

    public boolean isHasUsbRVM() {
        return false;
    }

    /** Tells the mirror that its RTSP stream started; there is no mirror here. */
    public void HRCPPReportSendRTSPStart() {
    }

    public void HRCPPReportSendRTSPStop() {
    }

    public void rvmDestroy() {
        // nothing was opened
    }
}
