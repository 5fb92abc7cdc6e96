/*
 * Binds the activity_dj_cdll layout's RadiusTextView, RecyclerView and toolbar to final fields
 * under a ConstraintLayout root. inflate creates the tree and passes the root to bind. bind
 * resolves the three children in order and throws NullPointerException naming the first one it
 * cannot find.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

/**
 * ViewBinding for {@code activity_dj_cdll.xml}.
 */
public final class ActivityDjCdllBinding implements ViewBinding {
    /**
     * Set from the view passed to bind after a cast to ConstraintLayout, which fails with
     * ClassCastException for any other root type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RadiusTextView callAll;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final Toolbar titleToolbar;

    private ActivityDjCdllBinding(@NonNull ConstraintLayout rootView,
            @NonNull RadiusTextView callAll, @NonNull RecyclerView list,
            @NonNull Toolbar titleToolbar) {
        this.rootView = rootView;
        this.callAll = callAll;
        this.list = list;
        this.titleToolbar = titleToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDjCdllBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root carries no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDjCdllBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to generate layout params; attaching is done by the addView
        // below, which needs parent non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_dj_cdll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDjCdllBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so after a break it identifies the missing view.
        missingId: {
            id = R.id.call_all;
            RadiusTextView callAll = rootView.findViewById(id);
            if (callAll == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }

            id = com.galsafen.imlibrary.R.id.title_toolbar;
            Toolbar titleToolbar = rootView.findViewById(id);
            if (titleToolbar == null) {
                break missingId;
            }

            // Reached only after callAll, list and titleToolbar were all found.
            return new ActivityDjCdllBinding((ConstraintLayout) rootView, callAll, list,
                    titleToolbar);
        }
        // Turns the int id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
