/*
 * Wraps a tree inflated from R.layout.activity_wxz_app_login and keeps typed references to its
 * CheckBox, two RadiusEditText fields and RadiusTextView, so callers avoid repeated findViewById
 * calls. Both inflate overloads end in bind, and bind can also wrap a tree inflated elsewhere.
 * bind looks each id up in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find. The root LinearLayout is reachable
 * through getRoot and through the public root field.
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

public final class ActivityWxzAppLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ckRemember;

  @NonNull
  public final RadiusEditText etPassword;

  @NonNull
  public final RadiusEditText etPhone;

  /**
   * This is the same object as rootView, because bind fills both from the one root cast to
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RadiusTextView tvLogin;

  private ActivityWxzAppLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox ckRemember,
      @NonNull RadiusEditText etPassword, @NonNull RadiusEditText etPhone,
      @NonNull LinearLayout root, @NonNull RadiusTextView tvLogin) {
    this.rootView = rootView;
    this.ckRemember = ckRemember;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.root = root;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxzAppLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxzAppLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets parent supply LayoutParams, while the
    // returned view stays the layout root and not parent. When attachToParent is true, parent must
    // be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_wxz_app_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxzAppLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id just
    // tried, so the throw below names the first missing view. For example, if et_password is
    // absent, et_phone and tv_login are never looked up.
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

      // The root must itself be a LinearLayout, or this cast throws ClassCastException before
      // tv_login is checked.
      LinearLayout root = (LinearLayout) rootView;

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_login;
      RadiusTextView tvLogin = (RadiusTextView) rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      return new ActivityWxzAppLoginBinding((LinearLayout) rootView, ckRemember, etPassword,
          etPhone, root, tvLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
