/*
 * Binds the xhs-selection popup layout, a LinearLayout root with a close icon, a RadioGroup and
 * four RadioButtons, a description input, a confirm button and a title, to typed final fields.
 * inflate builds the layout and passes the root to bind, which finds all ten children by id in
 * field order and returns a binding only when each one is present. getRoot returns that
 * LinearLayout for use as the popup's content view.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class XpopupSelectXhsBiaohuiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared as plain View, so this lookup accepts a widget of any type.
   */
  @NonNull
  public final View ivView;

  /**
   * The group and the four buttons below are each found by their own id from the root, so each
   * button is a field whether or not it sits inside this group.
   */
  @NonNull
  public final RadioGroup rGroup;

  @NonNull
  public final RadioButton rbBs;

  @NonNull
  public final RadioButton rbDs;

  @NonNull
  public final RadioButton rbDx;

  @NonNull
  public final RadioButton rbSbjhq;

  @NonNull
  public final RadiusEditText rtDes;

  @NonNull
  public final RadiusTextView rtvSure;

  @NonNull
  public final TextView tvTitle;

  private XpopupSelectXhsBiaohuiBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull View ivView, @NonNull RadioGroup rGroup, @NonNull RadioButton rbBs,
      @NonNull RadioButton rbDs, @NonNull RadioButton rbDx, @NonNull RadioButton rbSbjhq,
      @NonNull RadiusEditText rtDes, @NonNull RadiusTextView rtvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivView = ivView;
    this.rGroup = rGroup;
    this.rbBs = rbBs;
    this.rbDs = rbDs;
    this.rbDx = rbDx;
    this.rbSbjhq = rbSbjhq;
    this.rtDes = rtDes;
    this.rtvSure = rtvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupSelectXhsBiaohuiBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupSelectXhsBiaohuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView runs afterwards only for a true flag, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout._xpopup_select_xhs_biaohui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupSelectXhsBiaohuiBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the exception below reports.
    int id;
    missingId: {
      // The ids in this method come from three different R classes, but all are searched for in
      // the one hierarchy below rootView.
      id = com.galsafen.imlibrary.R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_view;
      View ivView = rootView.findViewById(id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.r_group;
      RadioGroup rGroup = rootView.findViewById(id);
      if (rGroup == null) {
        break missingId;
      }

      // findViewById is generic, so a view with this id that is not a RadioButton throws
      // ClassCastException on assignment.
      id = R.id.rb_bs;
      RadioButton rbBs = rootView.findViewById(id);
      if (rbBs == null) {
        break missingId;
      }

      id = R.id.rb_ds;
      RadioButton rbDs = rootView.findViewById(id);
      if (rbDs == null) {
        break missingId;
      }

      id = R.id.rb_dx;
      RadioButton rbDx = rootView.findViewById(id);
      if (rbDx == null) {
        break missingId;
      }

      id = R.id.rb_sbjhq;
      RadioButton rbSbjhq = rootView.findViewById(id);
      if (rbSbjhq == null) {
        break missingId;
      }

      // Example: with every earlier view found and rt_des absent, id holds rt_des's id when the
      // break occurs, so the exception names rt_des and the remaining lookups are skipped.
      id = R.id.rt_des;
      RadiusEditText rtDes = rootView.findViewById(id);
      if (rtDes == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rtv_sure;
      RadiusTextView rtvSure = rootView.findViewById(id);
      if (rtvSure == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, unlike the RelativeLayout roots of the other popup
      // bindings, so the layout's top element must stay a LinearLayout.
      return new XpopupSelectXhsBiaohuiBinding((LinearLayout) rootView, ivClose, ivView, rGroup,
          rbBs, rbDs, rbDx, rbSbjhq, rtDes, rtvSure, tvTitle);
    }
    // getResourceName converts the saved id into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
