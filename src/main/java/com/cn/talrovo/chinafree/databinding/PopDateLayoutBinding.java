/*
 * Binds a popup layout with three RecyclerViews, for day, month and year, plus cancel, confirm and
 * title TextViews under a LinearLayout root. inflate builds the tree and hands it to bind. bind
 * resolves the six children in declared order: the three lists from the wxz R class, then the
 * three texts from the imlibrary R class. If any lookup returns null, binding stops at that child
 * and throws a NullPointerException naming its id, so a returned binding always has all six fields
 * set.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class PopDateLayoutBinding implements ViewBinding {
    /**
     * Cast from the view passed to bind, so the layout's top element must be a LinearLayout or a
     * ClassCastException is thrown.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvDateDay;

    @NonNull
    public final RecyclerView rvDateMonth;

    @NonNull
    public final RecyclerView rvDateYear;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTitle;

    private PopDateLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvDateDay,
            @NonNull RecyclerView rvDateMonth, @NonNull RecyclerView rvDateYear,
            @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.rvDateDay = rvDateDay;
        this.rvDateMonth = rvDateMonth;
        this.rvDateYear = rvDateYear;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopDateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false the inflater does not attach, leaving parent as the source of layout params
        // only; the addView below expects a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.pop_date_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopDateLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            // Checks run in field order. For example, if rv_date_month and tv_confirm are both
            // missing, the block breaks at rv_date_month while id still holds its value, so only
            // that id is reported.
            id = com.cn.talrovo.chinafree.wxz.R.id.rv_date_day;
            RecyclerView rvDateDay = rootView.findViewById(id);
            if (rvDateDay == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.rv_date_month;
            RecyclerView rvDateMonth = rootView.findViewById(id);
            if (rvDateMonth == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.rv_date_year;
            RecyclerView rvDateYear = rootView.findViewById(id);
            if (rvDateYear == null) {
                break missingId;
            }

            // These three ids come from the imlibrary R class, so the layout must use those same
            // ids for the lookups to succeed.
            id = com.galsafen.imlibrary.R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = com.galsafen.imlibrary.R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = com.galsafen.imlibrary.R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Every lookup above succeeded, so the constructor receives only non-null views.
            return new PopDateLayoutBinding((LinearLayout) rootView, rvDateDay, rvDateMonth,
                    rvDateYear, tvCancel, tvConfirm, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
