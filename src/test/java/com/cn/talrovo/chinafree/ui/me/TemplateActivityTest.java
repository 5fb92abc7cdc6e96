package com.cn.talrovo.chinafree.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.cn.talrovo.chinafree.OlderApp;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.wxz.Screens;
import com.haoge.easyandroid.easy.EasySharedPreferences;
import com.vincent.abcl.library_core.entity.Template;
import com.vincent.abcl.library_core.entity.UserEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandIns;

/** Management, templates: a template added on the screen is saved on the server and listed. */
@RunWith(RobolectricTestRunner.class)
public class TemplateActivityTest {
    private final StandIns servers = new StandIns();

    public TemplateActivityTest() throws Exception {
    }

    @After
    public void stop() {
        servers.stop();
    }

    @Test
    public void addedTemplateIsListed() throws Exception {
        servers.start();
        OlderApp.login();

        UserEntity user = EasySharedPreferences.load(UserEntity.class);
        user.setDept_id("xfz001");
        user.apply();

        TemplateActivity activity = Robolectric.buildActivity(TemplateActivity.class).setup().get();
        // The list the screen asks as it opens (none yet) has landed: landing after the add's, it would empty the list.
        assertTrue(Screens.waitFor(() -> activity.getViewModel().getTemplateList().getValue() != null));
        activity.findViewById(R.id.iv_add).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<EditText> fields = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), fields);
        fields.get(0).setText("到场反馈");
        fields.get(1).setText("已到达现场");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Screens.waitFor(() -> !activity.getAdapter().getData().isEmpty()));

        Template saved = activity.getAdapter().getData().get(0);
        assertEquals("到场反馈", saved.getMc());
        assertEquals("已到达现场", saved.getMb());
    }

    private static void collect(View view, List<EditText> fields) {
        if (view instanceof EditText) {
            fields.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), fields);
            }
        }
    }
}
