/*
 * Binds a tree inflated from R.layout.activity_wxz_pad_login, rooted at a LinearLayout, to a
 * CheckBox, two RadiusEditText inputs and a RadiusTextView, with all four ids read from the wxz R
 * class. inflate creates the tree and passes it to bind, which finds each view in order. bind
 * either returns the binding or throws with the name of the first id it could not find. No
 * separate field holds the root, so getRoot is the only way to reach it.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ActivityWxzPadLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ckRemember;

  @NonNull
  public final RadiusEditText etPassword;

  @NonNull
  public final RadiusEditText etPhone;

  @NonNull
  public final RadiusTextView tvLogin;

  private ActivityWxzPadLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox ckRemember,
      @NonNull RadiusEditText etPassword, @NonNull RadiusEditText etPhone,
      @NonNull RadiusTextView tvLogin) {
    this.rootView = rootView;
    this.ckRemember = ckRemember;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxzPadLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent, so the result is detached and the caller must add
    // getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxzPadLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root.
    // attachToParent true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_wxz_pad_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxzPadLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id set to that lookup's id. For example, a missing et_phone
    // means tv_login is never searched, and the message names et_phone.
    missingId: {
      id = com.cn.talrovo.chinafree.wxz.R.id.ck_remember;
      CheckBox ckRemember = (CheckBox) rootView.findViewById(id);
      if (ckRemember == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_password;
      RadiusEditText etPassword = (RadiusEditText) rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_phone;
      RadiusEditText etPhone = (RadiusEditText) rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_login;
      RadiusTextView tvLogin = (RadiusTextView) rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all four children are found. A root of another
      // type fails here with ClassCastException.
      return new ActivityWxzPadLoginBinding((LinearLayout) rootView, ckRemember, etPassword,
          etPhone, tvLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
