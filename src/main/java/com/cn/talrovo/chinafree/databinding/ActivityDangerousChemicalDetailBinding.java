/*
 * Wraps the activity_dangerous_chemical_detail layout, exposing a plain divider View, the toolbar
 * and five TextViews as final fields. inflate hands the inflated root to bind. bind checks each
 * child in sequence and throws NullPointerException with the resource name of the first id that
 * findViewById cannot resolve. Nothing is cached beyond these references; the holder is only as
 * long-lived as the view tree it points into.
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
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

/**
 * ViewBinding for {@code activity_dangerous_chemical_detail.xml}.
 */
public final class ActivityDangerousChemicalDetailBinding implements ViewBinding {
    /**
     * Root cast by bind; the layout's outermost element has to be a LinearLayout or binding fails
     * with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed only as View, so any widget class with this id satisfies the lookup; callers get no
     * narrower type.
     */
    @NonNull
    public final View line;

    @NonNull
    public final Toolbar titleToolbar;

    @NonNull
    public final TextView tvTitleChat;

    @NonNull
    public final TextView tvTitleJj;

    @NonNull
    public final TextView tvTitleMc;

    @NonNull
    public final TextView tvTitleYwmc;

    @NonNull
    public final TextView tvXz;

    private ActivityDangerousChemicalDetailBinding(@NonNull LinearLayout rootView,
            @NonNull View line, @NonNull Toolbar titleToolbar, @NonNull TextView tvTitleChat,
            @NonNull TextView tvTitleJj, @NonNull TextView tvTitleMc, @NonNull TextView tvTitleYwmc,
            @NonNull TextView tvXz) {
        this.rootView = rootView;
        this.line = line;
        this.titleToolbar = titleToolbar;
        this.tvTitleChat = tvTitleChat;
        this.tvTitleJj = tvTitleJj;
        this.tvTitleMc = tvTitleMc;
        this.tvTitleYwmc = tvTitleYwmc;
        this.tvXz = tvXz;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDangerousChemicalDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching: the root is inflated standalone and the caller decides
        // where it goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDangerousChemicalDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the parent for layout-param generation only. The manual addView below then
        // attaches when asked, so a true flag with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_dangerous_chemical_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDangerousChemicalDetailBinding bind(@NonNull View rootView) {
        int id;
        // Before each findViewById, id is set to the id being looked up, so the error path after
        // the block knows exactly which view was missing.
        missingId: {
            id = com.allen.library.R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = com.galsafen.imlibrary.R.id.title_toolbar;
            Toolbar titleToolbar = rootView.findViewById(id);
            if (titleToolbar == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.tv_title_chat;
            TextView tvTitleChat = rootView.findViewById(id);
            if (tvTitleChat == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.tv_title_jj;
            TextView tvTitleJj = rootView.findViewById(id);
            if (tvTitleJj == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.tv_title_mc;
            TextView tvTitleMc = rootView.findViewById(id);
            if (tvTitleMc == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.tv_title_ywmc;
            TextView tvTitleYwmc = rootView.findViewById(id);
            if (tvTitleYwmc == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.tv_xz;
            TextView tvXz = rootView.findViewById(id);
            if (tvXz == null) {
                break missingId;
            }

            // Reached only after all seven children were found, so every field of the new binding
            // is non-null.
            return new ActivityDangerousChemicalDetailBinding((LinearLayout) rootView, line,
                    titleToolbar, tvTitleChat, tvTitleJj, tvTitleMc, tvTitleYwmc, tvXz);
        }
        // For example, if tv_title_mc were absent, the three lookups before it succeed, id stays
        // at that id, and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
