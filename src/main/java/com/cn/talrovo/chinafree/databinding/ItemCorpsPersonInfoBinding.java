/*
 * Wraps the item_corps_person_info layout so callers reach its seven child views as typed fields
 * instead of repeated lookups. inflate builds the view tree and hands its root to bind, which
 * finds each child by id in a fixed order and either returns a filled binding or throws naming the
 * first id it could not find. Every field is final and set once in the private constructor, so
 * each binding stays tied to the root it was made from.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.cn.talrovo.chinafree.R;

public final class ItemCorpsPersonInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCall;

    @NonNull
    public final LinearLayout llDept;

    @NonNull
    public final SuperButton stvName;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDeptName;

    @NonNull
    public final TextView tvDh;

    @NonNull
    public final TextView tvName;

    private ItemCorpsPersonInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnCall,
            @NonNull LinearLayout llDept, @NonNull SuperButton stvName, @NonNull TextView tvContent,
            @NonNull TextView tvDeptName, @NonNull TextView tvDh, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.btnCall = btnCall;
        this.llDept = llDept;
        this.stvName = stvName;
        this.tvContent = tvContent;
        this.tvDeptName = tvDeptName;
        this.tvDh = tvDh;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCorpsPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a parent and is attached nowhere; the
        // caller must add getRoot() to a view group itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCorpsPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToParent false so the inflater can build layout params
        // for it without adding the view; the view is added only when asked. parent must be
        // non-null whenever attachToParent is true, because addView is called on it directly.
        View root = inflater.inflate(R.layout.item_corps_person_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCorpsPersonInfoBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            id = com.cn.talrovo.chinafree.wxz.R.id.btnCall;
            // findViewById is generic, so each result is cast to the local's type; a view with
            // this id but another class throws ClassCastException instead of breaking out.
            Button btnCall = rootView.findViewById(id);
            if (btnCall == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.ll_dept;
            LinearLayout llDept = rootView.findViewById(id);
            if (llDept == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.stvName;
            SuperButton stvName = rootView.findViewById(id);
            if (stvName == null) {
                break missingId;
            }

            // This id comes from the com.galsafen.imlibrary R class; the layout must use that same id
            // or the lookup returns null and bind throws.
            id = com.galsafen.imlibrary.R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            // Example: if the layout lacks tv_dept_name, the first four lookups succeed, id is
            // left holding tv_dept_name's id and the message ends with that resource's name; later
            // views are never looked up, so only the first missing one is reported.
            id = com.cn.talrovo.chinafree.wxz.R.id.tv_dept_name;
            TextView tvDeptName = rootView.findViewById(id);
            if (tvDeptName == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.tv_dh;
            TextView tvDh = rootView.findViewById(id);
            if (tvDh == null) {
                break missingId;
            }

            id = com.galsafen.imlibrary.R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // The cast to LinearLayout comes only after all seven children are found, so a root of
            // another type fails with ClassCastException, not the missing-view message.
            return new ItemCorpsPersonInfoBinding((LinearLayout) rootView, btnCall, llDept, stvName,
                    tvContent, tvDeptName, tvDh, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
