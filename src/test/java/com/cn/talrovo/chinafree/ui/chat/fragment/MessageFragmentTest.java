package com.cn.talrovo.chinafree.ui.chat.fragment;

import static com.cn.talrovo.chinafree.wxz.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.ui.MainActivity;
import com.cn.talrovo.chinafree.ui.chat.EditMsgActivity;
import com.cn.talrovo.chinafree.ui.login.LoginActivity;
import com.cn.talrovo.chinafree.wxz.Screens;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.vincent.abcl.library_core.entity.MessageEntity;
import com.vincent.abcl.library_core.entity.MsgStatusEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandIns;

/**
 * The old app's message tab as wangwu, logged in through the old login: his conversations (an incident's group
 * chat under the incident's name); the chat opens with its history, and a text sent there is in it when it opens again.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {
    private ActivityController<MainActivity> main;
    private StandIns servers;

    @Before
    public void setUp() throws Exception {
        servers = new StandIns().start();
        Screens.allowScreens();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("wangwu");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.tv_login).performClick();
        assertTrue(waitFor(login::isFinishing));
    }

    @After
    public void tearDown() {
        // The home's tabs (the warn lists among them) are left with it.
        if (main != null) main.pause().stop().destroy();
        servers.stop();
    }

    @Test
    public void incidentGroupChatKeepsWhatIsSent() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_bar)).setSelectedItemId(R.id.action_message);
        MessageFragment fragment = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) fragment = (MessageFragment) f;
        }
        RecyclerView list = fragment.requireView().findViewById(R.id.rv_list);
        MessageAdapter adapter = (MessageAdapter) list.getAdapter();

        assertTrue(waitFor(() -> adapter.getData().size() == 1));
        BaseViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        assertEquals(" 春熙路火警", ((TextView) row.itemView.findViewById(R.id.tv_name)).getText().toString());

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        Screens.tap(list.getChildAt(0));
        EditMsgActivity chat = Screens.next(activity, EditMsgActivity.class);
        assertTrue(waitFor(() -> Screens.listed(chat) == 12));
        ((EditText) chat.findViewById(R.id.edit_text)).setText("水带已收回");
        Screens.tap(chat.findViewById(R.id.tv_send));
        assertEquals(13, Screens.listed(chat));
        MessageEntity sent = (MessageEntity) ((BaseQuickAdapter<?, ?>) Screens.list(chat).getAdapter()).getData().get(12);
        assertTrue(waitFor(() -> sent.getStatus() == MsgStatusEnum.SUCCESS));
        chat.finish();

        Screens.tap(list.getChildAt(0));
        EditMsgActivity again = Screens.next(activity, EditMsgActivity.class);
        assertTrue(waitFor(() -> Screens.listed(again) == 13));
        Screens.list(again).scrollToPosition(12);
        assertTrue(waitFor(() -> Screens.shows(again, "水带已收回")));
    }
}
