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
import com.vincent.abcl.library_core.entity.CaseLibraryEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandIns;

/** Tools, 案例库: the library lists the server's cases, and a case opens with its content. */
@RunWith(RobolectricTestRunner.class)
public class CaseLibraryActivityTest {
    private final StandIns servers = new StandIns();

    public CaseLibraryActivityTest() throws Exception {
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
    public void aCaseOpensWithItsContent() throws Exception {
        CaseLibraryActivity activity = Robolectric.buildActivity(CaseLibraryActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        waitFor(() -> !adapter.getData().isEmpty());
        assertEquals(2, adapter.getData().size());
        assertEquals("某商场电气火灾", ((CaseLibraryEntity) adapter.getData().get(0)).getName());

        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        CaseSampleActivity sample = Robolectric.buildActivity(CaseSampleActivity.class, next).setup().get();
        TextView name = sample.findViewById(R.id.tv_name);
        waitFor(() -> name.getText().length() > 0);
        assertEquals("高层住宅厨房火灾", name.getText().toString());
        assertEquals("内攻灭火，疏散同层住户12人。", ((TextView) sample.findViewById(R.id.tv_detail)).getText().toString());
    }

    @Test
    public void theFilterNarrowsTheLibrary() throws Exception {
        CaseLibraryActivity activity = Robolectric.buildActivity(CaseLibraryActivity.class).setup().get();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter();
        waitFor(() -> !adapter.getData().isEmpty());

        activity.findViewById(R.id.iv_menu).performClick();
        Intent open = shadowOf(activity).getNextStartedActivityForResult().intent;
        SearchCaseLibraryActivity filter = Robolectric.buildActivity(SearchCaseLibraryActivity.class, open).setup().get();
        ((EditText) filter.findViewById(R.id.et_key)).setText("住宅");
        filter.findViewById(R.id.rtv_search).performClick();
        assertEquals(769, shadowOf(filter).getResultCode());
        shadowOf(activity).receiveResult(open, 769, shadowOf(filter).getResultIntent());

        waitFor(() -> adapter.getData().size() == 1);
        assertEquals("高层住宅厨房火灾", ((CaseLibraryEntity) adapter.getData().get(0)).getName());
    }
}
