/*
 * Holds typed references to the RelativeLayout root of R.layout._xpopup_wx_binding and its eleven
 * required children. These are three EditText inputs with matching icons, a close image, a plain
 * view, a confirm RadiusTextView and two text views. inflate builds the tree and passes it to
 * bind. bind looks up every child by id and constructs the object only when all are present.
 * Otherwise it throws with the missing id's resource name. The fields are final, so the binding
 * stays tied to the tree it was built from.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class XpopupWxBindingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three EditText fields are the live on-screen instances, so reading their text gives
   * whatever the user has typed at that moment.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivName;

  @NonNull
  public final ImageView ivPassword;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final View ivView;

  @NonNull
  public final RadiusTextView rtvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsernameTip;

  /**
   * Private; the only caller is bind, after the root cast and all eleven lookups succeed.
   */
  private XpopupWxBindingBinding(@NonNull RelativeLayout rootView, @NonNull EditText etName,
      @NonNull EditText etPassword, @NonNull EditText etPhone, @NonNull ImageView ivClose,
      @NonNull ImageView ivName, @NonNull ImageView ivPassword, @NonNull ImageView ivPhone,
      @NonNull View ivView, @NonNull RadiusTextView rtvSure, @NonNull TextView tvTitle,
      @NonNull TextView tvUsernameTip) {
    this.rootView = rootView;
    this.etName = etName;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.ivClose = ivClose;
    this.ivName = ivName;
    this.ivPassword = ivPassword;
    this.ivPhone = ivPhone;
    this.ivView = ivView;
    this.rtvSure = rtvSure;
    this.tvTitle = tvTitle;
    this.tvUsernameTip = tvUsernameTip;
  }

  /**
   * Returns the same root that bind received, narrowed to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupWxBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout's root rather than parent,
   * and bind can cast it; parent only lends layout parameters. A true attachToParent calls addView
   * on parent, so parent must then be non-null.
   */
  @NonNull
  public static XpopupWxBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._xpopup_wx_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupWxBindingBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, and a null result jumps past the constructor
    // call, so later checks never run.
    missingId: {
      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_name;
      ImageView ivName = rootView.findViewById(id);
      if (ivName == null) {
        break missingId;
      }

      id = R.id.iv_password;
      ImageView ivPassword = rootView.findViewById(id);
      if (ivPassword == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_view;
      View ivView = rootView.findViewById(id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.rtv_sure;
      RadiusTextView rtvSure = rootView.findViewById(id);
      if (rtvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_username_tip;
      TextView tvUsernameTip = rootView.findViewById(id);
      if (tvUsernameTip == null) {
        break missingId;
      }

      // Casting assumes rootView is the layout's RelativeLayout root; passing a child view or
      // another layout root throws ClassCastException here.
      return new XpopupWxBindingBinding((RelativeLayout) rootView, etName, etPassword, etPhone,
          ivClose, ivName, ivPassword, ivPhone, ivView, rtvSure, tvTitle, tvUsernameTip);
    }
    // id keeps the value of the failed lookup: with et_phone missing, the first two checks pass,
    // the third breaks, and the message ends with a name such as package:id/et_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
