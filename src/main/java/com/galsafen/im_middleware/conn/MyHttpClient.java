package com.galsafen.im_middleware.conn;

import android.util.Log;

import com.galsafen.im_middleware.util.Tools;
import com.google.gson.Gson;
import com.haoge.easyandroid.easy.EasySharedPreferences;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The IMS client over HTTP to the PMQ message server: a loop takes the messages waiting for this user
 * (IMSConfig.getMsg) and hands each reply to the MsgDispatcher; the messages to send are posted one by one to
 * "/mq/message" (a PmqBean to send holds them as its takes: sender, receiver or group, data). The server is
 * the first of the hosts given to init, else IMSConfig.ImBasePMQURl. Replies may come framed as the PMQ server
 * frames them (six characters, then base64 of the GZIP of the JSON) or as plain JSON.
 */
public class MyHttpClient implements IMSClientInterface {
    private static final String TAG = "MyHttpClient";
    private static final String SEND_PATH = "/mq/message";
    private static final MediaType JSON = MediaType.parse("application/json");
    private static final MyHttpClient INSTANCE = new MyHttpClient();

    private final OkHttpClient mClient = new OkHttpClient.Builder()
            .connectTimeout(IMSConfig.DEFAULT_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();
    private final Gson mGson = new Gson();
    private final MsgDispatcher mMsgDispatcher = new MsgDispatcher();
    private final ExecutorService mSender = Executors.newSingleThreadExecutor();
    private Vector<String> mHosts = new Vector<>();
    private IMSConnectStatusCallback mConnectStatusCallback;
    private volatile boolean mClosed = true;
    private volatile int mAppStatus = IMSConfig.APP_STATUS_FOREGROUND;
    private String mConfirm = "";
    private Thread mTakeLoop;

    private MyHttpClient() {
    }

    public static MyHttpClient getInstance() {
        return INSTANCE;
    }

    /**
     * Starts a new session with the server: its first take confirms nothing of an earlier one.
     */
    @Override
    public void init(Vector<String> hosts, OnEventListener onEventListener, IMSConnectStatusCallback callback) {
        mHosts = hosts == null ? new Vector<>() : hosts;
        mMsgDispatcher.setOnEventListener(onEventListener);
        mConnectStatusCallback = callback;
        mConfirm = "";
        resetConnect(true);
    }

    private String host() {
        String host = mHosts.isEmpty() ? IMSConfig.ImBasePMQURl : mHosts.get(0);
        return host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
    }

    @Override
    public MsgDispatcher getMsgDispatcher() {
        return mMsgDispatcher;
    }

    @Override
    public void sendMsg(PmqBean message) {
        sendMsg(message, null, false);
    }

    @Override
    public void sendMsg(PmqBean message, boolean isResend) {
        sendMsg(message, null, isResend);
    }

    /**
     * Posts each message (take) of the bean to the server, from its sender to its receiver or group; when isResend
     * asks for it, a failed post is tried again after the resend interval, up to the resend count.
     */
    @Override
    public void sendMsg(PmqBean message, MsgSendStatusCallBack callBack, boolean isResend) {
        mSender.execute(() -> {
            boolean sent = true;
            for (PmqBean.Take take : message.getData() == null ? new ArrayList<PmqBean.Take>() : message.getData().getArray()) {
                Map<String, Object> body = new HashMap<>();
                body.put("aid", IMSConfig.aid);
                body.put("access_token", IMSConfig.access_token);
                body.put("message", take);
                sent = post(mGson.toJson(body), isResend ? getResendCount() : 0) && sent;
            }
            if (callBack != null) {
                if (sent) callBack.sendSuccess();
                else callBack.sendFail();
            }
        });
    }

    private boolean post(String json, int retries) {
        Request request = new Request.Builder().url(host() + SEND_PATH).post(RequestBody.create(json, JSON)).build();
        try (Response response = mClient.newCall(request).execute()) {
            if (response.isSuccessful() && parse(response).getCode() == 0) {
                return true;
            }
        } catch (IOException e) {
            Log.e(TAG, "send: " + e);
        }
        if (retries <= 0) {
            return false;
        }
        try {
            Thread.sleep(getResendInterval());
        } catch (InterruptedException e) {
            return false;
        }
        return post(json, retries - 1);
    }

    private PmqBean parse(Response response) throws IOException {
        String body = response.body() == null ? "" : response.body().string().trim();
        if (!body.startsWith("{") && body.length() > 6) {
            body = gunzip(Base64.getMimeDecoder().decode(body.substring(6)));
        }
        return mGson.fromJson(body, PmqBean.class);
    }

    private static String gunzip(byte[] bytes) throws IOException {
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(bytes))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    /**
     * One take: the messages waiting for this user, confirming the ones of the last take.
     */
    private PmqBean take() throws IOException {
        Map<String, Object> body = new HashMap<>();
        body.put("aid", IMSConfig.aid);
        body.put("access_token", IMSConfig.access_token);
        body.put("uid", EasySharedPreferences.getSPValue("pmq.uid", ""));
        body.put("size", 10);
        body.put("private", Tools.getIMEI());
        body.put("confirm", mConfirm);
        Request request = new Request.Builder().url(host() + IMSConfig.getMsg)
                .post(RequestBody.create(mGson.toJson(body), JSON)).build();
        try (Response response = mClient.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            return parse(response);
        }
    }

    private void takeLoop() {
        boolean connected = false;
        if (mConnectStatusCallback != null) mConnectStatusCallback.onConnecting();
        while (!mClosed) {
            try {
                PmqBean reply = take();
                if (!connected) {
                    connected = true;
                    if (mConnectStatusCallback != null) mConnectStatusCallback.onConnected();
                }
                if (reply != null && reply.getCode() == 0 && reply.getData() != null) {
                    if (reply.getData().getConfirm() != null) mConfirm = reply.getData().getConfirm();
                    if (!reply.getData().getArray().isEmpty()) mMsgDispatcher.receivedMsg(reply);
                }
                Thread.sleep(mAppStatus == IMSConfig.APP_STATUS_BACKGROUND ? getBackgroundHeartbeatInterval() : getForegroundHeartbeatInterval());
            } catch (InterruptedException e) {
                return;
            } catch (Exception e) {
                if (mClosed) return;
                Log.e(TAG, "take: " + e);
                connected = false;
                if (mConnectStatusCallback != null) mConnectStatusCallback.onConnectFailed();
                try {
                    Thread.sleep(Math.max(getReconnectInterval(), IMSConfig.DEFAULT_RECONNECT_BASE_DELAY_TIME));
                } catch (InterruptedException ie) {
                    return;
                }
            }
        }
    }

    @Override
    public void setAppStatus(int status) {
        mAppStatus = status;
    }

    @Override
    public void resetConnect() {
        resetConnect(false);
    }

    @Override
    public synchronized void resetConnect(boolean forceReset) {
        if (!forceReset && !mClosed) {
            return;
        }
        close();
        mClosed = false;
        mTakeLoop = new Thread(this::takeLoop, TAG);
        mTakeLoop.start();
    }

    /**
     * Cancels the requests under way.
     */
    public void cancelAll() {
        mClient.dispatcher().cancelAll();
    }

    @Override
    public synchronized void close() {
        mClosed = true;
        if (mTakeLoop != null) {
            mTakeLoop.interrupt();
            mTakeLoop = null;
        }
        cancelAll();
    }

    @Override
    public boolean isClosed() {
        return mClosed;
    }

    /**
     * Over HTTP there is no handshake: each take carries the token.
     */
    @Override
    public PmqBean getHandshakeMsg() {
        return null;
    }

    /**
     * Over HTTP the takes are the heartbeat.
     */
    @Override
    public PmqBean getHeartbeatMsg() {
        return null;
    }

    @Override
    public int getForegroundHeartbeatInterval() {
        return IMSConfig.DEFAULT_HEARTBEAT_INTERVAL_FOREGROUND;
    }

    @Override
    public int getBackgroundHeartbeatInterval() {
        return IMSConfig.DEFAULT_HEARTBEAT_INTERVAL_BACKGROUND;
    }

    @Override
    public int getReconnectInterval() {
        return IMSConfig.DEFAULT_RECONNECT_INTERVAL;
    }

    @Override
    public int getConnectTimeout() {
        return IMSConfig.DEFAULT_CONNECT_TIMEOUT;
    }

    @Override
    public int getResendInterval() {
        return IMSConfig.DEFAULT_RESEND_INTERVAL;
    }

    @Override
    public int getResendCount() {
        return IMSConfig.DEFAULT_RESEND_COUNT;
    }

    @Override
    public int getServerAuthReprotMsgCode() {
        return 0;
    }

    @Override
    public int getClientReceivedReportMsgType() {
        return IMSConfig.DEFAULT_REPORT_SERVER_RECEIVE_NEW_MESSAGE;
    }

    @Override
    public int getServerSentReportMsgType() {
        return IMSConfig.DEFAULT_REPORT_SERVER_SEND_MSG_SUCCESSFUL;
    }
}
