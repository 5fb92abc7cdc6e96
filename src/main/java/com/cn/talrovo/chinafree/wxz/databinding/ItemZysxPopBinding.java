/*
 * Binds item_zysx_pop, whose LinearLayout root contains an ImageView, a plain View, a
 * RadiusLinearLayout and two TextViews, each kept as a final field. inflate builds the view tree
 * and hands it to bind. bind looks up each child once and stores them together, so callers reach
 * every child without further searches.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.wxz.R;

/**
 * Use the static factory methods to create instances of ItemZysxPopBinding
 * from a LayoutInflater or ViewGroup.
 */
public final class ItemZysxPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView open;

  /**
   * Typed only as View, so bind accepts any view class found at red_point.
   */
  @NonNull
  public final View redPoint;

  @NonNull
  public final RadiusLinearLayout rllLx;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLx;

  private ItemZysxPopBinding(@NonNull LinearLayout rootView, @NonNull ImageView open,
      @NonNull View redPoint, @NonNull RadiusLinearLayout rllLx, @NonNull TextView tvContent,
      @NonNull TextView tvLx) {
    this.rootView = rootView;
    this.open = open;
    this.redPoint = redPoint;
    this.rllLx = rllLx;
    this.tvContent = tvContent;
    this.tvLx = tvLx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZysxPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZysxPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the root out of parent while still taking layout
    // params from it. addView runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_zysx_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZysxPopBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order open, red_point, rll_lx, tv_content, tv_lx, and the first null ends
    // the block. If both tv_content and tv_lx are missing, the exception names only tv_content.
    missingId: {
      ImageView open = rootView.findViewById(R.id.open);
      if (open == null) {
        id = R.id.open;
        break missingId;
      }
      View redPoint = rootView.findViewById(R.id.red_point);
      if (redPoint == null) {
        id = R.id.red_point;
        break missingId;
      }
      RadiusLinearLayout rllLx = rootView.findViewById(R.id.rll_lx);
      if (rllLx == null) {
        id = R.id.rll_lx;
        break missingId;
      }
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        id = R.id.tv_content;
        break missingId;
      }
      TextView tvLx = rootView.findViewById(R.id.tv_lx);
      if (tvLx == null) {
        id = R.id.tv_lx;
        break missingId;
      }
      return new ItemZysxPopBinding((LinearLayout) rootView, open, redPoint, rllLx, tvContent, tvLx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
