package com.syvivel.hidefunction;

import android.text.TextUtils;

import com.syvivel.api.TrunkingMessage;
import com.syvivel.callsupport.AppSettings;
import com.syvivel.callsupport.UserSettings;
import com.syvivel.pnaslibraryapi.PnasMessageUtil;
import com.syvivel.pnaslibraryapi.callback.IncommingMessageCallbackEvent;
import com.syvivel.utils.Codec;
import com.syvivel.utils.CryptoUtil;
import com.syvivel.utils.Logger;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RemoteLogController {

    public static final int STATE_IDLE = -1;
    public static final int STATE_QUERY = 0;
    public static final int STATE_APPLY = 1;

    public static final int TYPE_QUERY = 0;
    public static final int TYPE_SETTINGS = 1;
    public static final int TYPE_LOG_TRANS = 2;

    private static int encryptMode = 1;

    private volatile static RemoteLogController instance;
    int state = STATE_IDLE;
    int requestType = TYPE_QUERY;

    /** Settings **/
    int sequence = 0;
    boolean networkState;
    boolean mediaTransportState;
    boolean logcatEnabled;
    boolean audioUp;
    boolean audioDown;
    boolean videoUp;
    boolean videoDown;
    boolean pcmUp;
    boolean pcmDown;

    String target;

    private StateListener listener;

    public interface StateListener {
        void onStateChanged(int requestType, int state);
    }

    public static RemoteLogController getInstance() {
        if(instance == null) {
            synchronized (RemoteLogController.class) {
                if(instance == null) {
                    instance = new RemoteLogController();
                }
            }
        }
        return instance;
    }

    public final void setListener(StateListener listener) {
        this.listener = listener;

        if(listener != null) {
            listener.onStateChanged(requestType, state);
            EventBus.getDefault().register(this);
        } else {
            EventBus.getDefault().unregister(this);
        }
    }

    public final void requestQuery(String target) {

        if(TextUtils.isEmpty(target)) {
            return;
        }

        this.requestType = TYPE_QUERY;

        setState(STATE_QUERY);
        PnasMessageUtil.getInstance().sendTextMessage(buildMessage(), target, false);
    }

    public final void requestSettings(String target, int sequence, boolean[] flags) {
        if(TextUtils.isEmpty(target)) {
            return;
        }

        this.sequence = sequence;

        networkState = flags[0];
        mediaTransportState = flags[1];
        logcatEnabled = flags[2];
        audioUp = flags[3];
        audioDown = flags[4];
        videoUp = flags[5];
        videoDown = flags[6];
        pcmUp = flags[7];
        pcmDown = flags[8];

        this.requestType = TYPE_SETTINGS;

        setState(STATE_QUERY);
        PnasMessageUtil.getInstance().sendTextMessage(buildMessage(), target, false);
    }

    /** Asks the target to send its log files. */
    public final void requestLogFile(String target) {
        if(TextUtils.isEmpty(target)) {
            return;
        }

        this.requestType = TYPE_LOG_TRANS;

        setState(STATE_QUERY);
        PnasMessageUtil.getInstance().sendTextMessage(buildMessage(), target, false);
    }

    /** Drops the request in progress. */
    public final void clear() {
        this.requestType = TYPE_QUERY;
        setState(STATE_IDLE);
    }

    final void setState(int type) {
        this.state = type;

        if(listener != null) {
            listener.onStateChanged(requestType, state);
        }
    }

    public final int getSequence() {
        if(state != STATE_APPLY) {
            return -1;
        }

        return sequence;
    }

    public final boolean[] getFlags() {
        if(state != STATE_APPLY) {
            return null;
        }

        return new boolean[]{
            networkState, mediaTransportState, logcatEnabled, audioUp, audioDown,
                    videoUp, videoDown, pcmUp, pcmDown
        };
    }



    /** Utils **/
    final String buildMessage() {

        StringBuilder sb = new StringBuilder();

        if(requestType == TYPE_SETTINGS) {
            sb.append("debug information catch setting");
            sb.append("[");
            sb.append(sequence).append('/');
            sb.append(networkState? "1/" : "0/");
            sb.append(mediaTransportState? "1/" : "0/");
            sb.append(logcatEnabled? "1/" : "0/");
            sb.append(audioUp? "1/" : "0/");
            sb.append(audioDown? "1/" : "0/");
            sb.append(videoUp? "1/" : "0/");
            sb.append(videoDown? "1/" : "0/");
            sb.append(pcmUp? "1/" : "0/");
            sb.append(pcmDown? "1" : "0");
            sb.append("]");

        } else if(requestType == TYPE_LOG_TRANS) {
            sb.append("log file transfer request");
            sb.append("[1/1/1/1]");

        } else {
            sb.append("debug information catch query");
        }

        String body = sb.toString();

        if(encryptMode == 1) {
            body = CryptoUtil.encrypt(sb.toString(), UserSettings.getUdn());

        } else if(encryptMode == 2) {
            try {
                body = Codec.encode(sb.toString().getBytes());
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

        return "*#*#" + body + "#*#*";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIncommingMessageCallbackEvent(IncommingMessageCallbackEvent event) {
        TrunkingMessage msg = event.getTrunkingMessage();
        String body = msg.getBody();

        if(body.startsWith("*#*#") && body.endsWith("#*#*")) {

            body = decrypt(body, msg.getMessageSendUdn());

            if(body.contains("debug information catch response")) { //query response
                parseValues(TYPE_QUERY, body);
                setState(STATE_APPLY);

            } else if(body.contains("operation debug formation success")) { //settings response
                setState(STATE_APPLY);

            } else if(body.contains("log file transfer response")) { //log transfer response
                parseValues(TYPE_LOG_TRANS, body);
                setState(STATE_APPLY);
            }
        }
    }

    private static String decrypt(String target, String userid) {

        String body = target.substring(4, target.length() - 4);

        if(encryptMode == 1) {
            body = CryptoUtil.decrypt(body, userid);
        } else if(encryptMode == 2) {
            try {
                byte[] bytes = Codec.decode(body);
                body = new String(bytes);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return body;
    }

    private void parseValues(int type, String body) {

        Logger.debug("RemoteLogCtrlUtil", "parseMessageValues body:" + body);

        // query response [sequence/network/mediatrans/logcat/audioup/audiodown/videoup/videodown/pcmup/pcmdown]

        if(type == TYPE_QUERY) {
            int start = body.indexOf("[");
            int end = body.indexOf("]");

            if(start != -1 && end != -1 && start < end) {
                String substring = body.substring(start + 1, end);

                String[] values = substring.split("/");

                if(values.length == 10) {
                    sequence = Integer.valueOf(values[0]);
                    networkState = Integer.valueOf(values[1]) == 1;
                    mediaTransportState = Integer.valueOf(values[2]) == 1;
                    logcatEnabled = Integer.valueOf(values[3]) == 1;
                    audioUp = Integer.valueOf(values[4]) == 1;
                    audioDown = Integer.valueOf(values[5]) == 1;
                    videoUp = Integer.valueOf(values[6]) == 1;
                    videoDown = Integer.valueOf(values[7]) == 1;
                    pcmUp = Integer.valueOf(values[8]) == 1;
                    pcmDown = Integer.valueOf(values[9]) == 1;
                }
            }

        }
    }


    /** Getter and Setter **/
    public static void setEncryptMode(int mode) {
        encryptMode = mode;
        AppSettings.getInstance().setIntSetting("log_remote_transfer_encrypt_mode", mode);
    }

    public static int getEncryptMode() {
        return AppSettings.getInstance().getIntSetting("log_remote_transfer_encrypt_mode", 1);
    }
}
