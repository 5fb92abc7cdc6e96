package com.cn.talrovo.chinafree.wxz.ui.wxz_djj;

import static com.cn.talrovo.chinafree.wxz.Screens.alert;
import static com.cn.talrovo.chinafree.wxz.Screens.listed;
import static com.cn.talrovo.chinafree.wxz.Screens.shows;
import static com.cn.talrovo.chinafree.wxz.Screens.tap;
import static com.cn.talrovo.chinafree.wxz.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.cn.talrovo.chinafree.wxz.R;
import com.cn.talrovo.chinafree.wxz.Screens;
import com.cn.talrovo.chinafree.wxz.databinding.ActivityDjJqFeedbackBinding;
import com.cn.talrovo.chinafree.wxz.model.Position;
import com.cn.talrovo.chinafree.wxz.ui.map.CalculateRouteActivity;
import com.cn.talrovo.chinafree.wxz.view_model.DJJqDetailViewModel;
import com.galsafen.imlibrary.function.mediapicker.entity.Media;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandIns;

/**
 * Incident detail from the phone home's newest incident (最新警情, data.json: zq1, new, state 0) and the
 * screens it opens: status change, scene feedback and its history, and the "more" popup's entries.
 */
@RunWith(RobolectricTestRunner.class)
public class DjJqDetailActivityTest {
    private StandIns servers;
    private DjJqDetailActivity detail;
    private DJJqDetailViewModel vm;

    @Before
    public void setUp() throws Exception {
        servers = new StandIns().start();
        Screens.allowScreens();
        DjMainActivity home = Screens.openHome("zhangsan");
        assertTrue(waitFor(() -> home.getMVM().getNewJq().getValue() != null));
        tap(home.getMViewBinding().zxjq);
        detail = Screens.next(home, DjJqDetailActivity.class);
        vm = new ViewModelProvider(detail).get(DJJqDetailViewModel.class);
        assertTrue(waitFor(() -> vm.getZqxx().getValue() != null));
        // The incident is asked twice as the page opens (created, then started): a tap is made once both
        // answers have landed, so that the later one can't bring back the state from before the tap.
        assertTrue(Screens.waitForLoads(vm));
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    /** Taps the detail's "more" button, then the popup's entry, and opens the screen that starts. */
    private <T extends Activity> T more(int entry, Class<T> screen) {
        tap(detail.getMViewBinding().more);
        Screens.tapPopup(entry);
        return Screens.next(detail, screen);
    }

    @Test
    public void statusButtonAdvancesIncidentAndLogsIt() throws Exception {
        assertEquals("zq1", vm.getZqxx().getValue().getId());
        assertEquals("0", vm.getZqxx().getValue().getAjztdm());

        tap(detail.getMViewBinding().jqzt);
        assertTrue(waitFor(() -> alert("提示") != null));
        tap(alert("提示").findViewById(R.id.sure));
        assertTrue(waitFor(() -> "1".equals(vm.getZqxx().getValue().getAjztdm())));
        // The incident's log (JqSxhActivity, the more popup's sxt entry) lists the change.
        JqSxhActivity log = more(R.id.sxt, JqSxhActivity.class);
        assertTrue(waitFor(() -> shows(log, "已签收")));
    }

    @Test
    public void feedbackWithAPhotoShowsInItsHistory() throws Exception {
        tap(detail.getMViewBinding().xcqk);
        JqFeedbackActivity feedback = Screens.next(detail, JqFeedbackActivity.class);
        ActivityDjJqFeedbackBinding vb = feedback.getMViewBinding();
        vb.input.setText("火势已控制");
        // A photo from the album (相册): the picker, asked for up to three, hands one back.
        tap(vb.llAddImageVideo);
        Screens.tapPopup("相册");
        Intent picker = Shadows.shadowOf(feedback).getNextStartedActivity();
        assertEquals(3, picker.getIntExtra("max_select_count", 0));
        File photo = new File(feedback.getFilesDir(), "scene.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        ArrayList<Media> chosen = new ArrayList<>(List.of(new Media(photo.getPath(), "scene.jpg", 1, photo.length())));
        Shadows.shadowOf(feedback).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("select_result", chosen));
        // The photo is compressed off the main thread: it goes with the feedback once it is listed with the
        // attachments (the list itself shows from the start).
        assertTrue(waitFor(() -> vb.rvFj.isShown() && vb.rvFj.getAdapter().getItemCount() > 0));
        tap(vb.submit);
        assertTrue(waitFor(feedback::isFinishing));

        tap(detail.getMViewBinding().xcqk);
        JqFeedbackActivity again = Screens.next(detail, JqFeedbackActivity.class);
        tap(again.getMViewBinding().record);
        DjJqFeedbackRecordActivity history = Screens.next(again, DjJqFeedbackRecordActivity.class);
        assertTrue(waitFor(() -> shows(history, "火势已控制")));
        assertEquals(1, listed(history));
        assertTrue(Screens.row(history, 0).findViewById(R.id.image_1).isShown());
    }

    @Test
    public void emptyFeedbackIsRefused() throws Exception {
        tap(detail.getMViewBinding().xcqk);
        JqFeedbackActivity feedback = Screens.next(detail, JqFeedbackActivity.class);
        tap(feedback.getMViewBinding().submit);
        assertTrue(waitFor(() -> "至少输入一项内容".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(feedback.isFinishing());
    }

    /** Opened without its incident (no record extra), scene feedback closes instead of failing. */
    @Test
    public void feedbackWithoutItsIncidentCloses() {
        assertTrue(Robolectric.buildActivity(JqFeedbackActivity.class).setup().get().isFinishing());
    }

    @Test
    public void dispatchedForcesDialTheirUnit() throws Exception {
        DjCdllActivity forces = more(R.id.cdll, DjCdllActivity.class);
        assertTrue(waitFor(() -> shows(forces, "锦江微型消防站") && shows(forces, "成都市")));
        tap(forces.getMViewBinding().callAll);
        assertTrue(waitFor(() -> alert("温馨提示") != null));
        tap(alert("温馨提示").findViewById(R.id.sure));
        Intent dial = Shadows.shadowOf(forces).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:028-80000000", dial.getDataString());
    }

    @Test
    public void hydrantsNearTheIncidentToggleOnTheMap() throws Exception {
        // data.json: two hydrants and the station lie within 5 km of zq1, a third hydrant farther off.
        assertTrue(waitFor(() -> vm.getPositions().getValue() != null));
        List<String> near = new ArrayList<>();
        for (Position p : vm.getPositions().getValue()) near.add(p.getId());
        assertEquals(List.of("sy1", "sy2", "sy3"), near);
        tap(detail.getMViewBinding().opeXhs);
        assertTrue(waitFor(() -> Boolean.FALSE.equals(vm.isShowXhs().getValue())));
    }

    @Test
    public void warnings() throws Exception {
        DjYjxxActivity warnings = more(R.id.yjxx, DjYjxxActivity.class);
        assertTrue(waitFor(() -> shows(warnings, "大风蓝色预警")));
    }

    @Test
    public void plans() throws Exception {
        DjCzyaActivity plans = more(R.id.czya, DjCzyaActivity.class);
        assertTrue(waitFor(() -> shows(plans, "春熙路商圈灭火预案")));
    }

    @Test
    public void routeFromTheStationToTheIncident() throws Exception {
        assertTrue(waitFor(() -> vm.getXfz().getValue() != null));
        tap(detail.getMViewBinding().opeLocation);
        Screens.tapPopup("以微消站为起点");
        CalculateRouteActivity route = Screens.next(detail, CalculateRouteActivity.class);
        assertTrue(waitFor(() -> shows(route, "锦江微型消防站") && shows(route, "警情位置")));
    }
}
