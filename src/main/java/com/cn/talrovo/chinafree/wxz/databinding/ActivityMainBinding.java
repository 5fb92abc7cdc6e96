/*
 * Wraps the activity_main layout, which exposes no child views, only its ConstraintLayout root.
 * inflate creates the tree and hands it to bind, which only checks for null and casts. getRoot is
 * therefore the single entry point to the layout's views.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.wxz.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityMainBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation uses attach false so that bind receives the layout root itself. Attaching is
        // done below only on request, and then parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // @NonNull is only an annotation and is not checked at runtime, so this explicit check
        // makes a null root fail here with the parameter name in the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // With no child lookups, this cast is the remaining failure point: a root that is not a
        // ConstraintLayout throws ClassCastException.
        return new ActivityMainBinding((ConstraintLayout) rootView);
    }
}
