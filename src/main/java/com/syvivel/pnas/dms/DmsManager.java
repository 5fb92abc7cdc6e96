/*
 * Runs one DMS request as two stages, registration and authentication and then the UE profile
 * fetch, through a DmsBusiness built from the input parameters. asynGetDmsConfig starts a login
 * request and updateDmsConfig an update request; both report through IDmsRequestListener with this
 * instance's tag and an update flag. When retries are enabled, a HandlerThread reruns the failed
 * stage after 3 seconds, and the listener gets a null profile after each failure that will be
 * retried. When retrying stops it gets a final null and the state returns to DMS_NONE.
 * setReqMultiCount must come before the request starts, since the handler thread is created only
 * if retries are on then.
 */
package com.syvivel.pnas.dms;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.syvivel.pnas.dms.param.DmsInputRegParam;
import com.syvivel.pnas.dms.parse.UeProfileBean;
import com.syvivel.utils.DeviceCompat;
import com.syvivel.utils.Logger;

import java.util.concurrent.atomic.AtomicInteger;

public class DmsManager implements Handler.Callback {
    public static final String THIS_FILE = "DmsManager";

    // 0:无效；1:注册鉴权阶段；2：获取UEProfile阶段，10正常
    public static final int DMS_NONE = 0;
    public static final int DMS_REG_AUTH = 1;
    public static final int DMS_UEPROFILE = 2;
    public static final int DMS_UEPROFILE_OK = 10;
    /**
     * Error states are this base plus the failing stage, so handleERR and handleMessage can tell
     * which stage to repeat.
     */
    public static final int DMS_ERR_BASE = 1000;
    public static final int DMS_REG_AUTH_ERR = DMS_ERR_BASE + DMS_REG_AUTH; // 1001
    public static final int DMS_UEPROFILE_ERR = DMS_ERR_BASE + DMS_UEPROFILE; // 1002

    /**
     * Delay in milliseconds before a failed stage is retried.
     */
    public static final int REGET_INTERVAL_TIME = 3000;

    private final int mTag;
    private int mState;
    private final Context mContext;
    private final IDmsRequestListener mListener;
    private int mBusinessType;

    private DmsBusiness mDmsBusiness;
    // 多次尝试获取的配置
    private Handler mHandler;
    /**
     * Retrying stops once mReqCount exceeds this value.
     */
    public int max_req_count = Integer.MAX_VALUE;
    private boolean mReqMultiCount;
    /**
     * Counts attempts of the current stage only; it is reset at request start and after a
     * successful registration.
     */
    private int mReqCount;
    private int mLastErrCode;

    private boolean mQuit = false;
    private HandlerThread mHandlerThread;

    /**
     * Static, so the IMSI is read from the device once and shared by every instance; an empty
     * result is read again next time.
     */
    private static String IMSI;

    public interface IDmsRequestListener {
        /**
         * 返回UE profile引用，如果返回null表示没有获取到
         * 下面tag/isUpdateRequest两个参数用于区分不同的结果；如果tag不同，则丢弃
         * isUpdateRequest: 用于区分本次请求是不是更新请求
         */
        void onGetConfig(int tag, boolean isUpdateRequest, UeProfileBean profile);
    }

    // 1的原子类，用户本次请求的tag返回
    private final static AtomicInteger sAtomicInteger = new AtomicInteger(1);

    public DmsManager(Context context, IDmsRequestListener listener) {
        mContext = context;
        mReqMultiCount = true;
        mReqCount = 0;
        mState = DMS_NONE;
        mListener = listener;

        // The counter starts at 1 and is incremented first, so the first manager gets tag 2 and
        // each later one a higher tag.
        mTag = sAtomicInteger.incrementAndGet();
    }

    /**
     * Checked at the start of every asynchronous result, so a quit manager stops its thread
     * instead of reporting.
     */
    private boolean checkQuitState() {
        if (mQuit) {
            Logger.debug(THIS_FILE, "quited!");
            clean();
            return true;
        }
        return false;
    }

    // 只清理handler线程
    private void clean() {
        // Also called after a final result, so later retries cannot be scheduled; the null check
        // makes repeated calls harmless.
        if (mHandlerThread != null) {
            mHandlerThread.quit();
            mHandlerThread = null;
            mHandler = null;
        }
    }

    /**
     * get dms config
     */
    private void getDmsConfig() {
        Logger.debug(THIS_FILE, "getDmsConfig start!");
        setState(DMS_REG_AUTH);
        ++mReqCount;

        mDmsBusiness.regAuthRequest(new DmsBusiness.IDmsRegAuthResult() {

            @Override
            public void onResult(int errCode) {
                if (checkQuitState()) {
                    return;
                }

                if (errCode == 0) {
                    Logger.debug(THIS_FILE, "getDmsConfig regAuthRequest OK!");
                    // The profile stage starts its own count, so registration attempts do not use
                    // up its retry budget.
                    mReqCount = 0; // reset count
                    getUeProfile();
                } else {
                    Logger.debug(THIS_FILE, "getDmsConfig regAuthRequest ERR! " + errCode);
                    setState(DMS_REG_AUTH_ERR);
                    handleERR(errCode);
                }
            }
        });
    }

    private String getImsi(Context context) {
        if (TextUtils.isEmpty(IMSI)) {
            IMSI = DeviceCompat.getImsi(context);
        }
        return IMSI;
    }

    private void getUeProfile() {
        Logger.debug(THIS_FILE, "getUeProfile start!");
        setState(DMS_UEPROFILE);
        ++mReqCount;

        mDmsBusiness.getUeProfile(new DmsBusiness.IDmsUeProfileResult() {
            @Override
            public void onResult(int errCode, UeProfileBean bean) {
                if (checkQuitState()) {
                    return;
                }

                if (errCode == 0) {
                    Logger.debug(THIS_FILE, "getUeProfile OK!");
                    setState(DMS_UEPROFILE_OK);
                    onGetUeProfile(bean);
                } else {
                    Logger.debug(THIS_FILE, "getUeProfile ERR! " + errCode);
                    setState(DMS_UEPROFILE_ERR);
                    handleERR(errCode);
                }
            }
        });
    }

    /**
     * dms请求出错处理
     */
    private void handleERR(int errCode) {
        if (checkQuitState()) {
            return;
        }

        mLastErrCode = errCode;
        int curState = getState();
        // Only the two error states lead to a retry or a final failure; any other state is
        // ignored.
        if (curState > DMS_ERR_BASE) {
            switch (curState) {
                case DMS_REG_AUTH_ERR:
                    // 1002/2002/2000/1003/1004/1005 这几种错误下，不重复请求
                    if (!mReqMultiCount || mReqCount > max_req_count || errCode == 1002 || errCode == 2002
                            || errCode == 2000 || errCode == 1003 ||
                            errCode == 1004 || errCode == 1005) {
                        break;
                    }

                    // The message code is the error state itself, which tells handleMessage which
                    // stage to rerun.
                    mHandler.sendEmptyMessageDelayed(curState, REGET_INTERVAL_TIME);

                    if (mListener != null) {
                        // Interim null profile: the request continues, but the caller learns that
                        // this attempt failed.
                        mListener.onGetConfig(mTag, mBusinessType == 1, null);
                    }
                    return;

                case DMS_UEPROFILE_ERR:
                    // Profile failures retry under the count limit only, with no error code
                    // exceptions.
                    if (!mReqMultiCount || mReqCount > max_req_count) {
                        break;
                    }
                    mHandler.sendEmptyMessageDelayed(curState, REGET_INTERVAL_TIME);

                    if (mListener != null) {
                        mListener.onGetConfig(mTag, mBusinessType == 1, null);
                    }
                    return;

                default:
                    return;
            }

            // Final failure: the listener gets null, the thread is stopped, and DMS_NONE lets
            // DmsHelper start a new request with the same parameters.
            onGetUeProfile(null);
            setState(DMS_NONE);
        }
    }

    /**
     * Sends the result with the update flag, then stops the handler thread because no further
     * retries are needed.
     */
    private void onGetUeProfile(UeProfileBean profile) {
        if (mListener != null) {
            mListener.onGetConfig(mTag, mBusinessType == 1, profile);
        }

        clean(); // 清理线程
    }

    private void setState(int state) {
        mState = state;
    }

    /**
     * 获取DMS配置数据的接口
     */
    public void asynGetDmsConfig(DmsInputRegParam inputParam) {
        mDmsBusiness = new DmsBusiness(inputParam.getIp(), inputParam.getPort());
        String imsi = getImsi(mContext);
        String devType = "IPv4";

        // Register types 0 and 3 use user ID and password and type 4 uses the serial number; any
        // other type sets no credentials.
        if ((inputParam.getRegType() == 0)
                || (inputParam.getRegType() == 3)) {
            mDmsBusiness.setAuthInfo(inputParam.getUserId(), inputParam.getPassword(), imsi, devType, inputParam.getIp());
        } else if (inputParam.getRegType() == 4) {
            mDmsBusiness.setAuthInfo(inputParam.getSN(), imsi, devType, inputParam.getIp());
        }

        // dms登录
        mBusinessType = 0;
        mReqCount = 0; // reset count

        // No thread is created when retries are off, and handleERR then never reaches the handler.
        if (mReqMultiCount) {
            mHandlerThread = new HandlerThread("DMS_1");
            mHandlerThread.start();
            mHandler = new Handler(mHandlerThread.getLooper(), this);
        }

        getDmsConfig();
    }

    public DmsBusiness getDmsBusiness() {
        return mDmsBusiness;
    }

    public int getLastErrCode() {
        return mLastErrCode;
    }

    public int getState() {
        return mState;
    }

    public int getTag() {
        return mTag;
    }

    /**
     * Runs on the DMS handler thread, so a retried stage and its callbacks start from there.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == DMS_REG_AUTH_ERR) {
            getDmsConfig();
        } else if (msg.what == DMS_UEPROFILE_ERR) {
            getUeProfile();
        }
        return true;
    }

    /**
     * 设置退出，外部主动调用
     */
    public void quit() {
        mQuit = true;
    }

    /**
     * 是否需要多次请求
     */
    void setReqMultiCount(boolean isSet, int maxCount) {
        mReqMultiCount = isSet;
        // Negative values are clamped to 0; with 0 the first failure, at count 1, already exceeds
        // the limit and is final.
        max_req_count = maxCount <= 0 ? 0 : maxCount; // 至少为0
    }

    /**
     * 更新获取的UE属性
     */
    public void updateDmsConfig(DmsInputRegParam inputParam) {
        // Same setup as asynGetDmsConfig, except that the update flag makes the listener's
        // isUpdateRequest true.
        mDmsBusiness = new DmsBusiness(inputParam.getIp(), inputParam.getPort());
        String imsi = getImsi(mContext);
        String devType = "IPv4";
        if ((inputParam.getRegType() == 0)
                || (inputParam.getRegType() == 3)) {
            mDmsBusiness.setAuthInfo(inputParam.getUserId(), inputParam.getPassword(), imsi, devType, inputParam.getIp());
        } else if (inputParam.getRegType() == 4) {
            mDmsBusiness.setAuthInfo(inputParam.getSN(), imsi, devType, inputParam.getIp());
        }

        // dms更新
        mBusinessType = 1;
        mReqCount = 0; // reset count

        // The thread gets a different name from the login request, but it handles retries the same
        // way.
        if (mReqMultiCount) {
            mHandlerThread = new HandlerThread("DMS_2");
            mHandlerThread.start();
            mHandler = new Handler(mHandlerThread.getLooper(), this);
        }

        getDmsConfig();
    }
}
