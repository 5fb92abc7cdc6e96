/*
 * View binding for the activity_test_pnas layout. inflate expands the layout, and bind looks up
 * fifteen required child views by id and keeps typed references in final fields next to the
 * ConstraintLayout root. bind checks the views in field order and stops at the first missing one,
 * turning its id into a resource name for a NullPointerException. A layout lacking any of these
 * ids therefore fails at bind time. The constructor is private, so inflate and bind are the only
 * ways to get an instance.
 */
package com.talrovo.pnas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrovo.pnas.R;
import com.talrovo.pnas.views.PnasVideoView;

public final class ActivityTestPnasBinding implements ViewBinding {
    /**
     * Kept private and handed out through getRoot, which ViewBinding requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView action;

    @NonNull
    public final Button btnAccept;

    @NonNull
    public final Button btnHangup;

    @NonNull
    public final Button call;

    @NonNull
    public final EditText callNum;

    @NonNull
    public final Button callVideo;

    @NonNull
    public final TextView group;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final LinearLayout loIncomingCall;

    @NonNull
    public final Button login;

    @NonNull
    public final TextView ptt;

    @NonNull
    public final TextView tvCallInfo;

    @NonNull
    public final EditText userNum;

    @NonNull
    public final PnasVideoView videoView;

    @NonNull
    public final LinearLayout view;

    private ActivityTestPnasBinding(@NonNull ConstraintLayout rootView, @NonNull TextView action,
            @NonNull Button btnAccept, @NonNull Button btnHangup, @NonNull Button call,
            @NonNull EditText callNum, @NonNull Button callVideo, @NonNull TextView group,
            @NonNull RecyclerView list, @NonNull LinearLayout loIncomingCall, @NonNull Button login,
            @NonNull TextView ptt, @NonNull TextView tvCallInfo, @NonNull EditText userNum,
            @NonNull PnasVideoView videoView, @NonNull LinearLayout view) {
        this.rootView = rootView;
        this.action = action;
        this.btnAccept = btnAccept;
        this.btnHangup = btnHangup;
        this.call = call;
        this.callNum = callNum;
        this.callVideo = callVideo;
        this.group = group;
        this.list = list;
        this.loIncomingCall = loIncomingCall;
        this.login = login;
        this.ptt = ptt;
        this.tvCallInfo = tvCallInfo;
        this.userNum = userNum;
        this.videoView = videoView;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTestPnasBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTestPnasBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with false, so parent only supplies layout parameters. The view is added
        // by hand below, and bind gets the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.activity_test_pnas, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTestPnasBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // id is set before each lookup, so after a break it still holds the id whose lookup
            // failed.
            id = R.id.action;
            TextView action = rootView.findViewById(id);
            if (action == null) {
                break missingId;
            }

            id = R.id.btnAccept;
            Button btnAccept = rootView.findViewById(id);
            if (btnAccept == null) {
                break missingId;
            }

            id = R.id.btnHangup;
            Button btnHangup = rootView.findViewById(id);
            if (btnHangup == null) {
                break missingId;
            }

            id = R.id.call;
            Button call = rootView.findViewById(id);
            if (call == null) {
                break missingId;
            }

            // The field callNum maps to the layout id call_num; field names are camel-case forms
            // of the ids. If call_num is missing, action, btnAccept, btnHangup and call are found
            // first, then the block breaks with id = R.id.call_num.
            id = R.id.call_num;
            EditText callNum = rootView.findViewById(id);
            if (callNum == null) {
                break missingId;
            }

            id = R.id.call_video;
            Button callVideo = rootView.findViewById(id);
            if (callVideo == null) {
                break missingId;
            }

            id = R.id.group;
            TextView group = rootView.findViewById(id);
            if (group == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }

            id = R.id.loIncomingCall;
            LinearLayout loIncomingCall = rootView.findViewById(id);
            if (loIncomingCall == null) {
                break missingId;
            }

            id = R.id.login;
            Button login = rootView.findViewById(id);
            if (login == null) {
                break missingId;
            }

            id = R.id.ptt;
            TextView ptt = rootView.findViewById(id);
            if (ptt == null) {
                break missingId;
            }

            id = R.id.tvCallInfo;
            TextView tvCallInfo = rootView.findViewById(id);
            if (tvCallInfo == null) {
                break missingId;
            }

            id = R.id.user_num;
            EditText userNum = rootView.findViewById(id);
            if (userNum == null) {
                break missingId;
            }

            // The cast to PnasVideoView is implied by the assignment, so a view of another type
            // under video_view throws ClassCastException.
            id = R.id.video_view;
            PnasVideoView videoView = rootView.findViewById(id);
            if (videoView == null) {
                break missingId;
            }

            id = R.id.view;
            LinearLayout view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            // The cast expects the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ActivityTestPnasBinding((ConstraintLayout) rootView, action, btnAccept,
                    btnHangup, call, callNum, callVideo, group, list, loIncomingCall, login, ptt,
                    tvCallInfo, userNum, videoView, view);
        }
        // getResourceName returns the package:type/entry form, so the call_num case above yields a
        // name ending in id/call_num.
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only by a break, so id always names the first lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
