package com.dream.api.manager.common;

import android.content.Context;

import com.dream.api.infc.MdmManger;
import com.dream.api.manager.SDKManager;

/**
 * MDM settings live in the NB radio's firmware; elsewhere there are none.
 */
class MdmMangerImpl_Default implements MdmManger {
    protected Context mContext = SDKManager.getApplicationContext();

    MdmMangerImpl_Default() {
    }

    @Override
    public String getMdmCPSParam(int uiProfile) {
        return null;
    }

    @Override
    public String getPocConfigInfo() {
        return null;
    }
}
