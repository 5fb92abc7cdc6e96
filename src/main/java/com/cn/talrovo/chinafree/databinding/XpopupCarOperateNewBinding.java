/*
 * Binds _xpopup_car_operate_new, whose root is a RadiusRelativeLayout holding a check image, a
 * name container and six text views. Both inflate methods create the tree and call bind. bind
 * looks up the eight children one after another, using ids from the app's R, the wxz R and the
 * imlibrary R. The first missing child ends the search with a NullPointerException naming its id.
 * Otherwise all eight are handed to the private constructor, so each public field is non-null.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class XpopupCarOperateNewBinding implements ViewBinding {
  @NonNull
  private final RadiusRelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final TextView rtvCarId;

  @NonNull
  public final TextView rtvCarName;

  @NonNull
  public final RadiusTextView rtvCarZt;

  @NonNull
  public final TextView tvAddPerson;

  @NonNull
  public final TextView tvDuty;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so instances come only from bind once every lookup has succeeded.
   */
  private XpopupCarOperateNewBinding(@NonNull RadiusRelativeLayout rootView,
      @NonNull AppCompatImageView ivCheck, @NonNull LinearLayout layoutName,
      @NonNull TextView rtvCarId, @NonNull TextView rtvCarName, @NonNull RadiusTextView rtvCarZt,
      @NonNull TextView tvAddPerson, @NonNull TextView tvDuty, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.layoutName = layoutName;
    this.rtvCarId = rtvCarId;
    this.rtvCarName = rtvCarName;
    this.rtvCarZt = rtvCarZt;
    this.tvAddPerson = tvAddPerson;
    this.tvDuty = tvDuty;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RadiusRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupCarOperateNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams from the root's layout_ attributes and no attachment.
    // The caller positions the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupCarOperateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs LayoutParams. attachToParent true requires a non-null parent, which
    // is added to below.
    View root = inflater.inflate(R.layout._xpopup_car_operate_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupCarOperateNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The lookups run in field order. If iv_check and layout_name exist but rtv_car_id does not,
      // the third step breaks out and the message names rtv_car_id.
      id = R.id.iv_check;
      AppCompatImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.layout_name;
      LinearLayout layoutName = rootView.findViewById(id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.rtv_car_id;
      TextView rtvCarId = rootView.findViewById(id);
      if (rtvCarId == null) {
        break missingId;
      }

      id = R.id.rtv_car_name;
      TextView rtvCarName = rootView.findViewById(id);
      if (rtvCarName == null) {
        break missingId;
      }

      id = R.id.rtv_car_zt;
      // findViewById casts to the declared type. A view with this id that is not a RadiusTextView
      // throws ClassCastException here, not the missing-view error.
      RadiusTextView rtvCarZt = rootView.findViewById(id);
      if (rtvCarZt == null) {
        break missingId;
      }

      // This id comes from the wxz R class rather than the app's R.
      id = com.cn.talrovo.chinafree.wxz.R.id.tv_add_person;
      TextView tvAddPerson = rootView.findViewById(id);
      if (tvAddPerson == null) {
        break missingId;
      }

      id = R.id.tv_duty;
      TextView tvDuty = rootView.findViewById(id);
      if (tvDuty == null) {
        break missingId;
      }

      // This id comes from the imlibrary R class, so this one layout depends on three R classes.
      id = com.galsafen.imlibrary.R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The root has to be a RadiusRelativeLayout, or this cast throws ClassCastException.
      return new XpopupCarOperateNewBinding((RadiusRelativeLayout) rootView, ivCheck, layoutName,
          rtvCarId, rtvCarName, rtvCarZt, tvAddPerson, tvDuty, tvTip);
    }
    // id holds the first id whose lookup returned null, and getResourceName gives its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
