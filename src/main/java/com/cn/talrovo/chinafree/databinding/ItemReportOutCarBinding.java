/*
 * Binds the item_report_out_car layout: a LinearLayout root with a delete icon, a RadiusTextView
 * and two text views. The inflate overloads inflate the layout and optionally attach the root.
 * bind then looks up the four children by id and returns a binding holding them, or throws naming
 * the first id not found.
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

public final class ItemReportOutCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RadiusTextView rtvCph;

  @NonNull
  public final TextView tvLx;

  @NonNull
  public final TextView tvName;

  private ItemReportOutCarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull RadiusTextView rtvCph, @NonNull TextView tvLx, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.rtvCph = rtvCph;
    this.tvLx = tvLx;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportOutCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportOutCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent requires a non-null parent, since the addView call below is unguarded.
    View root = inflater.inflate(R.layout.item_report_out_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportOutCarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Children are checked in field order (iv_delete, rtv_cph, tv_lx, tv_name), and the first
      // null stops the search.
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rtv_cph;
      RadiusTextView rtvCph = rootView.findViewById(id);
      if (rtvCph == null) {
        break missingId;
      }

      // tv_lx and tv_name take their ids from other modules' R classes, so the layout's views must
      // carry those same ids.
      id = com.cn.talrovo.chinafree.wxz.R.id.tv_lx;
      TextView tvLx = rootView.findViewById(id);
      if (tvLx == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast happens last, so a layout whose root is not a LinearLayout but has all its
      // children throws ClassCastException rather than the missing-view exception.
      return new ItemReportOutCarBinding((LinearLayout) rootView, ivDelete, rtvCph, tvLx, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
