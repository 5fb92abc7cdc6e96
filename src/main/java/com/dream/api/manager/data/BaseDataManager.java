/*
 * Sets up data managers according to the DSP type that mDspManager reports. For type 0,
 * initManager sets up the ENS SMS manager and then calls the subclass hook initEnsImpl. For type
 * 1, it sets up the SDS, configuration, common and security managers and then calls initTftsbImpl.
 * The two E2EE queries and handleMccMnc read those type-1 managers, so they depend on initManager
 * having taken that branch. The E2EE queries fold several configuration, SDS and service checks
 * into a 1-or-0 answer, and handleMccMnc splits a dialled number into MCC, MNC and a trailing
 * destination.
 */
package com.dream.api.manager.data;

import android.dsp.tftsb.bean.DsTftsbMNI;

import com.dream.api.base.BaseManagerImpl;
import com.dream.api.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

abstract class BaseDataManager extends BaseManagerImpl {

    /**
     * Runs last in the type-0 branch of initManager, after the ENS SMS manager exists; subclasses
     * use it to set per-type state.
     */
    protected abstract void initEnsImpl();
    protected abstract void initTftsbImpl();

    @Override
    public void initManager(){
        // A DSP type other than 0 or 1 initialises nothing and calls neither hook, so state that
        // subclasses set in the hooks keeps its default.
        if(mDspManager.getDspType() == 0) {
            initEnsSMSManager();
            initEnsImpl();
        }else if(1 == mDspManager.getDspType()){
            // All four managers are set up before initTftsbImpl, so the hook and the later E2EE
            // and MCC/MNC queries find them in place.
            initTftsbSDSManager();
            initTftsbConfigurationManager();
            initCommonManager();
            initSecurityManager();

            initTftsbImpl();
        }
    }

    // 查询当前设备模式的dmo模式是否为加密的：1-是;0-否
    int isTftsbDmoE2ee() {
        // Returns 1 only when the E2EE mode for the current net mode is 1, the DMO SDS
        // application's E2EE flag is 1 and the encrypt service is 1 or 2; any exception is logged
        // and gives 0.
        try {
            boolean isE2eeEnable = false;

            // A null mTftsbManager returns 0 before any other manager is touched.
            if (mTftsbManager == null)
                return 0;
            // 获取当前设备模式
            int currentMode = mTftsbConfigurationManager.getTftsbNetMode();

            mTftsbConfigurationManager.Tftsb_Get_E2EEType(currentMode);

            // 判断当前设备的e2ee模式是否可用
            if (mTftsbConfigurationManager.getTftsbE2EEMode(currentMode) == 1) {
                // 设备e2ee模式可用
                isE2eeEnable = true;
            } else {
                // 设备e2ee模式不可用
                isE2eeEnable = false;
            }
            boolean nbTFCardsStatus = mTftsbSDSManager.getDmoSDSApplication_t().SDSApplicationE2EE == 1;
            int e2eeService = mTftsbManager.getTftsbE2EEEncryptService();
            // Service values other than 1 or 2, including 0 and negatives, force 0 whatever the
            // two flags say.
            if (e2eeService != 1 && e2eeService != 2){
                return 0;
            }

            if (isE2eeEnable && nbTFCardsStatus) {
                return 1;
            } else {
                return 0;
            }
        } catch (Exception e) {
            LogUtil.e("isTftsbDmoE2ee exception: "+e.getMessage());
        }
        return 0;
    }


    // 查询当前设备模式的tmo模式是否为加密的：1-是;0-否
    int isTftsbTmoE2ee(int mCallType) {
        // The checks run in a fixed order, and the first one that fails returns 0: the TMO E2EE
        // mode and the SDS application flag, then the encrypt service, then the per-call-type
        // encryption settings, and last the E2EE type paired with a license. Example: mCallType 4
        // with PSTN encryption set to 0 returns 0 even when every other flag is 1.
        try {
            if (mTftsbManager == null)
                return 0;
            // 获取当前设备模式
            int currentMode = mTftsbConfigurationManager.getTftsbNetMode();
            int e2EEType = mTftsbManager.getTftsbE2EEType();
            // This per-net-mode value from the configuration manager is the one that drives the
            // final type-and-license decision.
            int e2eeType = mTftsbConfigurationManager.Tftsb_Get_E2EEType(currentMode);

            // 判断当前设备的TMO加密类型：加密类型：1-支持TMO;0-不支持TMO
            boolean isTMOE2eeEnable = mTftsbConfigurationManager.getTftsbE2EEMode(currentMode) == 1;

            // 判断当前设备的PID加密类型：加密类型：1-支持PID;0-不支持PID
            boolean isPidE2eeEnable = mTftsbSDSManager.tftsb_t_SDSApplication_t().SDSApplicationE2EE == 1;

            int e2eeService = mTftsbManager.getTftsbE2EEEncryptService();
            int nbTFCardsStatus = mCommonManager.getNBEncryptCardStatus();
            // Writes every input of the decision on one log line, so a 0 result can be traced to
            // the check that failed.
            LogUtil.d("e2eeService:"+e2eeService+",e2EEType: "+ e2EEType +" ,e2eeTypeFromMdm: "+e2eeType+" ,callIdType: "+mCallType+" ,isTMOE2eeEnable:"+isTMOE2eeEnable +" ,isPidE2eeEnable: "+isPidE2eeEnable+" ,nbTFCardsStatus: "+nbTFCardsStatus);

            // 加密开关
            if (!isTMOE2eeEnable || !isPidE2eeEnable)
                return 0;
            if (e2eeService != 1 && e2eeService != 2) {
                return 0;
            }
            //PABX呼叫是否加密
            if (mCallType==3) {
                // Call type 3 also needs the PABX encryption setting to be exactly 1.
                if (mTftsbManager.getTftsbConfigurationManager().TFTSB_T_Get_PABXEncryption()!=1){
                    return 0;
                }
            }
            //PSTN呼叫是否加密
            if (mCallType==4) {
                // Call type 4 likewise needs the PSTN encryption setting to be 1; other call types
                // reach the type check with no extra condition.
                if (mTftsbManager.getTftsbConfigurationManager().TFTSB_T_Get_PSTNEncryption()!=1){
                    return 0;
                }
            }

            // E2EE type 1 returns 1 without any license. Types 0 and 2 each need the license at
            // their own index (200 and 403). Any other type, or a missing license, ends in 0.
            if (e2eeType==0 && mDspSecurityManager.getLicenseByIndex(200)){
                return 1;
            }else if(e2eeType==2 && mDspSecurityManager.getLicenseByIndex(403)){
                return 1;
            }else if (e2eeType==1){
                return 1;
            }else{
                mDspSecurityManager.isEnhancedE2eeEnable();
                return 0;
            }

        } catch (Exception e) {
            LogUtil.e("isTftsbTmoE2ee exception: "+e.getMessage());
        }
        return 0;
    }



    /**
     * Accepts only strings of at most 24 characters that are all Character.isDigit digits, which
     * include non-ASCII Unicode digits. An empty string passes, and a null number throws
     * NullPointerException.
     */
    boolean isFormatRight(String number) {
        if (number.length() > 24) {
            return false;
        }
        for (int i = 0; i < number.length(); i++) {
            if (!Character.isDigit(number.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Splits the number by length: the last 8 characters are the destination, the cpsMncLength
     * characters before them are the MNC, and anything further left is the MCC. Parts that are not
     * in the number come from the current registration MNI. The results go back as decimal strings
     * under the keys mcc, mnc, dest and calledIdType.
     */
    Map<String, String> handleMccMnc(String rawPhoneNumber) {
        String destStr = rawPhoneNumber;
        int tftsbMcc = 0;
        int tftsbMnc = 0;
        // Stays 1 for numbers that carry MNC digits and for rejected numbers; it becomes 0 only
        // for numbers of 8 characters or fewer.
        int calledIdType = 1;
        int tftsbDestLen = destStr.length();
        int cpsMccLength = mTftsbManager.getTftsbMccLength();
        int cpsMncLength = mTftsbManager.getTftsbMncLength();

        // A negative length, or a number longer than 8 plus both lengths, blanks dest while mcc
        // and mnc stay 0 and calledIdType stays 1.
        if (cpsMccLength < 0 || cpsMncLength < 0) {
            // invalid MCC or MNC length.
            LogUtil.e("cpsMccLength or cpsMncLength invalid.");
            destStr = "";
        } else {
            if (tftsbDestLen > 8 + cpsMncLength + cpsMccLength) {
                // invalid destStr.
                LogUtil.e("tftsbDestLen invalid.");
                destStr = "";
            } else {
                // Example with MCC length 3 and MNC length 2: a 6-character number takes this
                // branch. A 13-character number takes the MCC-and-MNC branch with pos1 5 and pos2
                // 3. A 10-character number takes the MNC-only branch with pos 2. Numbers of 14 or
                // more characters were rejected above.
                if (tftsbDestLen <= 8) {
                    // no MCC or MNC code.
                    calledIdType = 0;
                    DsTftsbMNI mniInfo = mTftsbRegistrationManager.getTftsbCurrentMNI();
                    if (mniInfo != null) {
                        tftsbMcc = mniInfo.MCC;
                        tftsbMnc = mniInfo.MNC;
                    }
                } else if (tftsbDestLen > 8 + cpsMncLength) {
                    // mcc and mnc exists.
                    int pos1 = tftsbDestLen - 8;
                    // The MCC takes whatever precedes the MNC, so it can be shorter than
                    // cpsMccLength; with MNC length 2, an 11-character number gives a
                    // one-character MCC.
                    int pos2 = pos1 - cpsMncLength;
                    try {
                        tftsbMcc = Integer.parseInt(destStr.substring(0, pos2));
                        tftsbMnc = Integer.parseInt(destStr.substring(pos2, pos1));
                    } catch (NumberFormatException e) {
                        LogUtil.e("NumberFormatException, tftsbMcc or tftsbMnc Integer exception.");
                    }
                    // The cut happens even when parsing failed, so on this path dest is always the
                    // trailing 8 characters while a failed part stays 0.
                    destStr = destStr.substring(pos1);
                } else {
                    // just mnc code exists.
                    DsTftsbMNI mniInfo = mTftsbRegistrationManager.getTftsbCurrentMNI();
                    if (mniInfo != null) {
                        tftsbMcc = mniInfo.MCC;
                    }
                    // Only the MNC is embedded here: the characters before the trailing 8 are
                    // parsed as the MNC, and the MCC comes from the current MNI, or stays 0 when
                    // that is null.
                    int pos = tftsbDestLen - 8;
                    try {
                        tftsbMnc = Integer.parseInt(destStr.substring(0, pos));
                    } catch (Exception e) {
                        tftsbMnc = 0;
                        LogUtil.e("NumberFormatException, tftsbMnc Integer exception.");
                    }
                    destStr = destStr.substring(pos);
                }
            }
        }

        // Every value is stored as a string, so callers must parse mcc, mnc and calledIdType back
        // to numbers.
        Map<String, String> mccAndMnc = new HashMap<>();
        mccAndMnc.put("mcc", Integer.toString(tftsbMcc));
        mccAndMnc.put("mnc", Integer.toString(tftsbMnc));
        mccAndMnc.put("dest", destStr);
        mccAndMnc.put("calledIdType", Integer.toString(calledIdType));
        return mccAndMnc;
    }

}
