/*
 * Binds the activity_flight_info layout's two EditTexts, a LinearLayout row, a RadiusTextView, a
 * RecyclerView, a Toolbar and two TextViews to typed final fields. inflate creates the root
 * detached, adds it to a parent when asked, and delegates to bind, which resolves the eight
 * children by id in alphabetical field order. The first missing id stops the lookups and is
 * reported by resource name in a NullPointerException; otherwise the views and the LinearLayout
 * root go to the private constructor.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ActivityFlightInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etEnd;

    @NonNull
    public final EditText etStart;

    /**
     * A LinearLayout child separate from the root; because findViewById also tests the root, the
     * root must not carry the ll_date id, or it would be bound here.
     */
    @NonNull
    public final LinearLayout llDate;

    /**
     * Typed with the imported RadiusTextView class, so the layout must declare that class or a
     * subclass under rtv_submit.
     */
    @NonNull
    public final RadiusTextView rtvSubmit;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final Toolbar titleToolbar;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvTitle;

    private ActivityFlightInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText etEnd,
            @NonNull EditText etStart, @NonNull LinearLayout llDate, @NonNull RadiusTextView rtvSubmit,
            @NonNull RecyclerView rvList, @NonNull Toolbar titleToolbar, @NonNull TextView tvDate,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etEnd = etEnd;
        this.etStart = etStart;
        this.llDate = llDate;
        this.rtvSubmit = rtvSubmit;
        this.rvList = rvList;
        this.titleToolbar = titleToolbar;
        this.tvDate = tvDate;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFlightInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFlightInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that bind receives the inflated root; when attaching, the
        // root is added to parent by hand afterwards.
        View root = inflater.inflate(R.layout.activity_flight_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFlightInfoBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // et_end, et_start, title_toolbar and tvTitle come from one R class, and ll_date,
            // rtv_submit, rvList and tv_date from another; this rvList id is camel-case, unlike
            // rv_list in the knowledge bindings, so the two are different ids.
            id = com.galsafen.imlibrary.R.id.et_end;
            EditText etEnd = rootView.findViewById(id);
            if (etEnd == null) {
                break missingId;
            }

            // Looked up after etEnd only because the fields are in alphabetical order; the order
            // decides which id is reported when several are missing.
            id = com.galsafen.imlibrary.R.id.et_start;
            EditText etStart = rootView.findViewById(id);
            if (etStart == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.ll_date;
            LinearLayout llDate = rootView.findViewById(id);
            if (llDate == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.rtv_submit;
            RadiusTextView rtvSubmit = rootView.findViewById(id);
            if (rtvSubmit == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.rvList;
            RecyclerView rvList = rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }

            id = com.galsafen.imlibrary.R.id.title_toolbar;
            Toolbar titleToolbar = rootView.findViewById(id);
            if (titleToolbar == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = com.galsafen.imlibrary.R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed; the two EditTexts and the two
            // TextViews share types, so swapping their arguments would compile but mis-wire the
            // fields.
            return new ActivityFlightInfoBinding((LinearLayout) rootView, etEnd, etStart, llDate, rtvSubmit, rvList,
                    titleToolbar, tvDate, tvTitle);
        }
        // id holds the failed lookup's value, for example tv_date's when the first six views were
        // found, and getResourceName renders it in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
