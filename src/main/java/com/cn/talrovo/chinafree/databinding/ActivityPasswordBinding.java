/*
 * Binds the activity_password layout: three EditText fields, a container LinearLayout, two plain
 * View references, a toolbar, two TextViews and a SuperButton. inflate creates the tree from the
 * layout resource and passes its root to bind. bind checks the ten required IDs in declaration
 * order and builds the binding only when all of them resolve. A missing ID produces a
 * NullPointerException whose message carries that ID's resource name, and no binding is returned.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.cn.talrovo.chinafree.R;

public final class ActivityPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etConfirm;

  @NonNull
  public final EditText etNew;

  @NonNull
  public final EditText etOld;

  @NonNull
  public final LinearLayout passwordLayout;

  /**
   * Typed only as View, so bind accepts any view class under passwordView1, and this field offers
   * no widget-specific methods without a cast.
   */
  @NonNull
  public final View passwordView1;

  @NonNull
  public final View passwordView2;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPasswordqd;

  /**
   * The view with ID tv_submit must be a SuperButton, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final SuperButton tvSubmit;

  private ActivityPasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText etConfirm,
      @NonNull EditText etNew, @NonNull EditText etOld, @NonNull LinearLayout passwordLayout,
      @NonNull View passwordView1, @NonNull View passwordView2, @NonNull Toolbar titleToolbar,
      @NonNull TextView tvCancel, @NonNull TextView tvPasswordqd, @NonNull SuperButton tvSubmit) {
    this.rootView = rootView;
    this.etConfirm = etConfirm;
    this.etNew = etNew;
    this.etOld = etOld;
    this.passwordLayout = passwordLayout;
    this.passwordView1 = passwordView1;
    this.passwordView2 = passwordView2;
    this.titleToolbar = titleToolbar;
    this.tvCancel = tvCancel;
    this.tvPasswordqd = tvPasswordqd;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachToParent flag is not forwarded, so the inflater always returns a detached root,
    // which is then added to parent only on request.
    View root = inflater.inflate(R.layout.activity_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order and stop at the first null; each one writes id first, so the
    // code after the block knows which lookup failed.
    missingId: {
      id = R.id.et_confirm;
      EditText etConfirm = rootView.findViewById(id);
      if (etConfirm == null) {
        break missingId;
      }

      id = R.id.et_new;
      EditText etNew = rootView.findViewById(id);
      if (etNew == null) {
        break missingId;
      }

      id = R.id.et_old;
      EditText etOld = rootView.findViewById(id);
      if (etOld == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      LinearLayout passwordLayout = rootView.findViewById(id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.passwordView1;
      // As a plain View, any non-null match passes the check; only absence triggers the error
      // path.
      View passwordView1 = rootView.findViewById(id);
      if (passwordView1 == null) {
        break missingId;
      }

      id = R.id.passwordView2;
      View passwordView2 = rootView.findViewById(id);
      if (passwordView2 == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_passwordqd;
      TextView tvPasswordqd = rootView.findViewById(id);
      if (tvPasswordqd == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      SuperButton tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // At this point all ten lookups have returned non-null views.
      return new ActivityPasswordBinding((LinearLayout) rootView, etConfirm, etNew, etOld,
          passwordLayout, passwordView1, passwordView2, titleToolbar, tvCancel, tvPasswordqd,
          tvSubmit);
    }
    // If, say, et_confirm and et_new resolve but et_old does not, the message names et_old and no
    // later IDs are searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
