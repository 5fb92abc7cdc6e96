/*
 * Binds the views of the login layout to typed fields so callers reach them without repeated
 * lookups. Either inflate overload inflates the layout and hands the root to bind. bind looks up
 * each required child by id in a fixed order and fails fast on the first one absent. Only when all
 * are found does it build the binding through the private constructor. The root and its eleven
 * children then stay fixed for the life of the object and are reached through getRoot and the
 * public fields.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; bind casts the view it receives to LinearLayout, so the
   * layout's root must be that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ckRemember;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivPassword;

  @NonNull
  public final ImageView ivPerson;

  @NonNull
  public final ImageView ivWxLogin;

  @NonNull
  public final LinearLayout llRemember;

  @NonNull
  public final SuperTextView stvChange;

  @NonNull
  public final SuperButton tvLogin;

  @NonNull
  public final TextView tvStr;

  /**
   * Private, so instances come only from bind after every lookup has succeeded, which is what lets
   * each field be non-null.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox ckRemember,
      @NonNull EditText etPassword, @NonNull EditText etPhone, @NonNull ImageView ivPassword,
      @NonNull ImageView ivPerson, @NonNull ImageView ivWxLogin, @NonNull LinearLayout llRemember,
      @NonNull SuperTextView stvChange, @NonNull SuperButton tvLogin, @NonNull TextView tvStr) {
    this.rootView = rootView;
    this.ckRemember = ckRemember;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.ivPassword = ivPassword;
    this.ivPerson = ivPerson;
    this.ivWxLogin = ivWxLogin;
    this.llRemember = llRemember;
    this.stvChange = stvChange;
    this.tvLogin = tvLogin;
    this.tvStr = tvStr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes in so LayoutParams for the root can be built from its XML layout attributes.
    // Attaching is left off so the call returns the root itself rather than the parent; attaching,
    // if asked, happens on the next step.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true flag with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    missingId: {
      id = com.cn.talrovo.chinafree.wxz.R.id.ck_remember;
      // findViewById searches the root and its descendants; a view of another class under this id
      // makes the implicit cast on assignment throw ClassCastException.
      CheckBox ckRemember = rootView.findViewById(id);
      if (ckRemember == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_password;
      ImageView ivPassword = rootView.findViewById(id);
      if (ivPassword == null) {
        break missingId;
      }

      id = R.id.iv_person;
      ImageView ivPerson = rootView.findViewById(id);
      if (ivPerson == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.iv_wx_login;
      ImageView ivWxLogin = rootView.findViewById(id);
      if (ivWxLogin == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ll_remember;
      LinearLayout llRemember = rootView.findViewById(id);
      if (llRemember == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_change;
      SuperTextView stvChange = rootView.findViewById(id);
      if (stvChange == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_login;
      SuperButton tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_str;
      TextView tvStr = rootView.findViewById(id);
      if (tvStr == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, ckRemember, etPassword, etPhone,
          ivPassword, ivPerson, ivWxLogin, llRemember, stvChange, tvLogin, tvStr);
    }
    // Example: if et_phone is absent, the first two lookups pass and id still holds et_phone's id.
    // The message then ends with its name in the package:type/entry form that getResourceName
    // returns, ending in id/et_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
