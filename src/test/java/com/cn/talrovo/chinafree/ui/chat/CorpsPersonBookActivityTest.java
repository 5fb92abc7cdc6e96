package com.cn.talrovo.chinafree.ui.chat;

import static com.cn.talrovo.chinafree.wxz.Screens.waitFor;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.talrovo.chinafree.OlderApp;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.wxz.Forms;
import com.cn.talrovo.chinafree.wxz.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandIns;

/** The corps address book lists the contacts of the user's unit from the stand-in API (three in its seed). */
@RunWith(RobolectricTestRunner.class)
public class CorpsPersonBookActivityTest {
    private StandIns servers;

    @Before
    public void setUp() throws Exception {
        servers = new StandIns().start();
        OlderApp.login();
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    @Test
    public void listsTheUnitsContacts() throws Exception {
        CorpsPersonBookActivity activity = Robolectric.buildActivity(CorpsPersonBookActivity.class).setup().get();

        assertTrue(waitFor(() -> {
            RecyclerView list = activity.findViewById(R.id.rv_list);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 3;
        }));
    }

    /** Recreated (a configuration change), the book still lists the department the user picks. */
    @Test
    public void aRecreatedBookListsThePickedDepartment() throws Exception {
        ActivityController<CorpsPersonBookActivity> screen = Robolectric.buildActivity(CorpsPersonBookActivity.class).setup();
        assertTrue(waitFor(() -> Screens.listed(screen.get()) == 3));
        CorpsPersonBookActivity activity = screen.recreate().get();
        Screens.tap(activity.findViewById(R.id.ll_jg));
        Forms.pick("青羊微型消防站");
        assertTrue(waitFor(() -> Screens.listed(activity) == 3));
    }
}
