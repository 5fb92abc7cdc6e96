package com.cn.talrovo.chinafree.wxz.ui.wxz_djj;

import static com.cn.talrovo.chinafree.wxz.Screens.listed;
import static com.cn.talrovo.chinafree.wxz.Screens.row;
import static com.cn.talrovo.chinafree.wxz.Screens.shows;
import static com.cn.talrovo.chinafree.wxz.Screens.tap;
import static com.cn.talrovo.chinafree.wxz.Screens.tapMenu;
import static com.cn.talrovo.chinafree.wxz.Screens.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.cn.talrovo.chinafree.wxz.R;
import com.cn.talrovo.chinafree.wxz.Screens;
import com.cn.talrovo.chinafree.wxz.ui.preview.FileDownLoadActivity;
import com.cn.talrovo.chinafree.wxz.ui.preview.PreviewPDFActivity;
import com.cn.talrovo.chinafree.wxz.view_model.DJZbxxViewModel;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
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
 * The screens that the phone home's drawer opens: the station's records, each listing what the server holds
 * for the user's station (data.json, station xfz001) and not another station's, and what the user sends back
 * from them; the shared files and tutorials with the download and preview they open.
 */
@RunWith(RobolectricTestRunner.class)
public class DjStationListsTest {
    private StandIns servers;
    private DjMainActivity home;

    @Before
    public void setUp() throws Exception {
        servers = new StandIns().start();
        Screens.allowScreens();
        home = Screens.openHome("zhangsan");
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    @Test
    public void rollCallHistory() throws Exception {
        tapMenu(home, m -> m.dmjl);
        DmjlActivity screen = Screens.next(home, DmjlActivity.class);
        assertTrue(waitFor(() -> listed(screen) == 1));
    }

    @Test
    public void patrolTaskFeedbackShowsInItsList() throws Exception {
        tapMenu(home, m -> m.xcrw);
        DJXcrwActivity screen = Screens.next(home, DJXcrwActivity.class);
        assertTrue(waitFor(() -> listed(screen) == 1));
        tap(screen.findViewById(R.id.fkqk));
        View form = dialog(screen, "XcrwFkqkDialog");
        ((TextView) form.findViewById(R.id.input)).setText("消防通道畅通");
        tap(form.findViewById(R.id.submit));
        assertTrue(waitFor(() -> "反馈成功".equals(ShadowToast.getTextOfLatestToast())));
        tap(screen.findViewById(R.id.fklb));
        assertTrue(waitFor(() -> shows(dialog(screen, "XcrwfkListDialog"), "消防通道畅通")));
    }

    @Test
    public void patrolTaskSignedForOnTheServer() throws Exception {
        tapMenu(home, m -> m.xcrw);
        DJXcrwActivity screen = Screens.next(home, DJXcrwActivity.class);
        assertTrue(waitFor(() -> shows(screen, "当前状态：未签收")));
        tap(screen.findViewById(R.id.xgzt));
        Screens.tapPopup("签收");
        assertTrue(waitFor(() -> shows(screen, "当前状态：进行中")));
        tapMenu(home, m -> m.xcrw);
        DJXcrwActivity again = Screens.next(home, DJXcrwActivity.class);
        assertTrue(waitFor(() -> shows(again, "当前状态：已签收")));
    }

    /** The content of the dialog fragment that the screen shows under that tag. */
    private static View dialog(FragmentActivity screen, String tag) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        DialogFragment d = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        return d.requireDialog().getWindow().getDecorView();
    }

    @Test
    public void dutyRosterMarksAMembersDays() throws Exception {
        tapMenu(home, m -> m.zbxx);
        DjZbxxActivity screen = Screens.next(home, DjZbxxActivity.class);
        DJZbxxViewModel vm = new ViewModelProvider(screen).get(DJZbxxViewModel.class);
        // The month the page opens on has landed before the calendar is turned: a later answer for it
        // would replace the turned-to month's rosters.
        assertTrue(Screens.waitForLoads(vm));
        // data.json's rosters are for 14 and 15 December 2026, 李四 on both: the user turns the calendar there.
        screen.scrollToSelData(new GregorianCalendar(2026, Calendar.DECEMBER, 14).getTimeInMillis());
        screen.getMViewBinding().retSearch.setText("李");
        assertTrue(waitFor(() -> shows(screen, "李四")));
        tap(row(screen, 0).findViewById(R.id.car_num_root));
        assertTrue(waitFor(() -> vm.getSchemeDates().getValue().keySet().containsAll(List.of("20261214", "20261215"))));
        assertTrue(screen.getMViewBinding().zbGroup.isShown());
    }

    @Test
    public void sharedFileDownloadsAndPreviews() throws Exception {
        tapMenu(home, m -> m.ckwj);
        DjSharedFileActivity files = Screens.next(home, DjSharedFileActivity.class);
        // data.json: plan ya2's attachment 高层住宅疏散预案.pdf, a one-page PDF the file host serves.
        assertTrue(waitFor(() -> listed(files) == 1));
        tap(row(files, 0));
        FileDownLoadActivity download = Screens.next(files, FileDownLoadActivity.class);
        assertTrue(shows(download, "高层住宅疏散预案.pdf"));
        tap(download.findViewById(R.id.rtvDown));
        assertTrue(waitFor(() -> shows(download, "点击查看")));
        tap(download.findViewById(R.id.rtvDown));
        PreviewPDFActivity pdf = Screens.next(download, PreviewPDFActivity.class);
        assertTrue(shows(pdf, "文件预览"));
        // The viewer draws the file's page: its dark words on white.
        ViewGroup pages = (ViewGroup) ((ViewGroup) ((ViewGroup) pdf.findViewById(R.id.pdfView)).getChildAt(0)).getChildAt(0);
        Bitmap page = ((BitmapDrawable) ((ImageView) pages.getChildAt(0)).getDrawable()).getBitmap();
        int[] pixels = new int[page.getWidth() * page.getHeight()];
        page.getPixels(pixels, 0, page.getWidth(), 0, 0, page.getWidth(), page.getHeight());
        assertTrue(Arrays.stream(pixels).anyMatch(p -> Color.red(p) < 100) && Color.red(pixels[0]) > 200);
        // Opened again, the file already fetched is offered for viewing at once.
        tap(row(files, 0));
        assertTrue(shows(Screens.next(files, FileDownLoadActivity.class), "点击查看"));
    }

    @Test
    public void tutorialsOpenTheirPdf() throws Exception {
        // The drawer hides this entry (and 通知公告's) but keeps its listener: the tap is the entry's own.
        tapMenu(home, m -> m.ckjc);
        DjTutorialsListActivity tutorials = Screens.next(home, DjTutorialsListActivity.class);
        assertTrue(waitFor(() -> listed(tutorials) == 3));
        tap(row(tutorials, 1));
        FileDownLoadActivity download = Screens.next(tutorials, FileDownLoadActivity.class);
        assertTrue(shows(download, "预览"));
        tap(download.findViewById(R.id.rtvDown));
        assertTrue(waitFor(() -> shows(download, "点击查看")));
    }

    @Test
    public void notices() throws Exception {
        tapMenu(home, m -> m.tzgg);
        DjNoticeActivity notices = Screens.next(home, DjNoticeActivity.class);
        notices.getMViewBinding().searchGroup.retSearch.setText("防火");
        // The notice list's view model holds no source: the list stays empty.
        assertTrue(waitFor(() -> listed(notices) == 0));
        DjNoticeDetailActivity detail = Robolectric.buildActivity(DjNoticeDetailActivity.class,
                DjNoticeDetailActivity.Companion.createStartIntent(notices)).setup().get();
        assertFalse(detail.isFinishing());
    }

    @Test
    public void personnel() throws Exception {
        tapMenu(home, m -> m.rygx);
        DjPersonalUpdateActivity screen = Screens.next(home, DjPersonalUpdateActivity.class);
        assertTrue(waitFor(() -> listed(screen) == 3));
    }

    @Test
    public void vehicles() throws Exception {
        tapMenu(home, m -> m.clgx);
        DjClUpdateActivity screen = Screens.next(home, DjClUpdateActivity.class);
        assertTrue(waitFor(() -> listed(screen) == 2));
    }
}
