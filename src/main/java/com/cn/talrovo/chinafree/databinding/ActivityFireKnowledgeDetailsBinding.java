/*
 * Gives typed access to the five required children of the activity_fire_knowledge_details layout:
 * a RecyclerView, a Toolbar and three TextViews. inflate builds the root, attaching it to a parent
 * only when asked, and bind resolves the children by id in alphabetical field order. It stops at
 * the first absent child and throws with that child's resource name; otherwise it wraps the
 * LinearLayout root and the views it found.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

/**
 * All fields are final and set once by the private constructor, which only bind calls, after every
 * lookup has succeeded.
 */
public final class ActivityFireKnowledgeDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final Toolbar titleToolbar;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitleName;

    @NonNull
    public final TextView tvType;

    private ActivityFireKnowledgeDetailsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList,
            @NonNull Toolbar titleToolbar, @NonNull TextView tvContent, @NonNull TextView tvTitleName,
            @NonNull TextView tvType) {
        this.rootView = rootView;
        this.rvList = rvList;
        this.titleToolbar = titleToolbar;
        this.tvContent = tvContent;
        this.tvTitleName = tvTitleName;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFireKnowledgeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFireKnowledgeDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the returned view is the layout root itself, even when a
        // parent is given.
        View root = inflater.inflate(R.layout.activity_fire_knowledge_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFireKnowledgeDetailsBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // Four ids come from one R class and tv_titleName from another; the app's own R is
            // used here only for the layout resource.
            id = com.galsafen.imlibrary.R.id.rv_list;
            RecyclerView rvList = rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }

            id = com.galsafen.imlibrary.R.id.title_toolbar;
            Toolbar titleToolbar = rootView.findViewById(id);
            if (titleToolbar == null) {
                break missingId;
            }

            id = com.galsafen.imlibrary.R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            // Example: if this lookup fails, rvList, titleToolbar and tvContent were already
            // found, id holds tv_titleName's value, and tvType is never searched for.
            id = com.cn.talrovo.chinafree.wxz.R.id.tv_titleName;
            TextView tvTitleName = rootView.findViewById(id);
            if (tvTitleName == null) {
                break missingId;
            }

            id = com.galsafen.imlibrary.R.id.tv_type;
            TextView tvType = rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to pass; a different root class throws
            // ClassCastException instead of the missing-view error.
            return new ActivityFireKnowledgeDetailsBinding((LinearLayout) rootView, rvList, titleToolbar, tvContent,
                    tvTitleName, tvType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
