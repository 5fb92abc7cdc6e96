/*
 * Binds the activity_command_new layout's toolbar, RadiusTextView and NoScrollViewPager to final
 * fields. The inflate overloads inflate the layout and then delegate to bind. bind finds the three
 * children in a fixed order and throws NullPointerException naming the first id it cannot find.
 * After construction every public field is non-null.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.widget.NoScrollViewPager;

/**
 * ViewBinding for {@code activity_command_new.xml}.
 */
public final class ActivityCommandNewBinding implements ViewBinding {
    /**
     * Returned unchanged by getRoot. It is cast from the view given to bind, so the layout's top
     * element must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar titleToolbar;

    @NonNull
    public final RadiusTextView tvChange;

    @NonNull
    public final NoScrollViewPager viewPager1;

    private ActivityCommandNewBinding(@NonNull LinearLayout rootView,
            @NonNull Toolbar titleToolbar, @NonNull RadiusTextView tvChange,
            @NonNull NoScrollViewPager viewPager1) {
        this.rootView = rootView;
        this.titleToolbar = titleToolbar;
        this.tvChange = tvChange;
        this.viewPager1 = viewPager1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommandNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching; the returned root has no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommandNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent false is passed to the inflater on purpose; the optional addView below
        // does the attaching, so with attachToParent true a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_command_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommandNewBinding bind(@NonNull View rootView) {
        int id;
        // The id variable is reassigned before every lookup, so when the labelled block is left by
        // break, it still holds the id of the view that came back null.
        missingId: {
            id = com.galsafen.imlibrary.R.id.title_toolbar;
            Toolbar titleToolbar = rootView.findViewById(id);
            if (titleToolbar == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.tv_change;
            RadiusTextView tvChange = rootView.findViewById(id);
            if (tvChange == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.viewPager1;
            NoScrollViewPager viewPager1 = rootView.findViewById(id);
            if (viewPager1 == null) {
                break missingId;
            }

            // Only runs when toolbar, tvChange and viewPager1 were all found.
            return new ActivityCommandNewBinding((LinearLayout) rootView, titleToolbar, tvChange,
                    viewPager1);
        }
        // Resolves the failing int id to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
