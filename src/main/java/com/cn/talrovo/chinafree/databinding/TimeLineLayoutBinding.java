/*
 * Binds a timeline layout: a RelativeLayout root holding layout_dot, layout_line and
 * layout_status. inflate builds the view tree, optionally attaches it, and calls bind. bind looks
 * up the three ids from the wxz R class in that order and throws a NullPointerException naming the
 * first one not found. Because the constructor runs only after every lookup succeeds, each field
 * of a returned binding is non-null.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class TimeLineLayoutBinding implements ViewBinding {
    /**
     * Cast to RelativeLayout in bind, so the layout's top element must be one or a
     * ClassCastException is thrown.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout layoutDot;

    @NonNull
    public final LinearLayout layoutLine;

    @NonNull
    public final LinearLayout layoutStatus;

    private TimeLineLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout layoutDot, @NonNull LinearLayout layoutLine,
            @NonNull LinearLayout layoutStatus) {
        this.rootView = rootView;
        this.layoutDot = layoutDot;
        this.layoutLine = layoutLine;
        this.layoutStatus = layoutStatus;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimeLineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimeLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; parent only lends layout params, and the
        // addView below needs a non-null parent when attaching.
        View root = inflater.inflate(R.layout.time_line_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimeLineLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            // findViewById infers RelativeLayout here and LinearLayout for the next two lookups
            // from the assignments, so a layout using other container types for these ids throws
            // ClassCastException rather than taking the break.
            id = com.cn.talrovo.chinafree.wxz.R.id.layout_dot;
            RelativeLayout layoutDot = rootView.findViewById(id);
            if (layoutDot == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.layout_line;
            LinearLayout layoutLine = rootView.findViewById(id);
            if (layoutLine == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.layout_status;
            LinearLayout layoutStatus = rootView.findViewById(id);
            if (layoutStatus == null) {
                break missingId;
            }

            // All three lookups succeeded before this line.
            return new TimeLineLayoutBinding((RelativeLayout) rootView, layoutDot, layoutLine,
                    layoutStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
