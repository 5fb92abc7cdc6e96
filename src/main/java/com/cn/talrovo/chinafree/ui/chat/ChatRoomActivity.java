package com.cn.talrovo.chinafree.ui.chat;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.galsafen.imlibrary.core.ui.P2PMessageFragment;
import com.galsafen.imlibrary.enums.SessionTypeEnum;

/**
 * A chat room: the IM library's chat (P2PMessageFragment) for the room or person named by "CHAT_ROOM_ID",
 * "CHAT_ROOM_NAME", "CHAT_ROOM_TYPE" and, for an incident's room, "CHAT_ROOM_DISASTER_ID".
 */
public class ChatRoomActivity extends AppCompatActivity {
    private P2PMessageFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        String name = getIntent().getStringExtra("CHAT_ROOM_NAME");
        setTitle(name);
        fragment = P2PMessageFragment.newInstance(getIntent().getStringExtra("CHAT_ROOM_ID"), name,
                getIntent().getStringExtra("CHAT_ROOM_DISASTER_ID"),
                (SessionTypeEnum) getIntent().getSerializableExtra("CHAT_ROOM_TYPE"));
        getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commit();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (fragment.isAdded()) {
            fragment.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        if (fragment.onBackPress()) {
            super.onBackPressed();
        }
    }
}
