/*
 * Toggle option for bitrate auto-fit. Its flag is loaded from PnasConfigUtil when the object is
 * created, each apply flips it, writes it back and shows a toast, and isChecked feeds the list's
 * switch.
 */
package com.syvivel.hidefunction;

import com.syvivel.pnaslibraryapi.PnasConfigUtil;
import com.syvivel.utils.ToastUtil2;

/**
 * Bitrate_Autofit: 码率自适应开关
 */
final class HideFunctionActivity$2 extends HideFunctionOption.ToggleOption {
    final HideFunctionActivity activity;
    //码率自适应开关状态
    boolean bitrateFlag;

    {
        //开关默认的状态
        bitrateFlag = PnasConfigUtil.getInstance().getBitrateFlag();
    }
    HideFunctionActivity$2(HideFunctionActivity activity, String name, String... items) {
        super(name, items);
        this.activity = activity;
    }

    /**
     * The selection values are ignored; any call just inverts the current state, so two calls in a
     * row restore it.
     */
    @Override
    public void apply(int... selection) {
        //开关切换状态
        if (bitrateFlag == false) {
            bitrateFlag = true;
            PnasConfigUtil.getInstance().setBitrateFlag(bitrateFlag);
            ToastUtil2.showToast(activity.getApplicationContext(),"BitRateAutoFit show!");
        } else {
            bitrateFlag = false;
            PnasConfigUtil.getInstance().setBitrateFlag(bitrateFlag);
            ToastUtil2.showToast(activity.getApplicationContext(),"BitRateAutoFit hide!");
        }
    }

    @Override
    public boolean isChecked() {
        return bitrateFlag;
    }
}
