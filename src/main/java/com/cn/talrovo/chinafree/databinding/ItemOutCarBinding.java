/*
 * Binds the item_out_car layout to typed fields. The two inflate overloads build the tree, and the
 * two-argument form calls the three-argument one with no parent. bind then resolves five children
 * by id, and the private constructor stores them with the LinearLayout root. Callers reach the
 * views through the final fields and the root through getRoot. If any child is absent, no binding
 * is returned: bind throws, naming the missing id.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemOutCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RadiusTextView rtvLx;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPersonCount;

  private ItemOutCarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivDelete, @NonNull RadiusTextView rtvLx, @NonNull TextView tvName,
      @NonNull TextView tvPersonCount) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivDelete = ivDelete;
    this.rtvLx = rtvLx;
    this.tvName = tvName;
    this.tvPersonCount = tvPersonCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater build matching layout params without
    // adding the view.
    View root = inflater.inflate(R.layout.item_out_car, parent, false);
    // parent must be non-null when this is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order of the fields and stop at the first null. The root is cast to
   * LinearLayout only when the binding is built.
   */
  @NonNull
  public static ItemOutCarBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Ids come from whichever R class each line names; a mismatch with the layout's own ids
      // makes the lookup return null.
      id = com.galsafen.imlibrary.R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rtv_lx;
      RadiusTextView rtvLx = rootView.findViewById(id);
      if (rtvLx == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_person_count;
      TextView tvPersonCount = rootView.findViewById(id);
      if (tvPersonCount == null) {
        break missingId;
      }

      return new ItemOutCarBinding((LinearLayout) rootView, ivAdd, ivDelete, rtvLx, tvName,
          tvPersonCount);
    }
    // id is the lookup that failed; for example, tv_person_count when the four views before it
    // were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
