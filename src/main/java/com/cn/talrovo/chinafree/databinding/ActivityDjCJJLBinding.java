/*
 * Provides typed access to the activity_dj_c_j_j_l layout's count TextView, RecyclerView,
 * SwipeRefreshLayout, DjSearchView, toolbar and a second TextView. The root here is a
 * ConstraintLayout, unlike bindings with a LinearLayout root. inflate creates the tree and calls
 * bind. bind checks the six children in turn and throws with the first missing id's resource name.
 * All fields are final and non-null once an instance exists.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.ui.wxz_djj.views.DjSearchView;

/**
 * ViewBinding for {@code activity_dj_c_j_j_l.xml}.
 */
public final class ActivityDjCJJLBinding implements ViewBinding {
    /**
     * bind casts the supplied root to ConstraintLayout, so changing the layout's top element type
     * breaks binding with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView jqsl;

    @NonNull
    public final RecyclerView list;

    /**
     * Held separately from the RecyclerView, so refresh state and list contents are handled
     * through two distinct references.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final DjSearchView searchGroup;

    @NonNull
    public final Toolbar titleToolbar;

    @NonNull
    public final TextView view1;

    private ActivityDjCJJLBinding(@NonNull ConstraintLayout rootView, @NonNull TextView jqsl,
            @NonNull RecyclerView list, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull DjSearchView searchGroup, @NonNull Toolbar titleToolbar,
            @NonNull TextView view1) {
        this.rootView = rootView;
        this.jqsl = jqsl;
        this.list = list;
        this.refreshLayout = refreshLayout;
        this.searchGroup = searchGroup;
        this.titleToolbar = titleToolbar;
        this.view1 = view1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDjCJJLBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and attachToParent false: the root comes back standalone.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDjCJJLBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater; the addView below does the attaching,
        // so a null parent combined with a true flag throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_dj_c_j_j_l, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDjCJJLBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first records its id, so a break from any check leaves id pointing at the
        // view that was not found.
        missingId: {
            id = R.id.jqsl;
            TextView jqsl = rootView.findViewById(id);
            if (jqsl == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.search_group;
            DjSearchView searchGroup = rootView.findViewById(id);
            if (searchGroup == null) {
                break missingId;
            }

            id = com.galsafen.imlibrary.R.id.title_toolbar;
            Toolbar titleToolbar = rootView.findViewById(id);
            if (titleToolbar == null) {
                break missingId;
            }

            id = R.id.view_1;
            TextView view1 = rootView.findViewById(id);
            if (view1 == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the argument order must match the
            // constructor's.
            return new ActivityDjCJJLBinding((ConstraintLayout) rootView, jqsl, list, refreshLayout,
                    searchGroup, titleToolbar, view1);
        }
        // Converts the failing int id to its resource name; if several views are missing, only the
        // first in lookup order is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
