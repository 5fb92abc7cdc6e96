/*
 * Binds the warning tips popup: a single RadiusTextView, rtv_tips, under a RelativeLayout root.
 * inflate builds the tree and calls bind. bind returns a binding if the tip view exists and
 * otherwise throws a NullPointerException naming rtv_tips.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class PopWarnTipsBinding implements ViewBinding {
    /**
     * The root is cast to RelativeLayout in bind, so a layout with another top element type fails
     * with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RadiusTextView rtvTips;

    private PopWarnTipsBinding(@NonNull RelativeLayout rootView, @NonNull RadiusTextView rtvTips) {
        this.rootView = rootView;
        this.rtvTips = rtvTips;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopWarnTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopWarnTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached with parent used for layout params; the addView below needs a
        // non-null parent if attachToParent is true.
        View root = inflater.inflate(R.layout.pop_warn_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopWarnTipsBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = com.cn.talrovo.chinafree.wxz.R.id.rtv_tips;
            RadiusTextView rtvTips = rootView.findViewById(id);
            if (rtvTips == null) {
                break missingId;
            }

            // Only reached when rtv_tips was found.
            return new PopWarnTipsBinding((RelativeLayout) rootView, rtvTips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
