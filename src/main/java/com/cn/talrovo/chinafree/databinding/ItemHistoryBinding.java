/*
 * Wraps the item_history view tree, whose root is a RadiusRelativeLayout. It holds fields for two
 * ImageView, one LinearLayout, four TextView and one RadiusTextView children. Both inflate
 * overloads build the tree and call bind, which looks up each child by id in declaration order.
 * bind stops at the first missing child with a NullPointerException naming it, and otherwise
 * builds the instance.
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

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

/**
 * Built only by bind, so no field is ever null.
 */
public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  private final RadiusRelativeLayout rootView;

  @NonNull
  public final ImageView ivAjlx;

  @NonNull
  public final ImageView ivReinforcements;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final RadiusTextView tvLevel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  private ItemHistoryBinding(@NonNull RadiusRelativeLayout rootView, @NonNull ImageView ivAjlx,
      @NonNull ImageView ivReinforcements, @NonNull LinearLayout llTitle,
      @NonNull TextView tvAddress, @NonNull TextView tvDescribe, @NonNull RadiusTextView tvLevel,
      @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivAjlx = ivAjlx;
    this.ivReinforcements = ivReinforcements;
    this.llTitle = llTitle;
    this.tvAddress = tvAddress;
    this.tvDescribe = tvDescribe;
    this.tvLevel = tvLevel;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RadiusRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false in every case; the flag is applied by the explicit addView that
    // follows.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    int id;
    // On break, id still holds the last id searched, which is the one found missing. For example,
    // if iv_ajlx exists but iv_reinforcements does not, the message names iv_reinforcements.
    missingId: {
      id = com.cn.talrovo.chinafree.wxz.R.id.iv_ajlx;
      ImageView ivAjlx = rootView.findViewById(id);
      if (ivAjlx == null) {
        break missingId;
      }

      id = R.id.iv_reinforcements;
      ImageView ivReinforcements = rootView.findViewById(id);
      if (ivReinforcements == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      // Ids here come from four different R classes. Each must match the int used for that view in
      // the layout, since findViewById compares only the number.
      id = com.galsafen.im_middleware.R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_describe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_level;
      // tv_level must be a RadiusTextView in the layout, or this assignment throws
      // ClassCastException rather than breaking.
      RadiusTextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // A root that is not a RadiusRelativeLayout fails this cast with ClassCastException.
      return new ItemHistoryBinding((RadiusRelativeLayout) rootView, ivAjlx, ivReinforcements,
          llTitle, tvAddress, tvDescribe, tvLevel, tvTitle, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
