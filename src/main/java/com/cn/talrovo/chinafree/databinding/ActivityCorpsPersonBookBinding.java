/*
 * Builds a holder of typed references for the activity_corps_person_book layout. The holder covers
 * a menu icon, a LinearLayout with its TextView, a RadiusTextView, a Spinner, a SlidingTabLayout,
 * the toolbar and a NoScrollViewPager. inflate creates the tree and bind resolves the eight
 * children one by one. The lookups run in the same order as the constructor parameters, and the
 * first null aborts with the missing view's resource name. The fields are final and set once, so
 * the holder stays valid as long as the bound view tree is in use.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * ViewBinding for {@code activity_corps_person_book.xml}.
 */
public final class ActivityCorpsPersonBookBinding implements ViewBinding {
    /**
     * The LinearLayout cast in bind fixes this type; a layout whose root is another class throws
     * ClassCastException instead of binding.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Like the other public fields, guaranteed non-null because bind refuses to construct the
     * object otherwise.
     */
    @NonNull
    public final ImageView ivMenu;

    @NonNull
    public final LinearLayout llJg;

    @NonNull
    public final RadiusTextView rtvQhtb;

    @NonNull
    public final Spinner spinnerType;

    @NonNull
    public final SlidingTabLayout stlTab;

    @NonNull
    public final Toolbar titleToolbar;

    @NonNull
    public final TextView tvJg;

    @NonNull
    public final NoScrollViewPager viewPager1;

    private ActivityCorpsPersonBookBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMenu,
            @NonNull LinearLayout llJg, @NonNull RadiusTextView rtvQhtb, @NonNull Spinner spinnerType,
            @NonNull SlidingTabLayout stlTab, @NonNull Toolbar titleToolbar, @NonNull TextView tvJg,
            @NonNull NoScrollViewPager viewPager1) {
        this.rootView = rootView;
        this.ivMenu = ivMenu;
        this.llJg = llJg;
        this.rtvQhtb = rtvQhtb;
        this.spinnerType = spinnerType;
        this.stlTab = stlTab;
        this.titleToolbar = titleToolbar;
        this.tvJg = tvJg;
        this.viewPager1 = viewPager1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCorpsPersonBookBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, for when the caller will place the root
        // itself, as with setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCorpsPersonBookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the real parent but attachToParent false gives correct layout params
        // without adding the view. When attaching is requested, it is done after inflation, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_corps_person_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCorpsPersonBookBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: each break jumps past the return straight to the error path, with id
        // still set to the lookup that failed.
        missingId: {
            id = com.cn.talrovo.chinafree.wxz.R.id.iv_menu;
            ImageView ivMenu = rootView.findViewById(id);
            if (ivMenu == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.ll_jg;
            LinearLayout llJg = rootView.findViewById(id);
            if (llJg == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.rtv_qhtb;
            RadiusTextView rtvQhtb = rootView.findViewById(id);
            if (rtvQhtb == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.spinner_type;
            Spinner spinnerType = rootView.findViewById(id);
            if (spinnerType == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.stl_tab;
            SlidingTabLayout stlTab = rootView.findViewById(id);
            if (stlTab == null) {
                break missingId;
            }

            // The toolbar is looked up by the same id as in the other bindings, so any shared
            // toolbar layout must keep that id.
            id = com.galsafen.imlibrary.R.id.title_toolbar;
            Toolbar titleToolbar = rootView.findViewById(id);
            if (titleToolbar == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.tv_jg;
            TextView tvJg = rootView.findViewById(id);
            if (tvJg == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.viewPager1;
            NoScrollViewPager viewPager1 = rootView.findViewById(id);
            if (viewPager1 == null) {
                break missingId;
            }

            // Arguments are passed in constructor order. Swapping two views of the same type here,
            // such as two TextViews, would compile but bind the wrong widgets.
            return new ActivityCorpsPersonBookBinding((LinearLayout) rootView, ivMenu, llJg, rtvQhtb,
                    spinnerType, stlTab, titleToolbar, tvJg, viewPager1);
        }
        // Turns the int id into a readable "package:type/entry" name. Only the first missing view
        // in lookup order ends up in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
