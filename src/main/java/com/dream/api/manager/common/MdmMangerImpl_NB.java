/*
 * Reads CPS parameters through the platform dream_interface_service and builds the PoC
 * configuration by adding the radio's ISSI to the decrypted poc_config JSON. The ISSI comes from a
 * TFTSB manager obtained from the DSP service, and only when the DSP type is 1.
 */
package com.dream.api.manager.common;

import android.dream.DreamInterfaceManager;
import android.dsp.proxy.DspManager;
import android.dsp.proxy.EnsManager;
import android.dsp.proxy.TftsbManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * MDM 配置接口
 */
public class MdmMangerImpl_NB extends MdmMangerImpl_Default {
    protected DspManager mDspManager = null;
    protected TftsbManager mTftsbManager = null;
    protected EnsManager mEnsManager = null;
    /**
     * Field initializers run after the superclass constructor, so this relies on mContext having
     * been set by MdmMangerImpl_Default.
     */
    DreamInterfaceManager mDreamInterfaceManager = (DreamInterfaceManager) mContext.getSystemService("dream_interface_service");

    MdmMangerImpl_NB() {}

    @Override
    public String getMdmCPSParam(int uiProfile) {
        return mDreamInterfaceManager.getMdmCPSParam(uiProfile);
    }

    @Override
    public String getPocConfigInfo() {
        mDspManager = (DspManager) mContext.getSystemService("dsp_service");
        String issi = null;
        // DSP 类型为 1 时从 TFTSB 获取 ISSI
        if (mDspManager.getDspType() == 1) {
            if (mTftsbManager == null) {
                // The TFTSB manager is fetched once and reused on later calls, while the DSP
                // manager is looked up again on every call.
                mTftsbManager = mDspManager.getTftsbManager();
            }
            issi = String.valueOf(mTftsbManager.getTftsbISSI());
        }
        String configInfo = mDreamInterfaceManager.getMdmCPSParamDecrypt("poc_config");
        if (configInfo != null) {
            try {
                JSONObject configJson = new JSONObject(configInfo);
                // With DSP type other than 1, issi stays null, and org.json removes any "issi" key
                // rather than adding one. With an ISSI of 123, the JSON gains "issi" holding the
                // string "123".
                configJson.put("issi", issi);
                configInfo = configJson.toString();
            } catch (JSONException e) {
                e.printStackTrace();
                // An unparsable config gives null, while a missing config gives an empty string,
                // so callers can tell the two cases apart.
                configInfo = null;
            }
        } else {
            configInfo = "";
        }
        return configInfo;
    }

}
