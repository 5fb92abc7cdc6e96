package com.cn.talrovo.chinafree.ui.warn.additional.fragment;

import static com.cn.talrovo.chinafree.wxz.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.OlderApp;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.ui.warn.additional.AdditionalViewModel;
import com.vincent.abcl.library_core.entity.PoliceSummaryInfo;
import com.vincent.abcl.library_core.http.FreeApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import standin.server.StandIns;

/** 警情总结: the incident's summary is shown from the server; submitted with a 任务实施情况, the server holds it. */
@RunWith(RobolectricTestRunner.class)
public class PoliceSummaryFragmentTest {
    private final StandIns servers = new StandIns();

    public PoliceSummaryFragmentTest() throws Exception {
    }

    @After
    public void stop() {
        servers.stop();
    }

    private List<PoliceSummaryInfo> summaries() {
        RequestBody body = RequestBody.create("{\"zqid\":\"zq1\"}", MediaType.get("application/json"));
        return FreeApi.INSTANCE.api().getPoliceSummary(body, FreeApi.Config.Companion.getHostUrlToken()).blockingFirst().getData();
    }

    @Test
    public void summaryIsShownAndSubmitted() throws Exception {
        servers.start();
        OlderApp.login();

        PoliceSummaryFragment fragment = openSummary();
        RecyclerView battle = fragment.requireView().findViewById(R.id.rv_battle_sequence);
        assertEquals(10, battle.getAdapter().getItemCount());
        assertEquals("火灾扑救", ((SuperTextView) fragment.requireView().findViewById(R.id.stv_type)).getRightString());

        submit(fragment);
        PoliceSummaryInfo saved = summaries().get(0);
        assertEquals("到场处理", saved.getRwssqk());
        assertEquals("1", saved.getCdclzs());
    }

    /** Shows fragment in a themed host screen and returns that screen's controller. */
    private static ActivityController<FragmentActivity> host(PoliceSummaryFragment fragment) {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(com.cn.talrovo.chinafree.wxz.R.style.AppTheme);
        controller.setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return controller;
    }

    private PoliceSummaryFragment openSummary() throws Exception {
        PoliceSummaryFragment fragment = PoliceSummaryFragment.Companion.newInstance("zq1");
        host(fragment);
        RecyclerView battle = fragment.requireView().findViewById(R.id.rv_battle_sequence);
        waitFor(() -> battle.getAdapter().getItemCount() > 0);
        return fragment;
    }

    /** Sets the task's outcome to 到场处理, submits and confirms, and waits until the server has it. */
    private void submit(PoliceSummaryFragment fragment) throws Exception {
        ((SuperTextView) fragment.requireView().findViewById(R.id.stv_rwssqk)).setRightString("到场处理");
        fragment.requireView().findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "到场处理".equals(summaries().get(0).getRwssqk()));
    }

    @Test
    public void draftIsStoredAndShownOnReopening() throws Exception {
        servers.start();
        OlderApp.login();
        PoliceSummaryFragment fragment = openSummary();
        ((SuperTextView) fragment.requireView().findViewById(R.id.stv_rwssqk)).setRightString("到场处理");
        ((EditText) fragment.requireView().findViewById(R.id.et_szrs)).setText("2");
        fragment.requireView().findViewById(R.id.btn_save_draft).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));

        View reopened = openSummary().requireView();
        waitFor(() -> "2".equals(((EditText) reopened.findViewById(R.id.et_szrs)).getText().toString()));
        assertEquals("2", ((EditText) reopened.findViewById(R.id.et_szrs)).getText().toString());
        assertEquals("到场处理", ((SuperTextView) reopened.findViewById(R.id.stv_rwssqk)).getRightString());
    }

    @Test
    public void summaryIsSubmittedAfterTheScreenIsMadeAgain() throws Exception {
        servers.start();
        OlderApp.login();
        PoliceSummaryFragment first = PoliceSummaryFragment.Companion.newInstance("zq1");
        ActivityController<FragmentActivity> controller = host(first);
        LiveData<List<PoliceSummaryInfo>> summary = new ViewModelProvider(controller.get()).get(AdditionalViewModel.class).getMPoliceSummaryInfo();
        waitFor(() -> first.getPoliceSummaryInfo() != null);
        List<PoliceSummaryInfo> shown = summary.getValue();
        // A configuration change (the system's language, say) makes the screen again; its view model stays.
        controller.recreate();
        PoliceSummaryFragment fragment = (PoliceSummaryFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        // The new screen's own answer has landed and filled the form.
        waitFor(() -> summary.getValue() != shown && fragment.getPoliceSummaryInfo() == summary.getValue().get(0));
        submit(fragment);
        assertEquals("到场处理", summaries().get(0).getRwssqk());
    }

    @Test
    public void firefightersTickedAndCancelledAreNotSubmitted() throws Exception {
        servers.start();
        OlderApp.login();
        PoliceSummaryFragment fragment = openSummary();
        fragment.requireView().findViewById(R.id.stv_xfyssrs).performClick();
        AlertDialog crew = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(crew.getListView()).performItemClick(0);
        crew.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        submit(fragment);
        assertEquals(0, summaries().get(0).getXfyssxx().size());
    }
}
