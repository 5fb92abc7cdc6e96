package com.galsafen.imlibrary.core.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.cn.talrovo.chinafree.ui.chat.ChatRoomActivity;
import com.cn.talrovo.chinafree.wxz.im.MessageApi;
import com.cn.talrovo.chinafree.wxz.im.MessageService;
import com.galsafen.im_middleware.conn.IMSConfig;
import com.galsafen.im_middleware.conn.MyHttpClient;
import com.galsafen.im_middleware.data.MiddleWareMessage;
import com.galsafen.im_middleware.service.SocketService;
import com.galsafen.imlibrary.R;
import com.galsafen.imlibrary.bean.MessageMultiEntity;
import com.galsafen.imlibrary.bean.event.MessageEntityEvent;
import com.galsafen.imlibrary.core.engine.ImEngine;
import com.galsafen.imlibrary.enums.MsgDirectionEnum;
import com.galsafen.imlibrary.enums.MsgStatusEnum;
import com.galsafen.imlibrary.enums.SessionTypeEnum;
import com.galsafen.imlibrary.function.mediapicker.entity.Media;
import com.galsafen.imlibrary.function.picker.filter.entity.ImageFile;
import com.galsafen.imlibrary.function.video.CameraActivity;
import com.galsafen.imlibrary.notifiaction.NotificationProxy;
import com.galsafen.imlibrary.notifiaction.NotificationUtil;
import com.haoge.easyandroid.easy.EasySharedPreferences;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tapadoo.alerter.Alert;
import com.vincent.abcl.library_core.entity.MessageEntity;
import com.vincent.abcl.library_core.entity.UserEntity;
import com.vincent.abcl.library_core.http.FreeApi;
import com.vincent.abcl.librarybase.event.RxBus;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ComponentController;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.server.PmqServer;
import standin.server.StandIns;

/**
 * The chat room of incident zq1 as a user works it, against the stand-in API (its chat log, uploads) and PMQ
 * servers: open it, page back, send text (kept for the next opening), a picked picture and a recorded video, receive a message.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomTest {
    private static final String PMQ = "http://127.0.0.1:" + PmqServer.PORT;
    private StandIns servers;
    private final List<Map<String, Object>> sent = new ArrayList<>();
    private final List<ComponentController<?, ?>> opened = new ArrayList<>();
    private Application app;
    private Disposable sending;

    @Before
    public void setUp() throws Exception {
        servers = new StandIns().start();
        app = ApplicationProvider.getApplicationContext();
        // What the login (WxLoginViewModel) keeps: the token, the user, the config's logUrl and the PMQ session.
        RequestBody login = RequestBody.create("{\"username\":\"zhangsan\",\"password\":\"123456\"}", MediaType.get("application/json"));
        EasySharedPreferences.putSPValue("access_token", ((Map<?, ?>) FreeApi.INSTANCE.api()
                .login(FreeApi.Config.Companion.getZnzhUrl() + "login", login).blockingFirst().getData()).get("token").toString());
        UserEntity user = EasySharedPreferences.load(UserEntity.class);
        user.setId("u1");
        user.setName("张三");
        user.apply();
        IMSConfig.resourceUrl = "https://127.0.0.1:10000/files";
        EasySharedPreferences.putSPValue("resource.server.inter.url", IMSConfig.resourceUrl);
        MessageApi.INSTANCE.setBaseUrl(PMQ);
        MessageApi.INSTANCE.setPmqAid("aid-wglxf");
        MessageApi.INSTANCE.setPmqToken("pmq-token-wglxf");
        MessageApi.INSTANCE.setPmqUid("wglxf_u1");
        sending = RxBus.INSTANCE.toObservable(MessageEntityEvent.class).subscribe(e -> sent.add(e.getMap()));
    }

    @After
    public void tearDown() {
        sending.dispose();
        NotificationProxy.getNotificationProxy().unRegisterEvent();
        MyHttpClient.getInstance().close();
        for (ComponentController<?, ?> c : opened) {
            if (c instanceof ActivityController) ((ActivityController<?>) c).pause().stop();
            c.destroy();
        }
        servers.stop();
    }

    @Test
    public void openingTheRoomListsItsLatestMessages() throws Exception {
        ChatRoomActivity chat = open();
        P2PMessageFragment room = room(chat);

        assertEquals("春熙路火警", chat.getTitle().toString());
        assertEquals(10, room.messageListProxy.getLastPoisition());
        MessageMultiEntity last = room.messageListProxy.getLastData();
        assertEquals("准备返队", last.getContent());
        assertEquals(MsgDirectionEnum.In, last.getDirect());
    }

    @Test
    public void pullingDownLoadsTheOlderPageUntilNoneIsLeft() throws Exception {
        P2PMessageFragment room = room(open());
        SmartRefreshLayout refresh = room.getView().findViewById(R.id.refreshLayout);

        waitFor(refresh::autoRefresh);
        waitFor(() -> room.messageListProxy.getLastPoisition() == 12);

        assertFalse(refresh.autoRefresh());
        assertEquals("准备返队", room.messageListProxy.getLastData().getContent());
    }

    @Test
    public void typedTextReachesTheRoomsMembersThroughTheMessageService() throws Exception {
        post("/mq/group/user/add", "\"gid\":\"group|zq1\",\"id\":\"wglxf_u2\"");
        ServiceController<MessageService> service = Robolectric.buildService(MessageService.class).create();
        opened.add(service);
        ChatRoomActivity chat = open();

        find(chat, EditText.class, null).setText("收到");
        find(chat, Button.class, "发送").performClick();
        JSONObject taken = new JSONObject(MessageApi.INSTANCE.uncompress(post("/mq/message/take",
                "\"uid\":\"wglxf_u2\",\"size\":10,\"confirm\":\"\"").substring(6)));
        JSONObject message = taken.getJSONObject("data").getJSONArray("array").getJSONObject(0);
        JSONObject chatMessage = new JSONObject(MessageApi.INSTANCE.unCompile(message.getString("data")));

        assertEquals("wglxf_u1", message.getString("from"));
        assertEquals("chat_ChatMsg", chatMessage.getString("cmd"));
        JSONObject text = chatMessage.getJSONObject("msg");
        assertEquals("group|zq1", text.getString("receiveId"));
        assertEquals("zq1", text.getString("sessionId"));
        assertEquals("u1", text.getString("sendId"));
        assertEquals("收到", text.getJSONObject("content").getString("txt"));
        assertEquals(MsgStatusEnum.success, room(chat).messageListProxy.getLastData().getStatus());
        // Kept in the chat log, which the back end writes as it hears the room's group (beside the delivery to its
        // members): the room opened again once the log holds it shows it last.
        waitFor(() -> lastLogged().contains("收到"));
        assertEquals("收到", room(open()).messageListProxy.getLastData().getContent());
    }

    @Test
    public void aPickedPictureIsUploadedAndSent() throws Exception {
        ChatRoomActivity chat = open();
        File picture = new File(app.getFilesDir(), "scene.jpg");
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});

        find(chat, Button.class, "+").performClick();
        find(chat, Button.class, app.getString(R.string.panel_image)).performClick();
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        ArrayList<ImageFile> picked = new ArrayList<>();
        picked.add(new ImageFile(new Media(picture.getPath(), picture.getName(), 1, picture.length())));
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickImage", picked));
        waitFor(() -> !sent.isEmpty());

        assertEquals("IMAGE", sent.get(0).get("contentType"));
        String url = ((Map<?, ?>) sent.get(0).get("content")).get("url").toString();
        assertTrue(url, url.startsWith("upload/"));
        assertFalse(room(chat).messageListProxy.getLastData().isUpLoadError());
    }

    @Test
    public void aVideoRecordedWithTheCameraIsUploadedAndSent() throws Exception {
        ChatRoomActivity chat = open();
        // FileProvider keeps its roots in a static map: an earlier test's files dirs (another folder) would name the video.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA);

        find(chat, Button.class, "+").performClick();
        find(chat, Button.class, app.getString(R.string.panel_video)).performClick();
        Intent shot = shadowOf(chat).getNextStartedActivityForResult().intent;
        CameraActivity camera = start(CameraActivity.class, shot);
        find(camera, Button.class, "录像").performClick();
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
        // The camera app writes the video where EXTRA_OUTPUT points (external_files is the app's external files dir).
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(app.getExternalFilesDir(null), output.getPath().substring("/external_files/".length())).toPath(),
                new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        shadowOf(chat).receiveResult(shot, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        waitFor(() -> !sent.isEmpty());

        assertEquals("VIDEO", sent.get(0).get("contentType"));
        assertTrue(((Map<?, ?>) sent.get(0).get("content")).get("url").toString().endsWith(".mp4"));
    }

    @Test
    public void aMessageFromTheCentreShowsInTheRoomWithANotificationThatOpensIt() throws Exception {
        IMSConfig.aid = "aid-wglxf";
        IMSConfig.access_token = "pmq-token-wglxf";
        EasySharedPreferences.putSPValue("pmq.uid", "wglxf_u1");
        ChatRoomActivity chat = open();
        P2PMessageFragment room = room(chat);
        // NotificationUtil shows nothing within 600 ms of the last banner (or of start-up): the device has run a while.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        com.galsafen.imlibrary.bean.UserEntity imUser = new com.galsafen.imlibrary.bean.UserEntity();
        imUser.userId = "u1";
        imUser.userName = "张三";
        ImEngine.getInstance().loginFinish(chat, imUser, PMQ);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(SocketService.class.getName(), started.getComponent().getClassName());
        ServiceController<SocketService> socket = Robolectric.buildService(SocketService.class, started).create().startCommand(0, 1);

        post("/mq/message", "\"message\":{\"from\":\"zhzx\",\"to\":\"wglxf_u1\",\"data\":{\"code\":3,\"message\":{"
                + "\"groupId\":\"group|zq1\",\"disasterId\":\"zq1\",\"chatRoomName\":\"春熙路火警\",\"type\":\"TEXT\","
                + "\"content\":\"注意安全\",\"fromName\":\"指挥中心\"}}}");
        waitFor(() -> room.messageListProxy.getLastPoisition() == 11);
        Alert alert = find(chat, Alert.class, null);
        socket.destroy();

        assertEquals("注意安全", room.messageListProxy.getLastData().getContent());
        assertEquals(MsgDirectionEnum.In, room.messageListProxy.getLastData().getDirect());
        assertTrue(find(alert, TextView.class, "春熙路火警\n注意安全") != null);
        alert.performClick();
        Intent next = shadowOf(chat).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("group|zq1", next.getStringExtra("CHAT_ROOM_ID"));
        assertEquals(SessionTypeEnum.ChatRoom, next.getSerializableExtra("CHAT_ROOM_TYPE"));
    }

    @Test
    public void aBannerAfterTheFirstRoomWasLeftShowsOnTheRoomOpenNow() throws Exception {
        MiddleWareMessage message = new MiddleWareMessage();
        message.setCode("3");
        message.setData(Map.of("groupId", "group|zq1", "chatRoomName", "春熙路火警", "type", "TEXT", "content", "注意安全"));
        // The banner's 600 ms pause keeps the last banner's time, which a later test's clock (started again) would fall
        // behind: it is cleared after this test, as at start-up.
        java.lang.reflect.Field hints = NotificationUtil.class.getDeclaredField("mHints");
        hints.setAccessible(true);
        Alert alert;
        try {
            open();
            ComponentController<?, ?> first = opened.remove(opened.size() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            NotificationUtil.sendNotification(message);
            ((ActivityController<?>) first).pause().stop().destroy();
            ChatRoomActivity now = open();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            NotificationUtil.sendNotification(message);
            alert = find(now, Alert.class, null);
        } finally {
            java.util.Arrays.fill((long[]) hints.get(null), 0);
        }

        assertTrue(alert != null && find(alert, TextView.class, "春熙路火警\n注意安全") != null);
    }

    @Test
    public void aBannerStaysUpLongEnoughToReadAndTap() throws Exception {
        MiddleWareMessage message = new MiddleWareMessage();
        message.setCode("3");
        message.setData(Map.of("groupId", "group|zq1", "chatRoomName", "春熙路火警", "type", "TEXT", "content", "注意安全"));
        java.lang.reflect.Field hints = NotificationUtil.class.getDeclaredField("mHints");
        hints.setAccessible(true);
        Alert alert;
        try {
            ChatRoomActivity chat = open();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            NotificationUtil.sendNotification(message);
            // A second after it came, the banner is still there to be read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            alert = find(chat, Alert.class, null);
        } finally {
            java.util.Arrays.fill((long[]) hints.get(null), 0);
        }

        assertTrue(alert != null && find(alert, TextView.class, "春熙路火警\n注意安全") != null);
    }

    /** Opens the room of incident zq1 as a chat notification does and waits for its first page. */
    private ChatRoomActivity open() throws Exception {
        Intent intent = new Intent(app, ChatRoomActivity.class)
                .putExtra("CHAT_ROOM_ID", "group|zq1")
                .putExtra("CHAT_ROOM_NAME", "春熙路火警")
                .putExtra("CHAT_ROOM_DISASTER_ID", "zq1")
                .putExtra("CHAT_ROOM_TYPE", SessionTypeEnum.ChatRoom);
        ChatRoomActivity chat = start(ChatRoomActivity.class, intent);
        P2PMessageFragment room = room(chat);
        waitFor(() -> room.messageListProxy != null && room.messageListProxy.getLastPoisition() == 10);
        return chat;
    }

    /** The content of the last message of the chat log that the room of incident zq1 reads when it opens. */
    private static String lastLogged() {
        RequestBody query = RequestBody.create("{\"sessionId\":\"zq1\",\"sendTimeStamp\":" + System.currentTimeMillis() + "}",
                MediaType.get("application/json"));
        List<MessageEntity> log = FreeApi.INSTANCE.api().getMessageForHistory(IMSConfig.resourceUrl + "/chat_GetChatLog", query)
                .blockingFirst().getData();
        return log.get(log.size() - 1).getContent();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private static P2PMessageFragment room(ChatRoomActivity chat) {
        return (P2PMessageFragment) chat.getSupportFragmentManager().getFragments().get(0);
    }

    private static <V extends View> V find(Activity activity, Class<V> type, String text) {
        return find(activity.getWindow().getDecorView(), type, text);
    }

    /** The first view of the type (with the text, when one is given) in the tree. */
    private static <V extends View> V find(View view, Class<V> type, String text) {
        if (type.isInstance(view) && (text == null || ((TextView) view).getText().toString().equals(text))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A call of the PMQ server with the app's credentials and the given fields; its answer as it comes. */
    private static String post(String path, String fields) throws Exception {
        String body = "{\"aid\":\"aid-wglxf\",\"access_token\":\"pmq-token-wglxf\"," + fields + "}";
        try (Response r = new OkHttpClient.Builder().readTimeout(Duration.ofSeconds(15)).build().newCall(new Request.Builder()
                .url(PMQ + path).post(RequestBody.create(body, MediaType.get("application/json"))).build()).execute()) {
            return r.body().string();
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 750 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
