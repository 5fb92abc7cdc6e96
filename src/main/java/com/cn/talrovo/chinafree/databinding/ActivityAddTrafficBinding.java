/*
 * Holds typed references to the views of the activity_add_traffic layout, whose root must be a
 * LinearLayout. Both inflate overloads inflate that layout and pass the root to bind, and callers
 * holding an existing view tree can call bind directly. bind looks up fourteen child views by
 * resource id in a fixed order and throws on the first one it cannot find, so any instance it
 * returns has every field set. getRoot hands back the root for attaching the whole tree.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ActivityAddTrafficBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFssj;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final RadioButton rbDl;

  @NonNull
  public final RadioGroup rbLx;

  @NonNull
  public final RadioButton rbQl;

  @NonNull
  public final RadiusTextView retFssj;

  @NonNull
  public final RadiusEditText retLocation;

  @NonNull
  public final RadiusEditText retMc;

  @NonNull
  public final RadiusEditText retMs;

  @NonNull
  public final RadiusTextView submit;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * checked for null.
   */
  private ActivityAddTrafficBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFssj,
      @NonNull ImageView ivLocation, @NonNull LinearLayout llLocation, @NonNull RadioButton rbDl,
      @NonNull RadioGroup rbLx, @NonNull RadioButton rbQl, @NonNull RadiusTextView retFssj,
      @NonNull RadiusEditText retLocation, @NonNull RadiusEditText retMc,
      @NonNull RadiusEditText retMs, @NonNull RadiusTextView submit, @NonNull Toolbar titleToolbar,
      @NonNull TextView tvLocation, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivFssj = ivFssj;
    this.ivLocation = ivLocation;
    this.llLocation = llLocation;
    this.rbDl = rbDl;
    this.rbLx = rbLx;
    this.rbQl = rbQl;
    this.retFssj = retFssj;
    this.retLocation = retLocation;
    this.retMc = retMc;
    this.retMs = retMs;
    this.submit = submit;
    this.titleToolbar = titleToolbar;
    this.tvLocation = tvLocation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's own layout_ attributes from the XML are not turned into
   * layout params by the inflater.
   */
  @NonNull
  public static ActivityAddTrafficBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with parent but with the inflater's attach flag false lets the inflater build layout
   * params from parent without adding the view; the view is added by hand only when attachToParent
   * is true, and then parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityAddTrafficBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_traffic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTrafficBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Example: if rb_dl is absent, the first three lookups succeed, id is left at R.id.rb_dl, and
    // the break skips the constructor. The exception text then ends with a name of the form
    // package:id/rb_dl. A later missing view such as tv_title is not reported in the same throw.
    missingId: {
      id = R.id.iv_fssj;
      // findViewById is generic, so each assignment casts to the declared type; if the layout
      // gives this id to a different widget class, a ClassCastException is thrown here instead of
      // the missing-view error.
      ImageView ivFssj = rootView.findViewById(id);
      if (ivFssj == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.rb_dl;
      RadioButton rbDl = rootView.findViewById(id);
      if (rbDl == null) {
        break missingId;
      }

      // The RadioGroup and the two RadioButtons are each fetched by their own id; the lookup order
      // only decides which id is reported when several are missing.
      id = R.id.rb_lx;
      RadioGroup rbLx = rootView.findViewById(id);
      if (rbLx == null) {
        break missingId;
      }

      id = R.id.rb_ql;
      RadioButton rbQl = rootView.findViewById(id);
      if (rbQl == null) {
        break missingId;
      }

      id = R.id.ret_fssj;
      RadiusTextView retFssj = rootView.findViewById(id);
      if (retFssj == null) {
        break missingId;
      }

      id = R.id.ret_location;
      RadiusEditText retLocation = rootView.findViewById(id);
      if (retLocation == null) {
        break missingId;
      }

      id = R.id.ret_mc;
      RadiusEditText retMc = rootView.findViewById(id);
      if (retMc == null) {
        break missingId;
      }

      id = R.id.ret_ms;
      RadiusEditText retMs = rootView.findViewById(id);
      if (retMs == null) {
        break missingId;
      }

      id = R.id.submit;
      RadiusTextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the view given to bind to be a LinearLayout; any other root type fails here with
      // ClassCastException after every lookup has succeeded.
      return new ActivityAddTrafficBinding((LinearLayout) rootView, ivFssj, ivLocation, llLocation,
          rbDl, rbLx, rbQl, retFssj, retLocation, retMc, retMs, submit, titleToolbar, tvLocation,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
