package com.cn.talrovo.chinafree.ui.tool.share;

import static com.cn.talrovo.chinafree.wxz.Screens.next;
import static com.cn.talrovo.chinafree.wxz.Screens.shows;
import static com.cn.talrovo.chinafree.wxz.Screens.tap;
import static com.cn.talrovo.chinafree.wxz.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.talrovo.chinafree.OlderApp;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.helper.UserListEntity;
import com.cn.talrovo.chinafree.wxz.Screens;
import com.cn.talrovo.chinafree.wxz.ui.preview.FileDownLoadActivity;
import com.cn.talrovo.chinafree.wxz.ui.preview.PreviewPDFActivity;
import com.galsafen.im_middleware.conn.IMSConfig;
import com.galsafen.imlibrary.function.mediapicker.entity.Media;
import com.galsafen.imlibrary.function.picker.filter.entity.NormalFile;
import com.haoge.easyandroid.easy.EasySharedPreferences;
import com.vincent.abcl.library_core.entity.SharedFileBean;
import com.vincent.abcl.library_core.entity.UserEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import standin.server.StandIns;

/** Tools, 共享文件: the files shared with the user are listed and one downloads; a picked file is uploaded and shared. */
@RunWith(RobolectricTestRunner.class)
public class SharedFileActivityTest {
    private final StandIns servers = new StandIns();

    public SharedFileActivityTest() throws Exception {
    }

    @After
    public void stop() {
        servers.stop();
    }

    @Before
    public void logIn() throws Exception {
        servers.start();
        Screens.allowScreens();
        OlderApp.login();
        UserEntity user = EasySharedPreferences.load(UserEntity.class);
        user.setId("u1");
        user.setDept_id("xfz001");
        user.apply();
        IMSConfig.resourceUrl = "https://127.0.0.1:10000/files";
    }

    @Test
    public void sharedFileIsListedAndDownloaded() throws Exception {
        SharedFileActivity activity = Robolectric.buildActivity(SharedFileActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertTrue(waitFor(() -> adapter.getData().size() == 1));
        assertTrue(shows(activity, "高层住宅疏散预案.pdf"));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        tap(list.getChildAt(0));

        FileDownLoadActivity download = next(activity, FileDownLoadActivity.class);
        tap(download.findViewById(com.cn.talrovo.chinafree.wxz.R.id.rtvDown));
        assertTrue(waitFor(() -> shows(download, "点击查看")));

        // 点击查看 opens the downloaded PDF: its title shows above the drawn pages, which render without an error.
        tap(download.findViewById(com.cn.talrovo.chinafree.wxz.R.id.rtvDown));
        PreviewPDFActivity preview = next(download, PreviewPDFActivity.class);
        assertTrue(waitFor(() -> shows(preview, "文件预览")));
        Rect title = new Rect();
        Rect pdf = new Rect();
        assertTrue(preview.findViewById(com.cn.talrovo.chinafree.wxz.R.id.tv_title).getGlobalVisibleRect(title));
        assertTrue(preview.findViewById(com.cn.talrovo.chinafree.wxz.R.id.pdfView).getGlobalVisibleRect(pdf));
        assertTrue(title.bottom <= pdf.top);
        assertTrue(ShadowLog.getLogsForTag("PDFView").isEmpty());
    }

    /** Picks a PDF named name through 上传文件 and returns the share sheet that opens for it. */
    private View pickFile(SharedFileActivity activity, String name) throws Exception {
        tap(activity.findViewById(com.cn.talrovo.chinafree.wxz.R.id.fabUploadFile));
        Intent pick = shadowOf(activity).getNextStartedActivity();
        File picked = new File(activity.getCacheDir(), name);
        Files.write(picked.toPath(), "%PDF-1.4".getBytes(StandardCharsets.UTF_8));
        ArrayList<NormalFile> files = new ArrayList<>();
        files.add(new NormalFile(new Media(picked.getPath(), picked.getName(), 0, picked.length())));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickFILE", files));
        return ShadowDialog.getLatestDialog().findViewById(R.id.rtvShare).getRootView();
    }

    /** Shares the picked file from its sheet and returns the file named name once the list shows it. */
    private static SharedFileBean share(View sheet, BaseQuickAdapter<?, ?> adapter, String name) throws Exception {
        tap(sheet.findViewById(R.id.rtvShare));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rtvEnsure));
        assertTrue(waitFor(() -> adapter.getData().size() == 2));
        SharedFileBean shared = null;
        for (Object o : adapter.getData()) if (name.equals(((SharedFileBean) o).getFilename())) shared = (SharedFileBean) o;
        return shared;
    }

    @Test
    public void pickedFileIsUploadedAndShared() throws Exception {
        SharedFileActivity activity = Robolectric.buildActivity(SharedFileActivity.class).setup().get();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter();
        assertTrue(waitFor(() -> adapter.getData().size() == 1));
        View sheet = pickFile(activity, "值班表.pdf");
        RecyclerView people = sheet.findViewById(R.id.rlvUsers);
        assertTrue(waitFor(() -> people.getAdapter().getItemCount() > 0));
        SharedFileBean shared = share(sheet, adapter, "值班表.pdf");
        assertEquals("张三", shared.getCreateuser());
        assertTrue(shared.getAuthusers().contains("李四"));
    }

    @Test
    public void fileIsSharedOnlyWithThePeopleLeftChecked() throws Exception {
        SharedFileActivity activity = Robolectric.buildActivity(SharedFileActivity.class).setup().get();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter();
        assertTrue(waitFor(() -> adapter.getData().size() == 1));
        View sheet = pickFile(activity, "排班表.pdf");
        RecyclerView people = sheet.findViewById(R.id.rlvUsers);
        assertTrue(waitFor(() -> people.getAdapter().getItemCount() > 1));
        // One person is unchecked; everyone else stays chosen.
        UserListEntity left = (UserListEntity) ((BaseQuickAdapter<?, ?>) people.getAdapter()).getData().get(0);
        UserListEntity kept = (UserListEntity) ((BaseQuickAdapter<?, ?>) people.getAdapter()).getData().get(1);
        tap(people.findViewHolderForAdapterPosition(0).itemView);
        SharedFileBean shared = share(sheet, adapter, "排班表.pdf");
        assertFalse(shared.getAuthusers().contains(left.getXm()));
        assertTrue(shared.getAuthusers().contains(kept.getXm()));
    }
}
