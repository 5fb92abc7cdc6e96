package com.vincent.abcl.library_core.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.haoge.easyandroid.easy.EasySharedPreferences;
import com.vincent.abcl.library_core.config.ModuleLifecycleConfig;
import com.vincent.abcl.library_map.R;
import com.vincent.abcl.library_map.ui.PoiSearchActivity;
import com.vincent.abcl.librarybase.utils.TimeUtils;
import com.vincent.abcl.librarybase.utils.UserWatermarkEntity;
import com.vincent.abcl.librarybase.utils.Watermark;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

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
        ViewGroup content = activity.findViewById(android.R.id.content);
        Watermark.MarkView mark = content.findViewWithTag(Watermark.class);
        assertEquals(Arrays.asList(TimeUtils.INSTANCE.getNowTime(), "一站", "张三"), mark.getLines());
        assertTrue(mark.getLines().get(0).matches("\\d{4}-\\d{2}-\\d{2}"));
    }
}
