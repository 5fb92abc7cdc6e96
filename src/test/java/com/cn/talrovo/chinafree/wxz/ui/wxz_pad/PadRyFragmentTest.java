package com.cn.talrovo.chinafree.wxz.ui.wxz_pad;

import static com.cn.talrovo.chinafree.wxz.Forms.pick;
import static com.cn.talrovo.chinafree.wxz.Forms.lists;
import static com.cn.talrovo.chinafree.wxz.Forms.tapText;
import static com.cn.talrovo.chinafree.wxz.Screens.tap;
import static com.cn.talrovo.chinafree.wxz.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.talrovo.chinafree.wxz.PadScreens;
import com.cn.talrovo.chinafree.wxz.Screens;
import com.cn.talrovo.chinafree.wxz.databinding.FragmentPadRyAddBinding;
import com.cn.talrovo.chinafree.wxz.databinding.FragmentPadRyEditBinding;
import com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment.PadMainFragment;
import com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment.PadRyAddFragment;
import com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment.PadRyEditFragment;
import com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment.PadRyFragment;
import com.cn.talrovo.chinafree.wxz.ui.wxz_pad.media.PadCameraActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import standin.server.StandIns;

/** The pad's personnel page (its tile on the pad home; data.json: 张三, 李四, 赵敏 at xfz001): adding one with a photo. */
@RunWith(RobolectricTestRunner.class)
public class PadRyFragmentTest {
    private StandIns servers;
    private PadMainActivity pad;
    private PadRyFragment people;

    @Before
    public void setUp() throws Exception {
        servers = new StandIns().start();
        Screens.allowScreens();
        pad = PadScreens.openHome("zhangsan");
        tap(PadScreens.shown(pad, PadMainFragment.class).getMViewBinding().ry);
        assertTrue(waitFor(() -> (people = PadScreens.shown(pad, PadRyFragment.class)) != null));
        assertTrue(waitFor(() -> rows() == 3));
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    private int rows() {
        RecyclerView list = people.getMViewBinding().list;
        return list.getAdapter() == null ? -1 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @Test
    public void addPerson() throws Exception {
        tap(people.getMViewBinding().add);
        PadRyAddFragment[] add = new PadRyAddFragment[1];
        assertTrue(waitFor(() -> (add[0] = PadScreens.shown(pad, PadRyAddFragment.class)) != null));
        FragmentPadRyAddBinding vb = add[0].getMViewBinding();
        vb.xm.setText("钱七");
        vb.lxdh.setText("13800000009");
        tap(vb.gwmcGroup);
        pick("队员");
        tap(vb.ztGroup);
        pick("在岗");
        // A photo from the pad's camera screen goes up with the person.
        tap(vb.camera);
        ShadowActivity.IntentForResult camera = Shadows.shadowOf(pad).getNextStartedActivityForResult();
        assertEquals(PadCameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        File photo = new File(pad.getCacheDir(), "face.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        Shadows.shadowOf(pad).receiveResult(camera.intent, 100, new Intent().putExtra("PhotoPath", photo.getPath()));
        assertTrue(waitFor(() -> vb.photoGroup.getVisibility() == View.VISIBLE));
        tap(vb.submit);
        assertTrue(waitFor(() -> PadScreens.shown(pad, PadRyAddFragment.class) == null));
        assertTrue(waitFor(() -> rows() == 4 && lists(people.requireView(), "钱七")));
        assertTrue(lists(people.requireView(), "\"ryzp\":\"upload/"));
    }

    @Test
    @Config(qualifiers = "w800dp-h1280dp")
    public void editChosenPerson() throws Exception {
        // On a pad-sized screen: the page shows more than one row, and the 在位情况 field lies on the screen.
        tapText(people.requireView(), "李四");
        tap(people.getMViewBinding().update);
        PadRyEditFragment[] edit = new PadRyEditFragment[1];
        assertTrue(waitFor(() -> (edit[0] = PadScreens.shown(pad, PadRyEditFragment.class)) != null));
        FragmentPadRyEditBinding vb = edit[0].getMViewBinding();
        assertTrue(Screens.waitForLoads(edit[0].getMVM()));
        assertTrue(waitFor(() -> "李四".contentEquals(vb.mc.getText())));
        tap(vb.zwqkGroup);
        pick("兼职");
        vb.lxdh.setText("13800000012");
        assertEquals("兼职", vb.zwqk.getText().toString());
        tap(vb.submit);
        assertTrue(waitFor(() -> PadScreens.shown(pad, PadRyEditFragment.class) == null));
        assertTrue(waitFor(() -> lists(people.requireView(), "\"lxdh\":\"13800000012\"")));
    }
}
