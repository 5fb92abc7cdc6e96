/*
 * Binds the activity_fireknowledge layout's ImageView, RecyclerView, SwipeRefreshLayout, Toolbar
 * and title TextView to typed final fields. inflate produces the root detached and optionally
 * attaches it, then bind finds the five children by id in alphabetical order. It either constructs
 * the binding or throws a NullPointerException naming the first absent id. The binding holds
 * references only and registers no listeners, so refresh handling and list adapters are left to
 * whoever uses it.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ActivityFireknowledgeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivMenu;

    @NonNull
    public final RecyclerView rvList;

    /**
     * Typed as the AndroidX SwipeRefreshLayout; the binding registers no refresh listener, so
     * refresh gestures reach no code until a caller adds one.
     */
    @NonNull
    public final SwipeRefreshLayout srfLayout;

    @NonNull
    public final Toolbar titleToolbar;

    @NonNull
    public final TextView tvTitleName;

    private ActivityFireknowledgeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMenu,
            @NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout srfLayout, @NonNull Toolbar titleToolbar,
            @NonNull TextView tvTitleName) {
        this.rootView = rootView;
        this.ivMenu = ivMenu;
        this.rvList = rvList;
        this.srfLayout = srfLayout;
        this.titleToolbar = titleToolbar;
        this.tvTitleName = tvTitleName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFireknowledgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, because addView is called on it after
     * inflation.
     */
    @NonNull
    public static ActivityFireknowledgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_fireknowledge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFireknowledgeBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // iv_menu, srf_layout and tv_titleName resolve through one R class, while rv_list and
            // title_toolbar resolve through the same R class that supplies them to the detail
            // binding.
            id = com.cn.talrovo.chinafree.wxz.R.id.iv_menu;
            ImageView ivMenu = rootView.findViewById(id);
            if (ivMenu == null) {
                break missingId;
            }

            id = com.galsafen.imlibrary.R.id.rv_list;
            RecyclerView rvList = rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }

            // A view with this id that is not a SwipeRefreshLayout throws ClassCastException at
            // this assignment, not the missing-view exception.
            id = com.cn.talrovo.chinafree.wxz.R.id.srf_layout;
            SwipeRefreshLayout srfLayout = rootView.findViewById(id);
            if (srfLayout == null) {
                break missingId;
            }

            id = com.galsafen.imlibrary.R.id.title_toolbar;
            Toolbar titleToolbar = rootView.findViewById(id);
            if (titleToolbar == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.tv_titleName;
            TextView tvTitleName = rootView.findViewById(id);
            if (tvTitleName == null) {
                break missingId;
            }

            return new ActivityFireknowledgeBinding((LinearLayout) rootView, ivMenu, rvList, srfLayout, titleToolbar,
                    tvTitleName);
        }
        // Reached only through a break, so id is the first absent view's id; for example,
        // srf_layout's when the menu icon and list were found but the refresh container was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
