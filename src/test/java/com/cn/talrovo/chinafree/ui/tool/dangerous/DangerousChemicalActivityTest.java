package com.cn.talrovo.chinafree.ui.tool.dangerous;

import static com.cn.talrovo.chinafree.wxz.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.talrovo.chinafree.OlderApp;
import com.cn.talrovo.chinafree.R;
import com.vincent.abcl.library_core.entity.DangerousChemiacalBean;
import com.vincent.abcl.librarybase.event.KeyWorld;
import com.vincent.abcl.librarybase.event.RxBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandIns;

/** Tools, 化学危险品: the list shows the server's chemicals, a picked type narrows it, a row opens the chemical's detail. */
@RunWith(RobolectricTestRunner.class)
public class DangerousChemicalActivityTest {
    private final StandIns servers = new StandIns();

    public DangerousChemicalActivityTest() throws Exception {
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
    public void aPickedTypeNarrowsTheListAndARowOpensItsDetail() throws Exception {
        DangerousChemicalActivity activity = Robolectric.buildActivity(DangerousChemicalActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        waitFor(() -> !adapter.getData().isEmpty());
        assertEquals(3, adapter.getData().size());

        RxBus.INSTANCE.post(new KeyWorld("3", "易燃液体", null));
        waitFor(() -> adapter.getData().size() == 1);
        assertEquals("汽油", ((DangerousChemiacalBean) adapter.getData().get(0)).getMc());
        assertEquals("易燃液体", ((TextView) activity.findViewById(R.id.tv_type_name)).getText().toString());

        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        DangerousChemicalDetailActivity detail = Robolectric.buildActivity(DangerousChemicalDetailActivity.class, next).setup().get();
        TextView name = detail.findViewById(R.id.tv_title_mc);
        waitFor(() -> name.getText().length() > 0);
        assertEquals("汽油", name.getText().toString());
        assertEquals("Gasoline", ((TextView) detail.findViewById(R.id.tv_title_ywmc)).getText().toString());
    }

    @Test
    public void aTypeWithNoChemicalsEmptiesTheList() throws Exception {
        DangerousChemicalActivity activity = Robolectric.buildActivity(DangerousChemicalActivity.class).setup().get();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter();
        assertTrue(waitFor(() -> adapter.getData().size() == 3));
        RxBus.INSTANCE.post(new KeyWorld("99", "其他", null));
        assertTrue(waitFor(() -> adapter.getData().isEmpty()));
    }
}
