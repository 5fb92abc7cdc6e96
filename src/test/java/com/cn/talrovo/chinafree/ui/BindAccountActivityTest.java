package com.cn.talrovo.chinafree.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.cn.talrovo.chinafree.R;
import com.haoge.easyandroid.easy.EasySharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Binding another WeChat account: the bound one is dropped and the next WeChat login asks for the account to bind. */
@RunWith(RobolectricTestRunner.class)
public class BindAccountActivityTest {

    @Test
    public void rebindDropsTheBoundAccount() {
        EasySharedPreferences.putSPValue("wxid", "openid-1");
        BindAccountActivity activity = Robolectric.buildActivity(BindAccountActivity.class).setup().get();
        TextView state = activity.findViewById(R.id.tv_wx_state);
        assertEquals("微信：已绑定", state.getText().toString());

        activity.findViewById(R.id.tv_rebind).performClick();

        assertEquals("微信：未绑定", state.getText().toString());
        assertEquals("", EasySharedPreferences.getSPValue("wxid", ""));
        assertTrue(EasySharedPreferences.getSPValue("wx_binding_reset", false));
    }
}
