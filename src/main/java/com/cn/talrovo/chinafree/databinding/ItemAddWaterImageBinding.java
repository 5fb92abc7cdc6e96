/*
 * Binds the add-water-image item layout, a LinearLayout holding an AppCompatImageView and a
 * SuperTextView, to final fields. The inflate overloads inflate the view detached and call bind,
 * which needs both children present before it builds the object.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemAddWaterImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final SuperTextView stvText;

  private ItemAddWaterImageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivAdd, @NonNull SuperTextView stvText) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.stvText = stvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddWaterImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attachment; the caller adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddWaterImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the addView below is the single attaching step, and it needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_add_water_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddWaterImageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is then reported.
    int id;
    missingId: {
      // iv_add is checked before stv_text, so when both are absent the exception names iv_add.
      id = R.id.iv_add;
      AppCompatImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.stv_text;
      SuperTextView stvText = rootView.findViewById(id);
      if (stvText == null) {
        break missingId;
      }

      return new ItemAddWaterImageBinding((LinearLayout) rootView, ivAdd, stvText);
    }
    // getResourceName turns the failing int ID into its full resource name in package:type/entry
    // form, for example ending in id/stv_text, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
