package com.cn.talrovo.chinafree.wxz.ui.wxz_pad;

import static com.cn.talrovo.chinafree.wxz.Forms.pick;
import static com.cn.talrovo.chinafree.wxz.Forms.lists;
import static com.cn.talrovo.chinafree.wxz.Forms.tapText;
import static com.cn.talrovo.chinafree.wxz.Screens.tap;
import static com.cn.talrovo.chinafree.wxz.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cn.talrovo.chinafree.wxz.PadScreens;
import com.cn.talrovo.chinafree.wxz.Screens;
import com.cn.talrovo.chinafree.wxz.databinding.FragmentPadClAddBinding;
import com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment.PadClAddFragment;
import com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment.PadClFragment;
import com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment.PadMainFragment;
import com.cn.talrovo.chinafree.wxz.ui.wxz_pad.media.PadPickerActivity;
import com.galsafen.imlibrary.function.mediapicker.entity.Media;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import standin.server.StandIns;

/** The pad's vehicles page (its tile on the pad home; data.json: two vehicles at xfz001): editing one, with a photo. */
@RunWith(RobolectricTestRunner.class)
public class PadClFragmentTest {
    private StandIns servers;
    private PadMainActivity pad;
    private PadClFragment cars;

    @Before
    public void setUp() throws Exception {
        servers = new StandIns().start();
        Screens.allowScreens();
        pad = PadScreens.openHome("zhangsan");
        tap(PadScreens.shown(pad, PadMainFragment.class).getMViewBinding().cl);
        assertTrue(waitFor(() -> (cars = PadScreens.shown(pad, PadClFragment.class)) != null));
        assertTrue(waitFor(() -> lists(cars.requireView(), "川A·5678应急")));
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    private FragmentPadClAddBinding openEdit() throws Exception {
        tapText(cars.requireView(), "川A·5678应急");
        tap(cars.getMViewBinding().update);
        PadClAddFragment[] edit = new PadClAddFragment[1];
        assertTrue(waitFor(() -> (edit[0] = PadScreens.shown(pad, PadClAddFragment.class)) != null));
        FragmentPadClAddBinding vb = edit[0].getMViewBinding();
        assertTrue(Screens.waitForLoads(edit[0].getMVM()));
        assertTrue(!edit[0].getMVM().getCllxs().isEmpty());
        assertEquals("编辑车辆", vb.title.getText().toString());
        assertTrue(waitFor(() -> "消防摩托车".contentEquals(vb.type.getText())));
        return vb;
    }

    @Test
    public void editChosenVehicle() throws Exception {
        FragmentPadClAddBinding vb = openEdit();
        tap(vb.typeGroup);
        pick("水罐消防车");
        assertEquals("水罐消防车", vb.type.getText().toString());
        vb.cphm.setText("川A·5679应急");
        tap(vb.submit);
        assertTrue(waitFor(() -> PadScreens.shown(pad, PadClAddFragment.class) == null));
        assertTrue(waitFor(() -> lists(cars.requireView(), "川A·5679应急")));
    }

    /** The pad's picker (PadPickerActivity) gives a photo; it is uploaded and kept with the vehicle. */
    @Test
    public void photoFromThePickerGoesUpWithTheVehicle() throws Exception {
        FragmentPadClAddBinding vb = openEdit();
        tap(vb.file);
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(pad).getNextStartedActivityForResult();
        assertEquals(PadPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        File photo = new File(pad.getCacheDir(), "car.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        ArrayList<Media> picked = new ArrayList<>(List.of(new Media(photo.getPath(), "car.jpg", 1, photo.length())));
        Shadows.shadowOf(pad).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("select_result", picked));
        assertTrue(waitFor(() -> vb.photoGroup.getVisibility() == View.VISIBLE));
        tap(vb.submit);
        assertTrue(waitFor(() -> PadScreens.shown(pad, PadClAddFragment.class) == null));
        assertTrue(waitFor(() -> lists(cars.requireView(), "\"clzp\":\"upload/")));
    }
}
