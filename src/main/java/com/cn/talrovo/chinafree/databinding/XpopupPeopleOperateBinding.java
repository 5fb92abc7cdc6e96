/*
 * Binds the people-operate popup, whose root is a RadiusRelativeLayout holding a check icon, a
 * name row and several text views. The inflate methods create the tree and pass it to bind. Bind
 * looks up nine children in a fixed order. It returns a binding only if all exist, and otherwise
 * throws with the first missing view's resource name.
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

public final class XpopupPeopleOperateBinding implements ViewBinding {
  /**
   * The root is typed as RadiusRelativeLayout, and getRoot returns that type rather than a plain
   * View.
   */
  @NonNull
  private final RadiusRelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final LinearLayout layoutName;

  /**
   * Declared as a plain TextView, while rtvCarZt below uses RadiusTextView, so only rtvCarZt
   * exposes that widget's extra API.
   */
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

  @NonNull
  public final TextView tvTip2;

  /**
   * Private; bind passes the nine views in the same order as the fields are declared.
   */
  private XpopupPeopleOperateBinding(@NonNull RadiusRelativeLayout rootView,
      @NonNull AppCompatImageView ivCheck, @NonNull LinearLayout layoutName,
      @NonNull TextView rtvCarId, @NonNull TextView rtvCarName, @NonNull RadiusTextView rtvCarZt,
      @NonNull TextView tvAddPerson, @NonNull TextView tvDuty, @NonNull TextView tvTip,
      @NonNull TextView tvTip2) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.layoutName = layoutName;
    this.rtvCarId = rtvCarId;
    this.rtvCarName = rtvCarName;
    this.rtvCarZt = rtvCarZt;
    this.tvAddPerson = tvAddPerson;
    this.tvDuty = tvDuty;
    this.tvTip = tvTip;
    this.tvTip2 = tvTip2;
  }

  @Override
  @NonNull
  public RadiusRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupPeopleOperateBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent, left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupPeopleOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the conditional addView below is the only place the root joins
    // the parent.
    View root = inflater.inflate(R.layout._xpopup_people_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupPeopleOperateBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps past the return to the exception below.
    missingId: {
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
      RadiusTextView rtvCarZt = rootView.findViewById(id);
      if (rtvCarZt == null) {
        break missingId;
      }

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

      id = com.galsafen.imlibrary.R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The resource ID is tv_tip_2 while the field is tvTip2; the message on failure uses the
      // resource name.
      id = R.id.tv_tip_2;
      TextView tvTip2 = rootView.findViewById(id);
      if (tvTip2 == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a RadiusRelativeLayout.
      return new XpopupPeopleOperateBinding((RadiusRelativeLayout) rootView, ivCheck, layoutName,
          rtvCarId, rtvCarName, rtvCarZt, tvAddPerson, tvDuty, tvTip, tvTip2);
    }
    // The id variable still holds the failing lookup, turned into a readable resource name for the
    // error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
