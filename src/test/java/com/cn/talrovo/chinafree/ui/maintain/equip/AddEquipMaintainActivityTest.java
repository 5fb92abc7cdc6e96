package com.cn.talrovo.chinafree.ui.maintain.equip;

import static com.cn.talrovo.chinafree.wxz.Screens.listed;
import static com.cn.talrovo.chinafree.wxz.Screens.tap;
import static com.cn.talrovo.chinafree.wxz.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cn.talrovo.chinafree.OlderApp;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.wxz.Screens;
import com.vincent.abcl.library_core.entity.FileBean;
import com.vincent.abcl.library_core.entity.Status;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import standin.server.StandIns;

/** 新增维护 (AddEquipMaintainActivity): photos taken one after another are all attached. */
@RunWith(RobolectricTestRunner.class)
public class AddEquipMaintainActivityTest {
    @Test
    public void aSecondPhotoIsAttachedBesideTheFirst() throws Exception {
        Screens.allowScreens();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AddEquipMaintainActivity.class)
                .putExtra("whlx", "wx").putExtra("id", "zb1");
        AddEquipMaintainActivity add = Robolectric.buildActivity(AddEquipMaintainActivity.class, open).setup().get();
        for (int taken = 1; taken <= 2; taken++) {
            tap(add.findViewById(R.id.form_item_file_take_camera));
            ShadowActivity.IntentForResult[] camera = new ShadowActivity.IntentForResult[1];
            assertTrue(waitFor(() -> (camera[0] = shadowOf(add).getNextStartedActivityForResult()) != null));
            File photo = new File(add.getCacheDir(), taken + ".jpg");
            Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
            shadowOf(add).receiveResult(camera[0].intent, 100, new Intent().putExtra("PhotoPath", photo.getPath()));
            int expected = taken;
            assertTrue(waitFor(() -> listed(add) == expected));
        }
    }

    /** Files uploaded and the record saved: the submit's state ends in success. */
    @Test
    public void submitWithFilesEndsInSuccess() throws Exception {
        StandIns servers = new StandIns().start();
        try {
            OlderApp.logInAs("zhangsan");
            AddEquipMaintainViewModel model = new AddEquipMaintainViewModel();
            HashMap<String, Object> record = new HashMap<>();
            record.put("zbqcid", "zb1");
            record.put("lx", "wx");
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "d.jpg");
            Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
            model.submitDataWithAtt(record, List.of(new FileBean(photo, "", 0)), saved -> kotlin.Unit.INSTANCE);
            assertTrue(waitFor(() -> model.getMSubmitData().getValue().getStatus() != Status.LOADING));
            assertEquals(Status.SUCCESS, model.getMSubmitData().getValue().getStatus());
        } finally {
            servers.stop();
        }
    }
}
