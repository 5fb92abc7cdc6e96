/*
 * Wraps the _xpopup_police_operate layout as an object holding its root RelativeLayout and five
 * child views, among them a VerticalRecyclerView and three TextViews. The inflate overloads
 * inflate the layout and hand its root to bind. bind checks the five ids in turn and either builds
 * the binding or throws, naming the first id it could not find.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;
import com.lxj.xpopup.widget.VerticalRecyclerView;

public final class XpopupPoliceOperateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final VerticalRecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, after each of the five views was found.
   */
  private XpopupPoliceOperateBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutBottom, @NonNull VerticalRecyclerView recyclerView,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupPoliceOperateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout parameters are created for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupPoliceOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent; attaching, if
    // asked for, happens on the next lines.
    View root = inflater.inflate(R.layout._xpopup_police_operate, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupPoliceOperateBinding bind(@NonNull View rootView) {
    int id;
    // id follows the current lookup; if tv_confirm is missing, for instance, the block exits with
    // id equal to R.id.tv_confirm and tv_title is never checked.
    missingId: {
      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      VerticalRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a RelativeLayout.
      return new XpopupPoliceOperateBinding((RelativeLayout) rootView, layoutBottom, recyclerView,
          tvCancel, tvConfirm, tvTitle);
    }
    // Reports the failing view by resource name, such as "<package>:id/tv_confirm", instead of by
    // its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
