/*
 * Gives typed access to the views of the _xpopup_type_operate layout: a close image, a view under
 * iv_view, a VerticalRecyclerView, one sure button, and three text views for selection info, title
 * and title info. Both inflate overloads inflate the layout and hand the root to bind. bind
 * resolves seven ids in order and either throws, naming the first absent one, or calls the private
 * constructor. That constructor sets each final field once.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;
import com.lxj.xpopup.widget.VerticalRecyclerView;

public final class XpopupTypeOperateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Held as plain View, so any widget the layout uses for iv_view is accepted.
   */
  @NonNull
  public final View ivView;

  /**
   * Only the list widget is bound here. Its adapter and items are supplied by the caller.
   */
  @NonNull
  public final VerticalRecyclerView recyclerView;

  @NonNull
  public final RadiusTextView rtvSure;

  /**
   * A separate text view from tvTitleInfo, resolved from its own tv_select_info id.
   */
  @NonNull
  public final TextView tvSelectInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleInfo;

  private XpopupTypeOperateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull View ivView, @NonNull VerticalRecyclerView recyclerView,
      @NonNull RadiusTextView rtvSure, @NonNull TextView tvSelectInfo, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleInfo) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivView = ivView;
    this.recyclerView = recyclerView;
    this.rtvSure = rtvSure;
    this.tvSelectInfo = tvSelectInfo;
    this.tvTitle = tvTitle;
    this.tvTitleInfo = tvTitleInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupTypeOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupTypeOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and any parent only provides layout params. The manual
    // addView below attaches the view and throws a NullPointerException if attachToParent is true
    // with a null parent.
    View root = inflater.inflate(R.layout._xpopup_type_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupTypeOperateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the failing view. For
    // example, if tv_select_info and tv_title_info are both missing, tv_select_info is reported.
    missingId: {
      id = com.galsafen.imlibrary.R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // iv_view is the one id taken from this package's R. The other six come from two other
      // modules' R classes.
      id = R.id.iv_view;
      View ivView = rootView.findViewById(id);
      if (ivView == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.recyclerView;
      VerticalRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rtv_sure;
      RadiusTextView rtvSure = rootView.findViewById(id);
      if (rtvSure == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_select_info;
      TextView tvSelectInfo = rootView.findViewById(id);
      if (tvSelectInfo == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_title_info;
      TextView tvTitleInfo = rootView.findViewById(id);
      if (tvTitleInfo == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The RelativeLayout cast still throws a
      // ClassCastException if the root is another type.
      return new XpopupTypeOperateBinding((RelativeLayout) rootView, ivClose, ivView, recyclerView,
          rtvSure, tvSelectInfo, tvTitle, tvTitleInfo);
    }
    // Maps the numeric id to its resource name so the error message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
