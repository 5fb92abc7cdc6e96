package com.cn.talrovo.chinafree.ui.chat;

import static com.cn.talrovo.chinafree.wxz.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.talrovo.chinafree.OlderApp;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.ui.MainActivity;
import com.cn.talrovo.chinafree.ui.warn.NewCaseDetailsActivity;
import com.cn.talrovo.chinafree.wxz.Screens;
import com.vincent.abcl.library_core.entity.MessageEntity;
import com.vincent.abcl.library_core.entity.MsgStatusEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandIns;

/**
 * An incident's group chat, opened from its detail (the message button): it opens with its history, and a text
 * sent there is in it when it opens again.
 */
@RunWith(RobolectricTestRunner.class)
public class EditMsgActivityTest {
    private StandIns servers;
    private ActivityController<MainActivity> main;
    private ActivityController<NewCaseDetailsActivity> detail;

    @Before
    public void setUp() throws Exception {
        servers = new StandIns().start();
        main = Robolectric.buildActivity(MainActivity.class, OlderApp.logInAs("zhangsan")).setup();
    }

    @After
    public void tearDown() {
        if (detail != null) detail.pause().stop().destroy();
        main.pause().stop().destroy();
        servers.stop();
    }

    @Test
    public void incidentGroupChatKeepsWhatIsSent() throws Exception {
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), NewCaseDetailsActivity.class).putExtra("ids", "zq1");
        detail = Robolectric.buildActivity(NewCaseDetailsActivity.class, open).setup();
        // The incident shown: its content appears once the incident list's answer (posted just after the detail's,
        // from the same response) has wired the message button.
        assertTrue(waitFor(() -> detail.get().findViewById(R.id.ll_content).isShown()));
        // What the detail started on opening (its permission requests) is not the chat.
        while (Shadows.shadowOf(detail.get()).getNextStartedActivity() != null) ;

        Screens.tap(detail.get().findViewById(R.id.tv_message));
        assertTrue(waitFor(() -> Shadows.shadowOf(detail.get()).peekNextStartedActivity() != null));
        EditMsgActivity chat = Screens.next(detail.get(), EditMsgActivity.class);
        assertTrue(waitFor(() -> Screens.listed(chat) == 12));
        ((EditText) chat.findViewById(R.id.edit_text)).setText("水带已收回");
        Screens.tap(chat.findViewById(R.id.tv_send));
        assertEquals(13, Screens.listed(chat));
        MessageEntity sent = (MessageEntity) ((BaseQuickAdapter<?, ?>) Screens.list(chat).getAdapter()).getData().get(12);
        assertTrue(waitFor(() -> sent.getStatus() == MsgStatusEnum.SUCCESS));
        chat.finish();

        Screens.tap(detail.get().findViewById(R.id.tv_message));
        assertTrue(waitFor(() -> Shadows.shadowOf(detail.get()).peekNextStartedActivity() != null));
        EditMsgActivity again = Screens.next(detail.get(), EditMsgActivity.class);
        assertTrue(waitFor(() -> Screens.listed(again) == 13));
        Screens.list(again).scrollToPosition(12);
        assertTrue(waitFor(() -> Screens.shows(again, "水带已收回")));
    }

    /** Two texts sent to a person within the same second are both in the conversation when it opens again. */
    @Test
    public void textsSentInOneSecondAreBothKept() throws Exception {
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), EditMsgActivity.class)
                .putExtra("json", "{\"class\":1,\"fid\":\"u2\",\"fname\":\"李四\"}");
        EditMsgActivity chat = Robolectric.buildActivity(EditMsgActivity.class, open).setup().get();
        for (String text : new String[]{"到了吗", "在楼下"}) {
            ((EditText) chat.findViewById(R.id.edit_text)).setText(text);
            chat.findViewById(R.id.tv_send).performClick();
        }
        BaseQuickAdapter<?, ?> sent = (BaseQuickAdapter<?, ?>) Screens.list(chat).getAdapter();
        assertTrue(waitFor(() -> sent.getData().stream().allMatch(m -> ((MessageEntity) m).getStatus() == MsgStatusEnum.SUCCESS)));
        chat.finish();

        EditMsgActivity again = Robolectric.buildActivity(EditMsgActivity.class, open).setup().get();
        assertTrue(waitFor(() -> Screens.listed(again) == 2));
    }
}
