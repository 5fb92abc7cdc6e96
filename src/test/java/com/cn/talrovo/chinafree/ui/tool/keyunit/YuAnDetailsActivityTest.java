package com.cn.talrovo.chinafree.ui.tool.keyunit;

import static com.cn.talrovo.chinafree.wxz.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.talrovo.chinafree.OlderApp;
import com.cn.talrovo.chinafree.R;
import com.vincent.abcl.library_core.entity.YuAnBean;
import com.wkq.file.util.FilePickerResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import standin.server.StandIns;

/** Tools, 重点单位 预案: a plan written for a unit is saved and listed under the unit with its name. */
@RunWith(RobolectricTestRunner.class)
public class YuAnDetailsActivityTest {
    private final StandIns servers = new StandIns();

    public YuAnDetailsActivityTest() throws Exception {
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

    /** Opens the form of a new plan for the unit 春熙路百货大楼 (mhdw1). */
    private YuAnDetailsActivity newPlan() {
        Intent add = new Intent(RuntimeEnvironment.getApplication(), YuAnDetailsActivity.class)
                .putExtra("zddwid", "mhdw1").putExtra("zddwmc", "春熙路百货大楼").putExtra("intentFlag", 1);
        return Robolectric.buildActivity(YuAnDetailsActivity.class, add).setup().get();
    }

    /** Opens the unit's plan list and returns its rows' adapter. */
    private BaseQuickAdapter<?, ?> unitsPlans() {
        Intent list = new Intent(RuntimeEnvironment.getApplication(), YuAnByZddwActivity.class).putExtra("id", "mhdw1");
        YuAnByZddwActivity plans = Robolectric.buildActivity(YuAnByZddwActivity.class, list).setup().get();
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) plans.findViewById(R.id.rv_list)).getAdapter();
    }

    @Test
    public void aNewPlanIsListedUnderTheUnit() throws Exception {
        YuAnDetailsActivity form = newPlan();
        ((EditText) form.findViewById(R.id.et_yamc)).setText("百货大楼夜间火灾预案");
        form.findViewById(R.id.tv_edite).performClick();
        waitFor(form::isFinishing);
        assertTrue(form.isFinishing());

        BaseQuickAdapter<?, ?> adapter = unitsPlans();
        waitFor(() -> !adapter.getData().isEmpty());
        assertEquals(1, adapter.getData().size());
        YuAnBean plan = (YuAnBean) adapter.getData().get(0);
        assertEquals("百货大楼夜间火灾预案", plan.getYamc());
        assertEquals("mhdw1", plan.getDxid());
    }

    @Test
    public void aPickedExternalPlanFileIsSavedWithThePlan() throws Exception {
        YuAnDetailsActivity form = newPlan();
        ((EditText) form.findViewById(R.id.et_yamc)).setText("百货大楼外部预案");
        File file = new File(form.getFilesDir(), "plan.pdf");
        Files.write(file.toPath(), new byte[]{'%', 'P', 'D', 'F'});
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        form.findViewById(R.id.stv_wbya).performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(pick, 10011, new Intent().putExtra("result", new FilePickerResult(Collections.singletonList(file))));
        form.findViewById(R.id.tv_edite).performClick();
        assertTrue(waitFor(form::isFinishing));

        // The saved plan, opened from the unit's list, shows the uploaded file as its 外部预案.
        BaseQuickAdapter<?, ?> adapter = unitsPlans();
        assertTrue(waitFor(() -> !adapter.getData().isEmpty()));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), YuAnDetailsActivity.class)
                .putExtra("id", ((YuAnBean) adapter.getData().get(0)).getId());
        YuAnDetailsActivity details = Robolectric.buildActivity(YuAnDetailsActivity.class, open).setup().get();
        SuperTextView wbya = details.findViewById(R.id.stv_wbya);
        assertTrue(waitFor(() -> wbya.getRightString().toString().contains("upload/")));
    }
}
