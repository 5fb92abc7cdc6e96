package com.cn.talrovo.chinafree.ui.tool.sentiment;

import static com.cn.talrovo.chinafree.wxz.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.talrovo.chinafree.OlderApp;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.wxz.Screens;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vincent.abcl.library_core.entity.SentimentListEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandIns;

/** Tools, 涉消舆情: the screen lists the items the server holds, with their leaning. */
@RunWith(RobolectricTestRunner.class)
public class SentimentListActivityTest {
    private final StandIns servers = new StandIns();

    public SentimentListActivityTest() throws Exception {
    }

    @After
    public void stop() {
        servers.stop();
    }

    @Test
    public void itemsOnTheServerAreListed() throws Exception {
        servers.start();
        OlderApp.login();

        SentimentListActivity activity = Robolectric.buildActivity(SentimentListActivity.class).setup().get();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter();
        assertTrue(waitFor(() -> !adapter.getData().isEmpty()));

        assertEquals(2, adapter.getData().size());
        SentimentListEntity first = (SentimentListEntity) adapter.getData().get(0);
        assertEquals("春熙路商铺火灾扑救获市民点赞", first.getMc());
        assertEquals("正面", first.getQxStr());
    }

    @Test
    public void aRefreshThatFailsStopsItsSpinner() throws Exception {
        servers.start();
        OlderApp.login();
        SentimentListActivity activity = Robolectric.buildActivity(SentimentListActivity.class).setup().get();
        assertTrue(waitFor(() -> Screens.listed(activity) == 2));
        servers.api.stop();
        // Pulled down at the list's top, with the server gone.
        SmartRefreshLayout pull = activity.findViewById(R.id.srf_layout);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            pull.onTouchEvent(MotionEvent.obtain(0, 0, action, 0, action == MotionEvent.ACTION_DOWN ? 0 : 1000, 0));
        }
        assertTrue(Screens.shows(activity, "正在刷新..."));
        assertTrue(waitFor(() -> !Screens.shows(activity, "正在刷新...")));
    }

    @Test
    public void loadingMoreAfterASearchAddsNoUnmatchedItems() throws Exception {
        servers.start();
        OlderApp.login();
        // 12 items: the list's first page is full, so it offers more.
        for (int i = 0; i < 10; i++) Screens.addRow("zh_zx_sxyqxx", "{\"mc\":\"舆情" + i + "\"}");
        SentimentListActivity activity = Robolectric.buildActivity(SentimentListActivity.class).setup().get();
        assertTrue(waitFor(() -> Screens.listed(activity) >= 10));
        TextView key = activity.findViewById(R.id.retSentiment);
        key.setText("消防通道");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(waitFor(() -> Screens.listed(activity) == 1));
        // Pulled up at the list's end.
        SmartRefreshLayout pull = activity.findViewById(R.id.srf_layout);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            pull.onTouchEvent(MotionEvent.obtain(0, 0, action, 0, action == MotionEvent.ACTION_DOWN ? 1000 : 0, 0));
        }
        assertFalse(waitFor(() -> Screens.listed(activity) != 1, 2000));
    }
}
