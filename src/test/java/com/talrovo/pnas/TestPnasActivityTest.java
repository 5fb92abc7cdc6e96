package com.talrovo.pnas;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.syvivel.pnaslibraryapi.PnasApplicationUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** The stack's test screen opens, starting the trunking stack, and shows the account the stack holds. */
@RunWith(RobolectricTestRunner.class)
public class TestPnasActivityTest {

    @Before
    public void setUp() throws Exception {
        PnasManager.INSTANCE.init(RuntimeEnvironment.getApplication());
        // What the app's Application hands the stack at start (PnasManager.init), for this test's application.
        Field app = PnasApplicationUtil.class.getDeclaredField("application");
        app.setAccessible(true);
        app.set(PnasApplicationUtil.getInstance(), RuntimeEnvironment.getApplication());
    }

    @Test
    public void opensShowingTheStacksAccount() {
        PnasManager.INSTANCE.getAccountName().setValue("20001");
        TestPnasActivity screen = Robolectric.buildActivity(TestPnasActivity.class).setup().get();

        assertEquals("20001", ((TextView) screen.findViewById(R.id.user_num)).getText().toString());
    }
}
