/*
 * Gives direct, typed access to the toolbar, the five tab text views and the ViewPager2 of the
 * activity_comand layout, so callers avoid repeated lookups. Either inflate overload builds the
 * view tree and passes its root to bind. bind looks up each child by id and stops at the first one
 * it cannot find, throwing with that id's resource name. Once built the object never changes, and
 * getRoot returns the same LinearLayout that was bound.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cn.talrovo.chinafree.R;

/**
 * ViewBinding for {@code activity_comand.xml}.
 */
public final class ActivityComandBinding implements ViewBinding {
    /**
     * Top of the bound hierarchy. bind casts whatever view it receives to LinearLayout, so a root
     * of any other type fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar titleToolbar;

    @NonNull
    public final TextView tvTab1;

    @NonNull
    public final TextView tvTab2;

    @NonNull
    public final TextView tvTab3;

    @NonNull
    public final TextView tvTab4;

    @NonNull
    public final TextView tvTab5;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private, so instances come only from bind, after every reference has been checked to be
     * non-null.
     */
    private ActivityComandBinding(@NonNull LinearLayout rootView, @NonNull Toolbar titleToolbar, @NonNull TextView tvTab1,
            @NonNull TextView tvTab2, @NonNull TextView tvTab3, @NonNull TextView tvTab4,
            @NonNull TextView tvTab5, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.titleToolbar = titleToolbar;
        this.tvTab1 = tvTab1;
        this.tvTab2 = tvTab2;
        this.tvTab3 = tvTab3;
        this.tvTab4 = tvTab4;
        this.tvTab5 = tvTab5;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityComandBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout params are not resolved against any container, and
        // the view comes back unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityComandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params suited to it; attaching is done
        // by hand below. With attachToParent true, parent must therefore be non-null, or addView
        // throws.
        View root = inflater.inflate(R.layout.activity_comand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityComandBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id in id before searching, so a break out of this block leaves id
        // holding the first view that was not found, and the code after the block can name it.
        missingId: {
            id = com.galsafen.imlibrary.R.id.title_toolbar;
            Toolbar titleToolbar = rootView.findViewById(id);
            if (titleToolbar == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.tv_tab1;
            TextView tvTab1 = rootView.findViewById(id);
            if (tvTab1 == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.tv_tab2;
            TextView tvTab2 = rootView.findViewById(id);
            if (tvTab2 == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.tv_tab3;
            TextView tvTab3 = rootView.findViewById(id);
            if (tvTab3 == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.tv_tab4;
            TextView tvTab4 = rootView.findViewById(id);
            if (tvTab4 == null) {
                break missingId;
            }

            id = R.id.tv_tab5;
            TextView tvTab5 = rootView.findViewById(id);
            if (tvTab5 == null) {
                break missingId;
            }

            id = com.talrovo.pnas.R.id.viewPager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned non-null.
            return new ActivityComandBinding((LinearLayout) rootView, titleToolbar, tvTab1, tvTab2,
                    tvTab3, tvTab4, tvTab5, viewPager);
        }
        // getResourceName turns the int into a "package:type/entry" string. Only the first absent
        // view in the order above is reported, even if several are missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
