/*
 * Inflates or binds a LinearLayout-rooted layout and exposes two CheckBoxes, two RadiusEditTexts,
 * an ImageView, a RadiusTextView and the root layout as final fields. Both inflate overloads
 * create the view hierarchy unattached, optionally add it to a parent, and pass it to bind. bind
 * finds each required id in turn, and the first one it cannot find ends the method with a
 * NullPointerException that names that id. Only after every lookup succeeds is the immutable
 * holder built.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.wxz.R;

public final class ActivityDjLoginBinding implements ViewBinding {
  /**
   * getRoot returns this. It is the same object as the public root field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ckMm;

  @NonNull
  public final CheckBox ckRemember;

  @NonNull
  public final RadiusEditText etPassword;

  @NonNull
  public final RadiusEditText etPhone;

  @NonNull
  public final ImageView logo;

  /**
   * Not looked up by id. bind takes it straight from the view passed in, so it can never be the
   * reason bind fails.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RadiusTextView tvLogin;

  /**
   * Private. The parameter order must match the positional call at the end of bind.
   */
  private ActivityDjLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox ckMm,
      @NonNull CheckBox ckRemember, @NonNull RadiusEditText etPassword,
      @NonNull RadiusEditText etPhone, @NonNull ImageView logo, @NonNull LinearLayout root,
      @NonNull RadiusTextView tvLogin) {
    this.rootView = rootView;
    this.ckMm = ckMm;
    this.ckRemember = ckRemember;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.logo = logo;
    this.root = root;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDjLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDjLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own root, which bind needs. With true, the inflater would hand
    // back the parent.
    View root = inflater.inflate(R.layout.activity_dj_login, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDjLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The lookups run in a fixed order: ck_mm, ck_remember, et_password, et_phone, logo,
      // tv_login. When several views are missing, only the first in this order is reported.
      id = R.id.ck_mm;
      CheckBox ckMm = rootView.findViewById(id);
      if (ckMm == null) {
        break missingId;
      }

      id = R.id.ck_remember;
      CheckBox ckRemember = rootView.findViewById(id);
      if (ckRemember == null) {
        break missingId;
      }

      id = R.id.et_password;
      // A view under this id that is not a RadiusEditText causes a ClassCastException here, not
      // the missing-view exception.
      RadiusEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      RadiusEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      // There is no lookup and no break, so id still holds R.id.logo at this point, but it cannot
      // be reported from this step. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_login;
      RadiusTextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      // rootView and root are passed as the same object. getRoot and the root field therefore
      // return one view.
      return new ActivityDjLoginBinding((LinearLayout) rootView, ckMm, ckRemember, etPassword,
          etPhone, logo, root, tvLogin);
    }
    // For example, if only tv_login is absent, all earlier checks pass, id is R.id.tv_login, and
    // the message names "…:id/tv_login".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
