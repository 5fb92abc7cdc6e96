package com.cn.talrovo.chinafree.ui.tool.knowledge_base;

import static com.cn.talrovo.chinafree.wxz.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.talrovo.chinafree.OlderApp;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.ui.tool.keyunit.KeyUnitActivity;
import com.vincent.abcl.library_core.entity.SearchA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandIns;

/** Tools, 知识库搜索: a key word searched under 重点单位 lists the matching units, and a hit opens the unit. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeableSearchActivityTest {
    private final StandIns servers = new StandIns();

    public KnowledgeableSearchActivityTest() throws Exception {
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
    public void aKeyWordFindsTheMatchingKeyUnit() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), KnowledgeableSearchActivity.class).putExtra("type", 0);
        KnowledgeableSearchActivity activity = Robolectric.buildActivity(KnowledgeableSearchActivity.class, start).setup().get();
        ((EditText) activity.findViewById(R.id.et_key)).setText("医院");
        activity.findViewById(R.id.tv_search).performClick();
        RecyclerView rv = activity.findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        waitFor(() -> adapter.getData().size() > 1);

        assertEquals(2, adapter.getData().size());
        SearchA unit = (SearchA) adapter.getData().get(1);
        assertEquals("锦江区人民医院", unit.getUnit());
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(KeyUnitActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("mhdw2", next.getStringExtra("id"));
    }
}
