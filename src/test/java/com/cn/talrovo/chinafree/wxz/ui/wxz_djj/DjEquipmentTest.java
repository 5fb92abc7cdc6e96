package com.cn.talrovo.chinafree.wxz.ui.wxz_djj;

import static com.cn.talrovo.chinafree.wxz.Forms.pick;
import static com.cn.talrovo.chinafree.wxz.Forms.tapText;
import static com.cn.talrovo.chinafree.wxz.Screens.listed;
import static com.cn.talrovo.chinafree.wxz.Screens.next;
import static com.cn.talrovo.chinafree.wxz.Screens.tap;
import static com.cn.talrovo.chinafree.wxz.Screens.tapMenu;
import static com.cn.talrovo.chinafree.wxz.Screens.tapPopup;
import static com.cn.talrovo.chinafree.wxz.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.talrovo.chinafree.wxz.R;
import com.cn.talrovo.chinafree.wxz.Forms;
import com.cn.talrovo.chinafree.wxz.Screens;
import com.cn.talrovo.chinafree.wxz.databinding.ActivityDjEquipmentAddBinding;
import com.cn.talrovo.chinafree.wxz.databinding.ActivityDjEquipmentBsBinding;
import com.cn.talrovo.chinafree.wxz.model.ItemEquipment;
import com.cn.talrovo.chinafree.wxz.view_model.DjEquipmentPcViewModel;
import com.galsafen.imlibrary.function.mediapicker.entity.Media;
import com.lxj.xpopup.impl.ImageViewerPopupView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandIns;

/**
 * The station's equipment on the phone, from the home's drawer (data.json: station xfz001 holds two
 * batches of 干粉灭火器, zb1 with 20 and zb2 with 10, one of 消防水带 and one of 消防防护服).
 */
@RunWith(RobolectricTestRunner.class)
public class DjEquipmentTest {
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

    /** 装备更新 in the drawer, then the 干粉灭火器 row: the type's batches. */
    private DjEquipmentPcActivity openBatches() throws Exception {
        tapMenu(home, m -> m.zbgx);
        DjEquipmentUpdateActivity types = next(home, DjEquipmentUpdateActivity.class);
        assertTrue(waitFor(() -> listed(types) == 3));
        tapText(types, "干粉灭火器");
        DjEquipmentPcActivity batches = next(types, DjEquipmentPcActivity.class);
        assertTrue(waitFor(() -> listed(batches) == 2));
        return batches;
    }

    private static RecyclerView rows(DjEquipmentPcActivity batches) throws InterruptedException {
        RecyclerView list = batches.getMViewBinding().list.recyclerView;
        Screens.waitFor(() -> list.getChildCount() == 2);
        return list;
    }

    @Test
    public void updateKeepsNewCount() throws Exception {
        DjEquipmentPcActivity batches = openBatches();
        ((EditText) rows(batches).getChildAt(0).findViewById(R.id.num)).setText("25");
        tap(batches.getMViewBinding().update);
        assertTrue(waitFor(batches::isFinishing));
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());

        DjEquipmentUpdateActivity again = Robolectric.buildActivity(DjEquipmentUpdateActivity.class).setup().get();
        assertTrue(waitFor(() -> Forms.lists(again, "\"sl\":35")));
        // The update sent only the count and dates: the type keeps its name, and shows its unit by name.
        assertTrue(Forms.lists(again, "\"zblxmc\":\"干粉灭火器\"") && Forms.lists(again, "\"dw\":\"个\""));
    }

    @Test
    public void recycledRowUpdatesOnlyTheBatchItShows() throws Exception {
        DjEquipmentPcActivity batches = openBatches();
        RecyclerView list = rows(batches);
        // Scrolling binds the first row's view to the second batch (10), which then takes the typed count.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).onBindViewHolder(row, 1);
        ((EditText) row.itemView.findViewById(R.id.num)).setText("25");
        tap(batches.getMViewBinding().update);
        assertTrue(waitFor(batches::isFinishing));

        DjEquipmentUpdateActivity again = Robolectric.buildActivity(DjEquipmentUpdateActivity.class).setup().get();
        assertTrue(waitFor(() -> Forms.lists(again, "\"sl\":45")));
    }

    @Test
    public void loadingMoreBatchesAddsNoneTwice() throws Exception {
        DjEquipmentPcActivity batches = openBatches();
        DjEquipmentPcViewModel model = new ViewModelProvider(batches).get(DjEquipmentPcViewModel.class);
        model.loadMore();
        assertTrue(waitFor(() -> model.getAddedData().getValue() != null));
        assertEquals(2, listed(batches));
    }

    @Test
    public void addBatchOfShownType() throws Exception {
        DjEquipmentPcActivity batches = openBatches();
        tap(batches.getMViewBinding().add);
        DjEquipmentAddActivity add = next(batches, DjEquipmentAddActivity.class);
        ActivityDjEquipmentAddBinding vb = add.getMViewBinding();
        assertEquals("干粉灭火器", vb.zblx.getText().toString());
        assertTrue(waitFor(() -> add.getMVM().getDws().getValue() != null));
        tap(vb.dwGroup);
        pick("个");
        vb.sl.setText("5");
        tap(vb.save);
        assertTrue(waitFor(add::isFinishing));

        DjEquipmentPcActivity again = Robolectric.buildActivity(DjEquipmentPcActivity.class, batches.getIntent()).setup().get();
        assertTrue(waitFor(() -> listed(again) == 3));
    }

    @Test
    public void damageReportFromMenuIsRecorded() throws Exception {
        tapMenu(home, m -> m.zbbs);
        DjEquipmentBsActivity bs = next(home, DjEquipmentBsActivity.class);
        ActivityDjEquipmentBsBinding vb = bs.getMViewBinding();
        tap(vb.type);
        pick("灭火器材");
        pick("干粉灭火器");
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(bs).peekNextStartedActivityForResult();
        DjChooseEquipmentPcActivity choose = next(bs, DjChooseEquipmentPcActivity.class);
        assertTrue(waitFor(() -> listed(choose) == 2));
        tapText(choose, "2026-10-01");
        Shadows.shadowOf(bs).receiveResult(asked.intent,
                Shadows.shadowOf(choose).getResultCode(), Shadows.shadowOf(choose).getResultIntent());
        assertEquals("20", vb.yysl.getText().toString());
        vb.sl.setText("2");
        vb.shyy.setText("训练损坏");
        tap(vb.submit);
        assertTrue(waitFor(bs::isFinishing));

        // The batch's records (报损记录 on its row) show the report.
        DjEquipmentPcActivity batches = openBatches();
        tap(rows(batches).getChildAt(0).findViewById(R.id.bsjl));
        DjEquipmentBsjlActivity records = next(batches, DjEquipmentBsjlActivity.class);
        assertTrue(waitFor(() -> listed(records) == 1));
        assertTrue(waitFor(() -> Forms.lists(records, "训练损坏")));
    }

    /** A photo just picked for a damage report opens its preview when tapped. */
    @Test
    public void pickedPhotoOpensItsPreview() throws Exception {
        tapMenu(home, m -> m.zbbs);
        DjEquipmentBsActivity bs = next(home, DjEquipmentBsActivity.class);
        tap(bs.getMViewBinding().fjGroup);
        tapPopup("相册");
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(bs).getNextStartedActivityForResult();
        File photo = new File(bs.getCacheDir(), "damage.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        ArrayList<Media> picked = new ArrayList<>(List.of(new Media(photo.getPath(), "damage.jpg", 1, photo.length())));
        Shadows.shadowOf(bs).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("select_result", picked));
        RecyclerView list = bs.getMViewBinding().list;
        assertTrue(waitFor(() -> list.findViewHolderForAdapterPosition(0) != null));
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0) instanceof ImageViewerPopupView)));
    }

    @Test
    public void expiredListsDueBatches() throws Exception {
        tapMenu(home, m -> m.zbgq);
        DjEquipmentExpiredActivity expired = next(home, DjEquipmentExpiredActivity.class);
        ExpiredEquipmentAdapter adapter = (ExpiredEquipmentAdapter) expired.getMViewBinding().list.getAdapter();
        assertTrue(waitFor(() -> !adapter.getData().isEmpty()));
        // zb1 (past 2026-10-01) and zb2 (2026-12-30, within 30 days or past); not zb3/zb4 (2029, 2030) nor xfz002's zb5.
        Set<String> ids = new TreeSet<>();
        for (ItemEquipment e : adapter.getData()) if (e.getItem() != null) ids.add(e.getItem().getId());
        assertEquals(Set.of("zb1", "zb2"), ids);
    }

    @Test
    public void formsRefuseWhatIsMissing() throws Exception {
        DjEquipmentPcActivity batches = openBatches();
        tap(batches.getMViewBinding().update);
        assertEquals("没有要更新的装备", ShadowToast.getTextOfLatestToast());
        tap(batches.getMViewBinding().add);
        DjEquipmentAddActivity add = next(batches, DjEquipmentAddActivity.class);
        tap(add.getMViewBinding().save);
        assertEquals("请选择计量单位", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        tapMenu(home, m -> m.zbbs);
        DjEquipmentBsActivity bs = next(home, DjEquipmentBsActivity.class);
        tap(bs.getMViewBinding().submit);
        assertEquals("请选择装备批次", ShadowToast.getTextOfLatestToast());
        assertFalse(bs.isFinishing());
    }

    @Test
    public void pickerSearchOffersLeavesWithTheirPath() throws Exception {
        tapMenu(home, m -> m.zbbs);
        DjEquipmentBsActivity bs = next(home, DjEquipmentBsActivity.class);
        tap(bs.getMViewBinding().type);
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.input) != null));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.input)).setText("水带");
        pick("灭火器材/消防水带");
        Intent choose = Shadows.shadowOf(bs).getNextStartedActivity();
        assertEquals("10102", choose.getStringExtra(DjChooseEquipmentPcActivity.KEY_ID));
    }
}
