package com.cn.talrovo.chinafree.ui.warn.additional;

import static com.cn.talrovo.chinafree.wxz.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.talrovo.chinafree.OlderApp;
import com.cn.talrovo.chinafree.R;
import com.vincent.abcl.library_core.entity.FreeDocumentBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandIns;

/** An incident's additional information: its fire-ground documents are listed from the server; one added is listed too. */
@RunWith(RobolectricTestRunner.class)
public class AdditionalActivityTest {
    private final StandIns servers = new StandIns();

    public AdditionalActivityTest() throws Exception {
    }

    @After
    public void stop() {
        servers.stop();
    }

    @Test
    public void documentsAreListedAndAnAddedOneJoinsThem() throws Exception {
        servers.start();
        OlderApp.login();

        AdditionalActivity activity = Robolectric.buildActivity(AdditionalActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AdditionalActivity.class).putExtra("PoliceId", "zq1")).setup().get();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter();
        waitFor(() -> !adapter.getData().isEmpty());
        assertEquals(1, adapter.getData().size());
        assertEquals("一层商铺明火已扑灭，正在排烟。", ((FreeDocumentBean) adapter.getData().get(0)).getWsnr());

        activity.findViewById(R.id.iv_add).performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        AddFreeDocumentActivity addActivity = Robolectric.buildActivity(AddFreeDocumentActivity.class, add).setup().get();
        ((EditText) addActivity.findViewById(R.id.et_content)).setText("二层搜索完毕，无被困人员。");
        addActivity.findViewById(R.id.stv_submit).performClick();
        waitFor(addActivity::isFinishing);
        assertTrue(addActivity.isFinishing());

        waitFor(() -> adapter.getData().size() == 2);
        assertEquals(2, adapter.getData().size());
        assertEquals("二层搜索完毕，无被困人员。", ((FreeDocumentBean) adapter.getData().get(1)).getWsnr());
    }
}
