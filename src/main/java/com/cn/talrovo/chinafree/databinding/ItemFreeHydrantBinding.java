/*
 * Wraps a row layout rooted in a RelativeLayout and exposes its two image views, one
 * RadiusTextView and seven TextViews as final fields. inflate creates the view tree, attaches it
 * to the parent only when asked, and always finishes through bind. bind looks up the ten children
 * in a fixed order and builds the instance only after all are found. On the first failed lookup it
 * throws NullPointerException carrying the missing id's resource name, so a returned binding never
 * holds a null field. getRoot returns the same RelativeLayout that bind received.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemFreeHydrantBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivNav;

  @NonNull
  public final RadiusTextView tvEdit;

  @NonNull
  public final TextView tvHydraulicPressure;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSourceAddress;

  @NonNull
  public final TextView tvSourceName;

  @NonNull
  public final TextView tvSubhead;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUserType;

  private ItemFreeHydrantBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivNav,
      @NonNull RadiusTextView tvEdit, @NonNull TextView tvHydraulicPressure,
      @NonNull TextView tvPhone, @NonNull TextView tvSourceAddress,
      @NonNull TextView tvSourceName, @NonNull TextView tvSubhead, @NonNull TextView tvUnit,
      @NonNull TextView tvUserType) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivNav = ivNav;
    this.tvEdit = tvEdit;
    this.tvHydraulicPressure = tvHydraulicPressure;
    this.tvPhone = tvPhone;
    this.tvSourceAddress = tvSourceAddress;
    this.tvSourceName = tvSourceName;
    this.tvSubhead = tvSubhead;
    this.tvUnit = tvUnit;
    this.tvUserType = tvUserType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreeHydrantBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreeHydrantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params for the root while attachment waits for the
    // check below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_free_hydrant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreeHydrantBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      // Each id is stored in id before its lookup, so the exception path can report exactly which
      // child was absent.
      id = R.id.ivDelete;
      AppCompatImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivNav;
      AppCompatImageView ivNav = rootView.findViewById(id);
      if (ivNav == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      RadiusTextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvHydraulicPressure;
      TextView tvHydraulicPressure = rootView.findViewById(id);
      if (tvHydraulicPressure == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvSourceAddress;
      TextView tvSourceAddress = rootView.findViewById(id);
      if (tvSourceAddress == null) {
        break missingId;
      }

      id = R.id.tvSourceName;
      TextView tvSourceName = rootView.findViewById(id);
      if (tvSourceName == null) {
        break missingId;
      }

      id = R.id.tvSubhead;
      TextView tvSubhead = rootView.findViewById(id);
      if (tvSubhead == null) {
        break missingId;
      }

      // tvUnit alone is resolved through the com.cn.talrovo.chinafree.wxz R class; the layout's
      // view must carry that class's id value.
      id = com.cn.talrovo.chinafree.wxz.R.id.tvUnit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // tvUserType is checked last, so it is reported only when every earlier child was found.
      id = R.id.tvUserType;
      TextView tvUserType = rootView.findViewById(id);
      if (tvUserType == null) {
        break missingId;
      }

      // Casting requires the layout root to be a RelativeLayout; any other type throws
      // ClassCastException instead of the missing-view error.
      return new ItemFreeHydrantBinding((RelativeLayout) rootView, ivDelete, ivNav, tvEdit,
          tvHydraulicPressure, tvPhone, tvSourceAddress, tvSourceName, tvSubhead, tvUnit,
          tvUserType);
    }
    // getResourceName formats the failed id as package:id/entry, e.g. a layout lacking tvPhone
    // reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
