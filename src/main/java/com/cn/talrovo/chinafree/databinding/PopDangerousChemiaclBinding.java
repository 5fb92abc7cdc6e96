/*
 * Binds a popup layout under a RelativeLayout root: a RadiusEditText, an ImageButton, an
 * ImageView, a RecyclerView and a title TextView. inflate builds the tree and calls bind, which
 * looks up the five children by id in declared order. The ids are drawn from three R classes: the
 * app's, the wxz one and the imlibrary one. The first child that is not found ends binding with a
 * NullPointerException naming its id. Otherwise the constructor stores every view, so callers can
 * use the fields without null checks.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;
import com.vincent.abcl.library_core.widget.radius.RadiusEditText;

public final class PopDangerousChemiaclBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RadiusEditText etKeyType;

    @NonNull
    public final ImageButton ibDelKey;

    @NonNull
    public final ImageView ivIconClose;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvTitle;

    private PopDangerousChemiaclBinding(@NonNull RelativeLayout rootView,
            @NonNull RadiusEditText etKeyType, @NonNull ImageButton ibDelKey,
            @NonNull ImageView ivIconClose, @NonNull RecyclerView rvList,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etKeyType = etKeyType;
        this.ibDelKey = ibDelKey;
        this.ivIconClose = ivIconClose;
        this.rvList = rvList;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopDangerousChemiaclBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopDangerousChemiaclBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; parent is used only for layout params, and the
        // explicit addView below requires it to be non-null when attaching.
        View root = inflater.inflate(R.layout.pop_dangerous_chemiacl, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopDangerousChemiaclBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = com.cn.talrovo.chinafree.wxz.R.id.et_key_type;
            // findViewById infers its type from this assignment, so the view with et_key_type must
            // be the library_core RadiusEditText imported here or a subclass; any other class
            // throws ClassCastException rather than breaking to the error path.
            RadiusEditText etKeyType = rootView.findViewById(id);
            if (etKeyType == null) {
                break missingId;
            }

            id = R.id.ib_del_key;
            ImageButton ibDelKey = rootView.findViewById(id);
            if (ibDelKey == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.iv_icon_close;
            ImageView ivIconClose = rootView.findViewById(id);
            if (ivIconClose == null) {
                break missingId;
            }

            id = com.galsafen.imlibrary.R.id.rv_list;
            RecyclerView rvList = rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }

            id = com.galsafen.imlibrary.R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null.
            return new PopDangerousChemiaclBinding((RelativeLayout) rootView, etKeyType, ibDelKey,
                    ivIconClose, rvList, tvTitle);
        }
        // The message carries the package:type/entry name of the first missing id, for example
        // tv_title when only the title is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
