/*
 * Wraps the select-time popup layout so callers reach its four views through fields instead of
 * repeated lookups. Either inflate overload inflates the layout and hands the root to bind. bind
 * finds llTimeCenter, rtvEndTime, rtvSearch and rtvStartTime by id in that order, and builds the
 * object only when all four are found. A missing child stops binding with a NullPointerException
 * that names its id, so a layout edit that drops or renames one of these ids fails on the first
 * bind.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class LayoutXpopupSelectTimeBinding implements ViewBinding {
    /**
     * Holds the same view that was passed to bind. It is typed as LinearLayout because bind casts
     * it, so a layout whose top element is another type fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llTimeCenter;

    @NonNull
    public final RadiusTextView rtvEndTime;

    @NonNull
    public final RadiusTextView rtvSearch;

    @NonNull
    public final RadiusTextView rtvStartTime;

    private LayoutXpopupSelectTimeBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llTimeCenter, @NonNull RadiusTextView rtvEndTime,
            @NonNull RadiusTextView rtvSearch, @NonNull RadiusTextView rtvStartTime) {
        this.rootView = rootView;
        this.llTimeCenter = llTimeCenter;
        this.rtvEndTime = rtvEndTime;
        this.rtvSearch = rtvSearch;
        this.rtvStartTime = rtvStartTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutXpopupSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout_ attributes on the root element get no container
        // to apply to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutXpopupSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view, so parent only supplies layout
        // params here. Attaching happens below, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_xpopup_select_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutXpopupSelectTimeBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.llTimeCenter;
            LinearLayout llTimeCenter = rootView.findViewById(id);
            if (llTimeCenter == null) {
                break missingId;
            }

            id = R.id.rtvEndTime;
            RadiusTextView rtvEndTime = rootView.findViewById(id);
            if (rtvEndTime == null) {
                break missingId;
            }

            id = R.id.rtvSearch;
            RadiusTextView rtvSearch = rootView.findViewById(id);
            if (rtvSearch == null) {
                break missingId;
            }

            id = R.id.rtvStartTime;
            RadiusTextView rtvStartTime = rootView.findViewById(id);
            if (rtvStartTime == null) {
                break missingId;
            }

            // Reached only after all four lookups returned non-null, so every public field of the
            // result is set.
            return new LayoutXpopupSelectTimeBinding((LinearLayout) rootView, llTimeCenter,
                    rtvEndTime, rtvSearch, rtvStartTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
