/*
 * Holds typed references into the activity_dj_app_version layout: an auto-update SwitchCompat,
 * version and phone TextViews, the two FrameLayouts around them, and the toolbar. Callers obtain
 * an instance from inflate, which inflates and then calls bind, or from bind on an existing tree.
 * bind resolves the seven children in order and throws NullPointerException naming the first
 * missing one. The fields are final, so the binding always reflects the tree it was made from.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

/**
 * ViewBinding for {@code activity_dj_app_version.xml}.
 */
public final class ActivityDjAppVersionBinding implements ViewBinding {
    /**
     * Same object getRoot hands back; bind obtains it by casting the supplied view to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Widget references stay tied to this one inflated tree; re-inflating needs a new binding.
     */
    @NonNull
    public final SwitchCompat autoUpdate;

    @NonNull
    public final TextView newVersion;

    @NonNull
    public final FrameLayout nvGroup;

    @NonNull
    public final TextView phone;

    @NonNull
    public final FrameLayout phoneGroup;

    @NonNull
    public final Toolbar titleToolbar;

    @NonNull
    public final TextView version;

    private ActivityDjAppVersionBinding(@NonNull LinearLayout rootView,
            @NonNull SwitchCompat autoUpdate, @NonNull TextView newVersion,
            @NonNull FrameLayout nvGroup, @NonNull TextView phone, @NonNull FrameLayout phoneGroup,
            @NonNull Toolbar titleToolbar, @NonNull TextView version) {
        this.rootView = rootView;
        this.autoUpdate = autoUpdate;
        this.newVersion = newVersion;
        this.nvGroup = nvGroup;
        this.phone = phone;
        this.phoneGroup = phoneGroup;
        this.titleToolbar = titleToolbar;
        this.version = version;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDjAppVersionBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent and no attaching, leaving the root without container-specific
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDjAppVersionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent for layout params but never lets the inflater attach.
        // Attaching happens only through addView below, and only when the flag is true, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_dj_app_version, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDjAppVersionBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the constructor call; because id is updated before each
        // lookup, the failing id survives for the message below.
        missingId: {
            id = R.id.auto_update;
            SwitchCompat autoUpdate = rootView.findViewById(id);
            if (autoUpdate == null) {
                break missingId;
            }

            id = R.id.new_version;
            TextView newVersion = rootView.findViewById(id);
            if (newVersion == null) {
                break missingId;
            }

            id = R.id.nv_group;
            FrameLayout nvGroup = rootView.findViewById(id);
            if (nvGroup == null) {
                break missingId;
            }

            id = R.id.phone;
            TextView phone = rootView.findViewById(id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.phone_group;
            FrameLayout phoneGroup = rootView.findViewById(id);
            if (phoneGroup == null) {
                break missingId;
            }

            // This toolbar id is the same one used by the other bindings, so the toolbar keeps
            // that id wherever it is included.
            id = com.galsafen.imlibrary.R.id.title_toolbar;
            Toolbar titleToolbar = rootView.findViewById(id);
            if (titleToolbar == null) {
                break missingId;
            }

            id = R.id.version;
            TextView version = rootView.findViewById(id);
            if (version == null) {
                break missingId;
            }

            // Runs only when autoUpdate through version were all found.
            return new ActivityDjAppVersionBinding((LinearLayout) rootView, autoUpdate, newVersion,
                    nvGroup, phone, phoneGroup, titleToolbar, version);
        }
        // getResourceName maps the int back to its entry name, so the exception says which layout
        // child is missing rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
