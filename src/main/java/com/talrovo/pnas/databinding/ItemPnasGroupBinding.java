/*
 * View binding for the item_pnas_group layout, which holds one required TextView with id text
 * under a ConstraintLayout root. inflate does not attach during inflation and adds the view to
 * parent itself when asked. bind then finds the text view or throws a NullPointerException that
 * names the missing id.
 */
package com.talrovo.pnas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrovo.pnas.R;

public final class ItemPnasGroupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView text;

    private ItemPnasGroupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPnasGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and false, so the item gets no parent layout parameters and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPnasGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument keeps inflate from attaching; the returned root is the item itself,
        // which bind needs.
        View root = inflater.inflate(R.layout.item_pnas_group, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPnasGroupBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the view that is missing.
        int id;
        missingId: {
            id = R.id.text;
            TextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            // Assumes the item layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException.
            return new ItemPnasGroupBinding((ConstraintLayout) rootView, text);
        }
        // id still holds R.id.text here, so the message ends in id/text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
