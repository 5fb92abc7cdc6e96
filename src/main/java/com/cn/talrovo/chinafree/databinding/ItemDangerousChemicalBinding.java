/*
 * Gives typed access to the item_dangerous_chemical layout: a rounded root and three text views.
 * inflate builds the tree and passes the root to bind, which looks up the three texts in order and
 * throws naming the first id not found. The root is kept twice, as the private rootView_ that
 * getRoot returns and as the public rootView field, and bind passes the same object for both.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;
import com.vincent.abcl.library_core.widget.radius.RadiusRelativeLayout;

public final class ItemDangerousChemicalBinding implements ViewBinding {
    @NonNull
    private final RadiusRelativeLayout rootView_;

    /**
     * Public alias of the root; it and rootView_ hold one view, so changes made through either
     * show on the same view.
     */
    @NonNull
    public final RadiusRelativeLayout rootView;

    @NonNull
    public final TextView tvWhpInfo;

    @NonNull
    public final TextView tvWhpName;

    @NonNull
    public final TextView tvWhpNameEng;

    private ItemDangerousChemicalBinding(@NonNull RadiusRelativeLayout rootView_,
            @NonNull RadiusRelativeLayout rootView, @NonNull TextView tvWhpInfo,
            @NonNull TextView tvWhpName, @NonNull TextView tvWhpNameEng) {
        this.rootView_ = rootView_;
        this.rootView = rootView;
        this.tvWhpInfo = tvWhpInfo;
        this.tvWhpName = tvWhpName;
        this.tvWhpNameEng = tvWhpNameEng;
    }

    @Override
    @NonNull
    public RadiusRelativeLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static ItemDangerousChemicalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDangerousChemicalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; when attachToParent is true it must be
        // non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.item_dangerous_chemical, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDangerousChemicalBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a RadiusRelativeLayout
            // fails with ClassCastException at once, before any missing-view check runs.
            RadiusRelativeLayout root = (RadiusRelativeLayout) rootView;

            id = com.cn.talrovo.chinafree.wxz.R.id.tv_whp_info;
            TextView tvWhpInfo = rootView.findViewById(id);
            if (tvWhpInfo == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.tv_whp_name;
            TextView tvWhpName = rootView.findViewById(id);
            if (tvWhpName == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.tv_whp_name_eng;
            TextView tvWhpNameEng = rootView.findViewById(id);
            if (tvWhpNameEng == null) {
                break missingId;
            }

            return new ItemDangerousChemicalBinding((RadiusRelativeLayout) rootView, root,
                    tvWhpInfo, tvWhpName, tvWhpNameEng);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
