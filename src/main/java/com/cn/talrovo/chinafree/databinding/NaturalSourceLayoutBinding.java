/*
 * Binds the natural source form layout: seven SuperTextView rows and three RadiusEditText views
 * under a LinearLayout root. inflate builds the view tree without attaching it, adds it to the
 * parent if asked, and passes the root to bind. bind resolves the ten children by id in declared
 * order. The ids come from two R classes, the app's own and the one under the wxz package, so each
 * constant must match an id present in the inflated layout. Binding stops at the first absent
 * child and throws a NullPointerException naming it, so no partly filled binding is ever returned.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusEditText;
import com.cn.talrovo.chinafree.R;

public final class NaturalSourceLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SuperTextView stvAddress;

    @NonNull
    public final SuperTextView stvArea;

    @NonNull
    public final SuperTextView stvBarrio;

    @NonNull
    public final SuperTextView stvCapacity;

    @NonNull
    public final SuperTextView stvHasDrySeason;

    @NonNull
    public final SuperTextView stvHeight;

    @NonNull
    public final SuperTextView stvType;

    @NonNull
    public final RadiusEditText tvDrySeason;

    @NonNull
    public final RadiusEditText tvSeasons;

    @NonNull
    public final RadiusEditText tvWaterQuality;

    private NaturalSourceLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull SuperTextView stvAddress, @NonNull SuperTextView stvArea,
            @NonNull SuperTextView stvBarrio, @NonNull SuperTextView stvCapacity,
            @NonNull SuperTextView stvHasDrySeason, @NonNull SuperTextView stvHeight,
            @NonNull SuperTextView stvType, @NonNull RadiusEditText tvDrySeason,
            @NonNull RadiusEditText tvSeasons, @NonNull RadiusEditText tvWaterQuality) {
        this.rootView = rootView;
        this.stvAddress = stvAddress;
        this.stvArea = stvArea;
        this.stvBarrio = stvBarrio;
        this.stvCapacity = stvCapacity;
        this.stvHasDrySeason = stvHasDrySeason;
        this.stvHeight = stvHeight;
        this.stvType = stvType;
        this.tvDrySeason = tvDrySeason;
        this.tvSeasons = tvSeasons;
        this.tvWaterQuality = tvWaterQuality;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NaturalSourceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NaturalSourceLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument stops the inflater from attaching, so parent only provides layout
        // params; the explicit addView below then needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.natural_source_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NaturalSourceLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            // Lookup order decides which id the error names. For example, if both stv_area and
            // tv_seasons are missing, id still holds stv_area when the block breaks, so only that
            // name appears in the message.
            id = com.cn.talrovo.chinafree.wxz.R.id.stv_address;
            SuperTextView stvAddress = rootView.findViewById(id);
            if (stvAddress == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.stv_area;
            SuperTextView stvArea = rootView.findViewById(id);
            if (stvArea == null) {
                break missingId;
            }

            id = R.id.stv_barrio;
            SuperTextView stvBarrio = rootView.findViewById(id);
            if (stvBarrio == null) {
                break missingId;
            }

            id = R.id.stv_capacity;
            SuperTextView stvCapacity = rootView.findViewById(id);
            if (stvCapacity == null) {
                break missingId;
            }

            id = R.id.stv_has_drySeason;
            SuperTextView stvHasDrySeason = rootView.findViewById(id);
            if (stvHasDrySeason == null) {
                break missingId;
            }

            id = R.id.stv_height;
            SuperTextView stvHeight = rootView.findViewById(id);
            if (stvHeight == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.stv_type;
            SuperTextView stvType = rootView.findViewById(id);
            if (stvType == null) {
                break missingId;
            }

            id = R.id.tv_drySeason;
            RadiusEditText tvDrySeason = rootView.findViewById(id);
            if (tvDrySeason == null) {
                break missingId;
            }

            id = R.id.tv_seasons;
            RadiusEditText tvSeasons = rootView.findViewById(id);
            if (tvSeasons == null) {
                break missingId;
            }

            id = R.id.tv_waterQuality;
            RadiusEditText tvWaterQuality = rootView.findViewById(id);
            if (tvWaterQuality == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a LinearLayout; the children are passed
            // in the order the constructor declares them.
            return new NaturalSourceLayoutBinding((LinearLayout) rootView, stvAddress, stvArea,
                    stvBarrio, stvCapacity, stvHasDrySeason, stvHeight, stvType, tvDrySeason,
                    tvSeasons, tvWaterQuality);
        }
        // getResourceName turns the int id into a package:type/entry string, which reads better
        // than the raw number; it throws Resources.NotFoundException for an id these resources
        // don't know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
