/*
 * Bridges the radio SDK's RadioManager calls to two DSP back ends, chosen at call time by
 * mDspManager.getDspType(): type 0 uses the Ens managers and type 1 uses the Tftsb managers.
 * Synchronous queries (RSSI, disable status, some frequency cases) are answered directly. Events
 * are fanned out through three listener lists, each fed by one shared internal DSP listener. That
 * internal listener is registered when a client listener is added and unregistered only when its
 * list becomes empty. getFrequency only returns a map in the cases that can be read at once; the
 * other cases register DSP listeners and return null.
 */
package com.dream.api.manager.common;

import android.dsp.ens.EnsMptManager;
import android.dsp.ens.bean.DSEnsTControlChannelInformation;
import android.dsp.proxy.CommonManagerListener;
import android.dsp.proxy.EnsTRegisterManagerListener;
import android.dsp.proxy.TftsbConfigurationManager;
import android.dsp.proxy.TftsbRegistrationManagerListener;
import android.dsp.proxy.TftsbTalkGroupManager;
import android.dsp.rcdb.RcdbAnalogChParam;
import android.dsp.rcdb.RcdbDigitalChParam;
import android.dsp.tftsb.bean.DsPDefaultGroupInfo;
import android.dsp.tftsb.bean.DuTftsbTSiteC1;
import android.os.Looper;
import android.util.Log;

import com.dream.api.base.BaseManagerImpl;
import com.dream.api.bean.GroupInfoBean;
import com.dream.api.infc.EnsManagerListenerInternalImpl;
import com.dream.api.infc.GroupInfoChangeListener;
import com.dream.api.infc.NetModeChangeListener;
import com.dream.api.infc.RadioCommonListener;
import com.dream.api.infc.RadioManager;
import com.dream.api.infc.TftsbConfigurationManagerListenerInternalImpl;
import com.dream.api.infc.TftsbTalkGroupManagerListenerInternalImpl;
import com.dream.api.utils.LogUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

class RadioManagerImpl_NB extends BaseManagerImpl implements RadioManager{

    /**
     * Client RSSI listeners; all of them are fed by the single mCommonManagerListener. The
     * copy-on-write list lets callbacks iterate it while clients add or remove entries.
     */
    private List<RadioCommonListener> mListeners = new CopyOnWriteArrayList<>();

    /**
     * Client net-mode listeners, fed by either the Ens or the Tftsb internal listener depending on
     * the DSP type.
     */
    private List<NetModeChangeListener> mNBListeners = new CopyOnWriteArrayList<>();

    /**
     * Client group-change listeners; this list is only filled when the DSP type is 1.
     */
    private List<GroupInfoChangeListener> mGICListeners = new CopyOnWriteArrayList<>();

    @Override
    public void initManager() {
        // Sets up the mCommonManager that the RSSI, disable-status and common-listener methods
        // use, so it has to run before them.
        initCommonManager();
    }

    @Override
    public int getRssiValue(int type) {

        return mCommonManager.getRssiValue(type);
    }

    /**
     * Map keys depend on the path: a conventional Ens channel gives "tXFrequency" and
     * "rXFrequency", and Tftsb net mode 1 gives "frequency". Every other path, including an
     * unknown DSP type, mode or channel type, ends at the final return null.
     */
    @Override
    public Map getFrequency() {

        int dspType = mDspManager.getDspType();

        Map map = new HashMap(2);

        if(0 == dspType){
            int currentMode = mDspManager.getEnsManager().getCurrentMode();
            /* 0:C-product 1:T-product 2:MOT_MPT */
            if(0 == currentMode) {

                // The current zone channel info is fetched twice, once for the type and once for
                // the index.
                int channelType = mDspManager.getEnsManager().getEnsCChannelManager().getCurrentZoneChannelInfo().channelType;
                int channelIndex = mDspManager.getEnsManager().getEnsCChannelManager().getCurrentZoneChannelInfo().channelIndex;

                /* 0:Digital Channel 1:Analog Channel */
                if(0 == channelType){
                    // Digital parameters hold int frequencies, so the map values are boxed as
                    // Integer. The analog branch below stores Long values under the same keys, so
                    // readers must not assume one boxed type.
                    RcdbDigitalChParam param = mDspManager.getEnsConventionalManager().ENS_C_Get_DigitalChParam(channelIndex);
                    int tXFrequency = param.TXFrequency;
                    int rXFrequency = param.RXFrequency;
                    map.put("tXFrequency", tXFrequency);
                    map.put("rXFrequency", rXFrequency);

                    return map;
                } else if (1 == channelType){
                    RcdbAnalogChParam param = mDspManager.getEnsConventionalManager().ENS_C_Get_AnalogChParam(channelIndex);
                    long tXFrequency = param.TXFrequency;
                    long rXFrequency = param.RXFrequency;
                    map.put("tXFrequency", tXFrequency);
                    map.put("rXFrequency", rXFrequency);

                    return map;
                }

            }else if(1 == currentMode){
                // In mode 1 the control channel frequencies arrive only later through this
                // callback, on the main looper. The callback keeps them in locals, and this call
                // returns null.
                mDspManager.getEnsManager().getEnsTRegisterManager().registerListener(new EnsTRegisterManagerListener() {
                    @Override
                    public void unsolControlChannelInfomation(DSEnsTControlChannelInformation ensTControlChannelInformation) {
                        int rxFrequency = ensTControlChannelInformation.rxFrequency;
                        int txFrequency = ensTControlChannelInformation.txFrequency;
                    }
                },mContext.getMainLooper());

            }else if(2 == currentMode) {

                // Mode 2 likewise only registers a listener on the main looper and falls through
                // to return null.
                mDspManager.getEnsMptManager().registerListener(new EnsMptManager.EnsMptManagerListener() {
                    @Override
                    public void HRCPP_MPT_Broadcast_ControlChannelInformation(int NEID, int channel, int freq_offset_max_random_access, int freq_offset_max_traffic_channel) {
                    }
                },mContext.getMainLooper());
            }
        }else if(1 == dspType){
            TftsbConfigurationManager configurationManager = mDspManager.getTftsbManager().getTftsbConfigurationManager();
            TftsbTalkGroupManager tftsbTalkGroupManager = mDspManager.getTftsbManager().getTftsbTalkGroupManager();

            int tftsbNetMode = configurationManager.getTftsbNetMode();

            if(1 == tftsbNetMode){
                // The group ID of the default group is used as the index for getTftsbDGroup, whose
                // Frequency field becomes the "frequency" entry.
                int trunkGroupIndex = tftsbTalkGroupManager.getTftsbPDefaultGroup().groupId;
                map.put("frequency", tftsbTalkGroupManager.getTftsbDGroup(trunkGroupIndex).Frequency);
                return map;
            }else if (0 == tftsbNetMode){
                // In net mode 0 the frequency comes from a later site broadcast, so the method
                // returns null here.
                TftsbRegistrationManagerListener listener = new TftsbRegistrationManagerListener(){
                    @Override
                    public void unsolTftsbTSiteC1(DuTftsbTSiteC1 tftsbTSiteC1) {
                        int servingCellChannel = tftsbTSiteC1.servingCellChannel;

                        // Splits the packed channel into three bit fields. For example,
                        // servingCellChannel 102608 = (100 << 10) | (3 << 6) | (1 << 4) gives op1
                        // = 3, op3 = 100, op2 = 1. The 2-bit mask on op2 keeps it in 0..3, which
                        // is a valid index into the offset table in calculateFrequency.
                        int op1 = (servingCellChannel >> 6) & 0x0F;
                        int op3 = (servingCellChannel >> 10) & 0x0FFF;
                        int op2 = (servingCellChannel >> 4) & 0x03;


                        // Argument order maps op1 to step, op3 to frequencyPoint and op2 to
                        // offsetIndex. The returned string is not stored.
                        calculateFrequency(op1, op3,op2);
                    }
                };

                mDspManager.getTftsbManager().getTftsbRegistrationManager().registerListener(listener,mContext.getMainLooper());
            }
        }

        return null;
    }

    /**
     * Computes step * 100 + frequencyPoint * 0.025 + freqOffset[offsetIndex] in BigDecimal and
     * returns it as a string. With step 3, point 100 and index 1: 300.0 + 2.500 + 0.00625 =
     * "302.50625". An index above 3 returns "" at once.
     */
    private String calculateFrequency(int step, int frequencyPoint, int offsetIndex){

        final float[] freqOffset = {0.00f, 0.00625f, -0.00625f, 0.0125f};

        // Building each BigDecimal from Float.toString keeps the short decimal digits, such as
        // "0.025". The BigDecimal(float) constructor would carry the float's full binary
        // expansion.
        BigDecimal b = new BigDecimal(Float.toString(step * 100.00f));
        BigDecimal freqPoint = new BigDecimal(Integer.toString(frequencyPoint));

        BigDecimal b_2 = new BigDecimal(Float.toString(0.025f));

        BigDecimal freqOfPoint = new BigDecimal(freqPoint.multiply(b_2).toString());

        // A negative index passes this check but throws ArrayIndexOutOfBoundsException. The catch
        // logs it, and the method then returns "".
        if(offsetIndex <= 3){
            try {
                BigDecimal freqOfPointOffset = new BigDecimal(Float.toString(freqOffset[offsetIndex]));
                String frequency = b.add(freqOfPoint).add(freqOfPointOffset).toString();

                return frequency;
            }catch (Exception e){
                LogUtil.printException(e);
            }
        }else {

            return "";
        }

        return "";
    }

    @Override
    public int queryDisableStatus() {
        return mCommonManager.Common_Get_DisableEnableStatus();
    }

    @Override
    public void registerRadioManagerListener(RadioCommonListener listener) {
        // Null listeners are ignored. Every non-null add registers the shared
        // mCommonManagerListener again.
        if(listener != null){
            mListeners.add(listener);
            // The one-argument overload is used only when the calling thread has a Looper;
            // otherwise the main looper is passed explicitly.
            if(Looper.myLooper() != null){
                mCommonManager.registerCommonManagerListener(mCommonManagerListener);
            }else {
                mCommonManager.registerCommonManagerListener(mCommonManagerListener,mContext.getMainLooper());
            }
        }
    }

    @Override
    public void unRegisterRadioManagerListener(RadioCommonListener listener) {
        if(listener != null){
            mListeners.remove(listener);
            // The shared listener stays registered until the last client is removed. Removing a
            // listener that was never added still runs this check.
            if(mListeners.size() == 0)
                mCommonManager.unregisterCommonManagerListener(mCommonManagerListener);
        }
    }



     /**
      * Package-private shared bridge: each RSSI event from the common manager is forwarded to
      * every client in mListeners.
      */
     CommonManagerListener mCommonManagerListener = new CommonManagerListener() {
        @Override
        public void onRssiValue(int netModeType, int rssi) {
            super.onRssiValue(netModeType, rssi);
            for(RadioCommonListener l:mListeners){
                l.onRssiValue(netModeType,rssi);
            }
        }
    };

    private  TftsbConfigurationManagerListenerInternalImpl mTftsbConfigurationManagerListenerInternal
            = new TftsbConfigurationManagerListenerInternalImpl(){
        @Override
        public void unsolNetModeSwitch(int netType, int netMode, int result) {
            for (NetModeChangeListener l:mNBListeners) {
                // The client receives netType, result and netMode in that order. The Ens path
                // below passes its own values and a fixed 0 as the third argument.
                l.unsolCurrentMode(netType,result,netMode);
            }
        }

    };

    /**
     * Ens-side bridge: a mode change is forwarded to every net-mode client with mode first,
     * netType second and 0 third.
     */
    private EnsManagerListenerInternalImpl mEnsManagerListenerInternal = new EnsManagerListenerInternalImpl() {
        @Override
        public void unsolEnsCurrentMode(int mode, int netType) {
            for (NetModeChangeListener listener : mNBListeners) {
                listener.unsolCurrentMode(mode, netType,0);
            }
        }
    };


    @Override
    public void registerNetModeChangeListener(NetModeChangeListener listener) {
        if(listener != null){
            mNBListeners.add(listener);

            // The internal listener is chosen by the DSP type at registration time. For other
            // types the client is stored but no DSP listener is hooked.
            if(mDspManager.getDspType() == 0){
                mDspManager.getEnsManager().registerEnsManagerListener(mEnsManagerListenerInternal);
            }else if(1 == mDspManager.getDspType()){
                mDspManager.getTftsbManager().getTftsbConfigurationManager()
                        .registerListener(mTftsbConfigurationManagerListenerInternal,mContext.getMainLooper());
            }
        }
    }


    @Override
    public void unRegisterNetModeChangeListener(NetModeChangeListener listener) {
        if(listener != null){
            mNBListeners.remove(listener);
            // Unregistration happens once the list is empty, and it uses the DSP type at that
            // moment to pick which internal listener to remove.
            if(mNBListeners.size() == 0){
                if(mDspManager.getDspType() == 0){
                    mDspManager.getEnsManager().unregisterEnsManagerListener(mEnsManagerListenerInternal);
                }else if(1 == mDspManager.getDspType()){
                    mDspManager.getTftsbManager().getTftsbConfigurationManager()
                            .unregisterListener(mTftsbConfigurationManagerListenerInternal);
                }
            }
        }
    }

/*================================切换组信息回调====================================*/

    private TftsbTalkGroupManagerListenerInternalImpl mtftsbTalkGroupManagerListenerInternal
            = new TftsbTalkGroupManagerListenerInternalImpl(){
        @Override
        public void HRCPP_TFTSB_P_Broadcast_DefaultGroupInfo(int groupType, int groupIndex, String groupName, String member,int result) {

            // The broadcast's index, name, member and result arguments are not used. For each
            // client the default group is read again from the talk group manager, whose handles
            // are fetched lazily into the base-class fields. With no clients, nothing is queried.
            for (GroupInfoChangeListener l:mGICListeners){
                if(mTftsbManager == null ) mTftsbManager = mDspManager.getTftsbManager();

                if(mTftsbTalkGroupManager == null) mTftsbTalkGroupManager = mTftsbManager.getTftsbTalkGroupManager();

                DsPDefaultGroupInfo tftsbPDefaultGroup = mTftsbTalkGroupManager.getTftsbPDefaultGroup();
                Log.i("SDK", "defaultGroup HL:" + tftsbPDefaultGroup.toString());

                String Mcc = String.valueOf(tftsbPDefaultGroup.mcc);
                String Mnc = String.valueOf(tftsbPDefaultGroup.mnc);
                String groupId = String.valueOf(tftsbPDefaultGroup.gssi);

                // The bean gets -1 as its first value, with MCC, MNC and GSSI turned into decimal
                // strings.
                l.onSwitchGroup(groupType,new GroupInfoBean(-1,Mcc,Mnc,groupId));
            }
        }
    };
    @Override
    public void registerGroupInfoChangeListener(GroupInfoChangeListener l) {
        // Only DSP type 1 takes part: on other types the listener is neither stored nor hooked up.
        if(1 == mDspManager.getDspType() && l!= null){
            mGICListeners.add(l);
            mDspManager.getTftsbManager().getTftsbTalkGroupManager()
                    .registerListener(mtftsbTalkGroupManagerListenerInternal,mContext.getMainLooper());
        }
    }

    @Override
    public void unRegisterGroupInfoChangeListener(GroupInfoChangeListener l) {
        if(1 == mDspManager.getDspType() && l!= null){
            mGICListeners.remove(l);
            // The internal talk group listener is dropped only once no group clients remain.
            if(mGICListeners.size() == 0)
                mDspManager.getTftsbManager().getTftsbTalkGroupManager()
                        .unregisterListener(mtftsbTalkGroupManagerListenerInternal);
        }
    }
}
