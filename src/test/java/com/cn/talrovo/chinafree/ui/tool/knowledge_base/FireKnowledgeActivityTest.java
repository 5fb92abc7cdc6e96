package com.cn.talrovo.chinafree.ui.tool.knowledge_base;

import static com.cn.talrovo.chinafree.wxz.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.talrovo.chinafree.OlderApp;
import com.cn.talrovo.chinafree.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandIns;

/** Tools, 消防基础知识: the server's entries are listed, and one opens with its text. */
@RunWith(RobolectricTestRunner.class)
public class FireKnowledgeActivityTest {
    private final StandIns servers = new StandIns();

    public FireKnowledgeActivityTest() throws Exception {
    }

    @Before
    public void login() throws Exception {
        servers.start();
        OlderApp.login();
    }

    @After
    public void stop() {
        servers.stop();
    }

    @Test
    public void anEntryOpensWithItsText() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), FireKnowledgeActivity.class).putExtra("type", 3);
        FireKnowledgeActivity activity = Robolectric.buildActivity(FireKnowledgeActivity.class, start).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        waitFor(() -> !adapter.getData().isEmpty());
        assertEquals(2, adapter.getData().size());

        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        FireKnowledgeDetailsActivity detail = Robolectric.buildActivity(FireKnowledgeDetailsActivity.class, next).setup().get();
        assertEquals("火场逃生时用湿毛巾捂住口鼻，低姿沿疏散指示标志撤离，不乘电梯。",
                ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
    }
}
