package com.cn.talrovo.chinafree.ui.chat;

import static com.cn.talrovo.chinafree.wxz.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.cn.talrovo.chinafree.OlderApp;
import com.cn.talrovo.chinafree.wxz.Forms;
import com.vincent.abcl.library_core.entity.MessageEntity;
import com.vincent.abcl.library_core.entity.MsgStatusEnum;

import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandIns;

/** An incident group chat's members (群成员): the room's members but oneself, and who joins it (AddClickListener's call) after. */
@RunWith(RobolectricTestRunner.class)
public class GroupPersonActivityTest {
    private StandIns servers;
    private ActivityController<GroupPersonActivity> screen;

    @Before
    public void setUp() throws Exception {
        servers = new StandIns().start();
        OlderApp.logInAs("zhangsan");
    }

    @After
    public void tearDown() {
        if (screen != null) screen.pause().stop().destroy();
        servers.stop();
    }

    @Test
    public void membersAreListedAndOneWhoJoinsIsListedAfter() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        GroupPersonActivity.Companion.startGroupChatPerson(from, "zq3", "zq3");
        Intent open = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        screen = Robolectric.buildActivity(GroupPersonActivity.class, open).setup();
        GroupPersonActivity members = screen.get();
        assertTrue(waitFor(() -> Forms.lists(members, "李四")));
        assertFalse(Forms.lists(members, "张三"));
        assertFalse(Forms.lists(members, "王五"));

        HashMap<String, Object> wangwu = new HashMap<>();
        wangwu.put("uid", "u3");
        wangwu.put("uname", "王五");
        wangwu.put("udept", "青羊微型消防站");
        wangwu.put("utel", "13800000003");
        members.getViewModel().addPersonToGroup("zq3", Arrays.asList(wangwu), added -> {
            if (added) members.refreshData();
            return kotlin.Unit.INSTANCE;
        });
        assertTrue(waitFor(() -> Forms.lists(members, "王五")));
        assertTrue(Forms.lists(members, "李四"));
    }

    /** A text that the message server doesn't take (it is down) is marked failed, not delivered. */
    @Test
    public void aTextWhoseSendFailsIsMarkedFailed() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        GroupPersonActivity.Companion.startGroupChatPerson(from, "zq3", "zq3");
        screen = Robolectric.buildActivity(GroupPersonActivity.class, org.robolectric.Shadows.shadowOf(from).getNextStartedActivity()).setup();
        servers.pmq.stop();
        AtomicReference<Boolean> sent = new AtomicReference<>();
        MessageEntity text = screen.get().getViewModel().sendTextMessage("zq3", "收到", 2, "zq3", "zq3", (ok, m) -> {
            sent.set(ok);
            return kotlin.Unit.INSTANCE;
        });
        assertTrue(waitFor(() -> sent.get() != null));
        assertFalse(sent.get());
        assertEquals(MsgStatusEnum.FAIL, text.getStatus());
    }
}
