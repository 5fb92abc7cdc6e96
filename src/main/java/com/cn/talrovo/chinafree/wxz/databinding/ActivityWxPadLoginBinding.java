/*
 * Maps the views of the activity_wx_pad_login layout to typed fields: two RadiusEditText fields, a
 * RadiusTextView, a RadiusLinearLayout, an image and a title. inflate passes the new tree to bind,
 * which resolves all six IDs in the listed order and throws on the first one it cannot find. The
 * instance holds only final references and does no work of its own.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.wxz.R;

public final class ActivityWxPadLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadiusLinearLayout inputGroup;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Declared as RadiusTextView, so the view with ID login must be that class or a subclass of it
   * for bind to succeed.
   */
  @NonNull
  public final RadiusTextView login;

  @NonNull
  public final RadiusEditText password;

  @NonNull
  public final TextView title;

  @NonNull
  public final RadiusEditText userName;

  private ActivityWxPadLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadiusLinearLayout inputGroup, @NonNull ImageView ivLogo,
      @NonNull RadiusTextView login, @NonNull RadiusEditText password, @NonNull TextView title,
      @NonNull RadiusEditText userName) {
    this.rootView = rootView;
    this.inputGroup = inputGroup;
    this.ivLogo = ivLogo;
    this.login = login;
    this.password = password;
    this.title = title;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxPadLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxPadLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Does not attach during inflation, so inflate returns the ConstraintLayout root itself, which
    // bind then casts.
    View root = inflater.inflate(R.layout.activity_wx_pad_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxPadLoginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the fields. A break on any of them jumps past the return to
    // the exception, so a partly found set never produces an instance.
    missingId: {
      id = R.id.input_group;
      RadiusLinearLayout inputGroup = rootView.findViewById(id);
      if (inputGroup == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.login;
      RadiusTextView login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.password;
      RadiusEditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_name;
      RadiusEditText userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      return new ActivityWxPadLoginBinding((ConstraintLayout) rootView, inputGroup, ivLogo, login,
          password, title, userName);
    }
    // Resolves id to a name such as package:id/user_name for the exception message, so a missing
    // userName view is reported by its layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
