/*
 * Binds a playback popup layout under a LinearLayout root: four ImageViews for close, next, play
 * and previous, a DragProgress bar, and three TextViews for current position, length and name.
 * inflate builds the view tree and calls bind. bind finds the eight children by id in declared
 * order, with ids split between the imlibrary and wxz R classes. The first missing child ends
 * binding with a NullPointerException that names its id. Otherwise all eight views are stored, so
 * callers can read each field without null checks.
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
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.widget.DragProgress;

public final class PopPlayLayoutBinding implements ViewBinding {
    /**
     * Held as LinearLayout because bind casts the root to that class; another top element type
     * throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final ImageView ivPrevious;

    /**
     * Typed as the app's DragProgress widget, and findViewById infers that type from the
     * assignment in bind, so the progress_bar element must be a DragProgress or a subclass.
     */
    @NonNull
    public final DragProgress progressBar;

    @NonNull
    public final TextView tvCurrent;

    @NonNull
    public final TextView tvLength;

    @NonNull
    public final TextView tvName;

    private PopPlayLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull ImageView ivNext, @NonNull ImageView ivPlay,
            @NonNull ImageView ivPrevious, @NonNull DragProgress progressBar,
            @NonNull TextView tvCurrent, @NonNull TextView tvLength,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivNext = ivNext;
        this.ivPlay = ivPlay;
        this.ivPrevious = ivPrevious;
        this.progressBar = progressBar;
        this.tvCurrent = tvCurrent;
        this.tvLength = tvLength;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopPlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopPlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching, so parent only supplies layout params; the
        // manual addView needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.pop_play_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopPlayLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            // The ids alternate between the imlibrary R class and the wxz one: close, next and the
            // three text views come from imlibrary, while play, previous and progress_bar come
            // from wxz.
            id = com.galsafen.imlibrary.R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = com.galsafen.imlibrary.R.id.iv_next;
            ImageView ivNext = rootView.findViewById(id);
            if (ivNext == null) {
                break missingId;
            }

            // If this lookup fails, id already holds iv_play, so the error names it even when
            // later views are also missing.
            id = com.cn.talrovo.chinafree.wxz.R.id.iv_play;
            ImageView ivPlay = rootView.findViewById(id);
            if (ivPlay == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.iv_previous;
            ImageView ivPrevious = rootView.findViewById(id);
            if (ivPrevious == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.progress_bar;
            DragProgress progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = com.galsafen.imlibrary.R.id.tv_current;
            TextView tvCurrent = rootView.findViewById(id);
            if (tvCurrent == null) {
                break missingId;
            }

            id = com.galsafen.imlibrary.R.id.tv_length;
            TextView tvLength = rootView.findViewById(id);
            if (tvLength == null) {
                break missingId;
            }

            id = com.galsafen.imlibrary.R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // Only reached after all eight lookups found a view.
            return new PopPlayLayoutBinding((LinearLayout) rootView, ivClose, ivNext, ivPlay,
                    ivPrevious, progressBar, tvCurrent, tvLength, tvName);
        }
        // getResourceName gives the package:type/entry form of the missing id; an id unknown to
        // these resources throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
