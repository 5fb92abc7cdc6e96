package com.vincent.abcl.library_map.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cn.talrovo.chinafree.OlderApp;
import com.vincent.abcl.library_map.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import standin.server.StandIns;

/** The resources around a case come from the API, one marker and row each, the first one shown. */
@RunWith(RobolectricTestRunner.class)
public class AroundActivityTest {
    private final StandIns servers = new StandIns();

    public AroundActivityTest() throws Exception {
    }

    @After
    public void stop() {
        servers.stop();
    }

    @Test
    public void resourcesAroundTheCaseAreShown() throws Exception {
        servers.start();
        OlderApp.login();

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AroundActivity.Companion.startAroundActivity(caller, 104.0842, 30.6546, 104.0817, 30.6571, "10000", 0);
        Intent started = shadowOf(caller).getNextStartedActivity();
        AroundActivity activity = Robolectric.buildActivity(AroundActivity.class, started).setup().get();
        TextView name = activity.findViewById(R.id.tv_name);
        for (int i = 0; i < 250 && name.getText().length() == 0; i++) {
            TimeUnit.MILLISECONDS.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("红星路消火栓", name.getText().toString());
        assertEquals("消火栓", ((TextView) activity.findViewById(R.id.tv_type)).getText().toString());
        assertEquals(3, activity.getSourceList().size());
        assertEquals(6, activity.getSourceList().get(2).getType());
    }
}
