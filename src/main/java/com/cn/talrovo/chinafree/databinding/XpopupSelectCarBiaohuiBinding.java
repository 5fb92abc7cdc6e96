/*
 * Binds the car-selection popup layout, a RelativeLayout root with a close icon, a list, a
 * car-number input, two radius buttons and three text labels, to typed final fields. inflate
 * builds the layout and passes its root to bind, which finds each child by id in field order and
 * creates the binding only when all nine exist. The ids are drawn from three different R classes,
 * but all are searched for in the one hierarchy under rootView. getRoot hands back that root for
 * use as the popup content.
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

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;
import com.lxj.xpopup.widget.VerticalRecyclerView;

public final class XpopupSelectCarBiaohuiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View ivView;

  @NonNull
  public final VerticalRecyclerView recyclerView;

  @NonNull
  public final RadiusEditText retCarNumber;

  @NonNull
  public final RadiusTextView rtvSure;

  @NonNull
  public final RadiusTextView rtvXzcl;

  @NonNull
  public final TextView tvSelectInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleInfo;

  private XpopupSelectCarBiaohuiBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull View ivView,
      @NonNull VerticalRecyclerView recyclerView, @NonNull RadiusEditText retCarNumber,
      @NonNull RadiusTextView rtvSure, @NonNull RadiusTextView rtvXzcl,
      @NonNull TextView tvSelectInfo, @NonNull TextView tvTitle, @NonNull TextView tvTitleInfo) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivView = ivView;
    this.recyclerView = recyclerView;
    this.retCarNumber = retCarNumber;
    this.rtvSure = rtvSure;
    this.rtvXzcl = rtvXzcl;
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
  public static XpopupSelectCarBiaohuiBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false, leaving the root
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupSelectCarBiaohuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so bind gets the layout root itself; when
    // attachToParent is true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout._xpopup_select_car_biaohui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupSelectCarBiaohuiBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the exception below reports.
    int id;
    missingId: {
      // findViewById is generic, so if the view with an id is not of the declared field type, the
      // assignment throws ClassCastException rather than reaching the null check.
      id = com.galsafen.imlibrary.R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // This id comes from this module's R class, unlike the neighbouring lookups.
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

      // Example: if iv_close, iv_view and recyclerView are found but ret_car_number is not, id now
      // holds ret_car_number's id, the break skips the rest, and the exception names
      // ret_car_number.
      id = com.cn.talrovo.chinafree.wxz.R.id.ret_car_number;
      RadiusEditText retCarNumber = rootView.findViewById(id);
      if (retCarNumber == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rtv_sure;
      RadiusTextView rtvSure = rootView.findViewById(id);
      if (rtvSure == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rtv_xzcl;
      RadiusTextView rtvXzcl = rootView.findViewById(id);
      if (rtvXzcl == null) {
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

      // The root cast assumes the layout's top element is a RelativeLayout.
      return new XpopupSelectCarBiaohuiBinding((RelativeLayout) rootView, ivClose, ivView,
          recyclerView, retCarNumber, rtvSure, rtvXzcl, tvSelectInfo, tvTitle, tvTitleInfo);
    }
    // getResourceName turns the saved id into a package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
