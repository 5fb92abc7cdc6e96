package com.vincent.abcl.library_core.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.core.content.ContextCompat;

import com.haoge.easyandroid.easy.EasySharedPreferences;
import com.vincent.abcl.library_core.config.ModuleLifecycleConfig;
import com.vincent.abcl.library_map.R;
import com.vincent.abcl.library_map.ui.PoiSearchActivity;
import com.vincent.abcl.librarybase.utils.TimeUtils;
import com.vincent.abcl.librarybase.utils.UserWatermarkEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;

import java.util.ArrayList;
import java.util.List;

/** A screen on CoreBaseActivity: its layout, the status bar colour and the watermark of the stored user. */
@RunWith(RobolectricTestRunner.class)
public class CoreBaseActivityTest {

    @Test
    public void screenShowsTheStoredUsersWatermarkUnderItsColouredBar() {
        ModuleLifecycleConfig.INSTANCE.initModuleLow(RuntimeEnvironment.getApplication());
        UserWatermarkEntity user = EasySharedPreferences.load(UserWatermarkEntity.class);
        user.setName("张三");
        user.setDept_name("一站");
        user.apply();

        Activity activity = Robolectric.buildActivity(PoiSearchActivity.class).setup().get();

        assertNotNull(activity.findViewById(R.id.et_search));
        assertEquals(ContextCompat.getColor(activity, R.color.main_color), activity.getWindow().getStatusBarColor());
        // The texts drawn on the screen: the watermark's date, unit and name, line under line.
        Canvas screen = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        activity.getWindow().getDecorView().draw(screen);
        ShadowCanvas drawn = shadowOf(screen);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) texts.add(drawn.getDrawnTextEvent(i).text);
        String date = TimeUtils.INSTANCE.getNowTime();
        assertTrue(date.matches("\\d{4}-\\d{2}-\\d{2}"));
        int first = texts.indexOf(date);
        assertTrue(texts.toString(), first >= 0);
        assertEquals(List.of(date, "一站", "张三"), texts.subList(first, first + 3));
    }
}
