/*
 * Gives typed access to the item_diapatch_layout layout: two images and two text views under a
 * RelativeLayout root. inflate builds the tree and passes the root to bind, which finds the four
 * children by id in order and returns a binding, or throws naming the first id not found.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ItemDiapatchLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final TextView tvDescribe;

    @NonNull
    public final TextView tvName;

    private ItemDiapatchLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
            @NonNull ImageView ivMore, @NonNull TextView tvDescribe, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivMore = ivMore;
        this.tvDescribe = tvDescribe;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDiapatchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is not attached anywhere; the caller must add getRoot() to a
        // view group itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDiapatchLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; when attachToParent is true it must be
        // non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.item_diapatch_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDiapatchLayoutBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            id = com.cn.talrovo.chinafree.wxz.R.id.iv_icon;
            // findViewById is generic, so a view with this id but another class throws
            // ClassCastException rather than reaching the missing-view message.
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            // Example: if iv_more is absent, ivIcon is found, id keeps iv_more's id, and the
            // thrown message names that resource; tv_describe and tv_name are never looked up.
            id = com.cn.talrovo.chinafree.wxz.R.id.iv_more;
            ImageView ivMore = rootView.findViewById(id);
            if (ivMore == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.tv_describe;
            TextView tvDescribe = rootView.findViewById(id);
            if (tvDescribe == null) {
                break missingId;
            }

            // tv_name resolves through the com.galsafen.imlibrary R class, while the other three ids
            // come from the com.cn.talrovo.chinafree.wxz R class.
            id = com.galsafen.imlibrary.R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // The root is cast only after all four children are found, so a root that is not a
            // RelativeLayout fails here with ClassCastException.
            return new ItemDiapatchLayoutBinding((RelativeLayout) rootView, ivIcon, ivMore,
                    tvDescribe, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
