package com.cn.talrovo.chinafree.ui.chat.fragment;

import static com.cn.talrovo.chinafree.wxz.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cn.talrovo.chinafree.OlderApp;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.ui.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.haoge.easyandroid.easy.EasySharedPreferences;
import com.vincent.abcl.library_core.entity.UserEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandIns;

/**
 * The old app's message tab: after a login it lists the user's conversations from the stand-in API, an incident's
 * group chat under the incident's name.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {
    private ActivityController<MainActivity> main;
    private StandIns servers;

    @Before
    public void setUp() throws Exception {
        servers = new StandIns().start();
        Application app = ApplicationProvider.getApplicationContext();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        OlderApp.login();
        UserEntity user = EasySharedPreferences.load(UserEntity.class);
        user.setId("u1");
        user.setDept_id("xfz001");
        user.apply();
    }

    @After
    public void tearDown() {
        // The home's tabs (the warn lists among them) are left with it.
        if (main != null) main.pause().stop().destroy();
        servers.stop();
    }

    @Test
    public void listsTheIncidentGroupChatTheUserWroteIn() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_bar)).setSelectedItemId(R.id.action_message);
        MessageFragment fragment = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) fragment = (MessageFragment) f;
        }
        RecyclerView list = fragment.requireView().findViewById(R.id.rv_list);
        MessageAdapter adapter = (MessageAdapter) list.getAdapter();

        assertTrue(waitFor(() -> adapter.getData().size() == 1));
        BaseViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        assertEquals(" 春熙路火警", ((TextView) row.itemView.findViewById(R.id.tv_name)).getText().toString());
    }
}
