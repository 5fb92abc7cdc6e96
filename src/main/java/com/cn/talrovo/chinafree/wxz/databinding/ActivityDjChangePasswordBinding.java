/*
 * Binds the activity_dj_change_password layout: a LinearLayout with EditText fields oldP, newP and
 * reP, ImageViews old_s, new_s and re_s, a hint text, a RadiusTextView submit and a toolbar.
 * inflate produces the tree and hands it to bind, which looks up nine child IDs in sequence. The
 * result holds direct references, so callers can read and wire the inputs without further lookups.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.wxz.R;

public final class ActivityDjChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hint;

  @NonNull
  public final EditText newP;

  @NonNull
  public final ImageView newS;

  @NonNull
  public final EditText oldP;

  @NonNull
  public final ImageView oldS;

  @NonNull
  public final EditText reP;

  @NonNull
  public final ImageView reS;

  @NonNull
  public final RadiusTextView submit;

  @NonNull
  public final Toolbar titleToolbar;

  private ActivityDjChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView hint,
      @NonNull EditText newP, @NonNull ImageView newS, @NonNull EditText oldP,
      @NonNull ImageView oldS, @NonNull EditText reP, @NonNull ImageView reS,
      @NonNull RadiusTextView submit, @NonNull Toolbar titleToolbar) {
    this.rootView = rootView;
    this.hint = hint;
    this.newP = newP;
    this.newS = newS;
    this.oldP = oldP;
    this.oldS = oldS;
    this.reP = reP;
    this.reS = reS;
    this.submit = submit;
    this.titleToolbar = titleToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDjChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDjChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens separately, so bind always
    // gets the inflated root.
    View root = inflater.inflate(R.layout.activity_dj_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDjChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // The block runs nine lookups in a fixed order; the first null breaks out with id holding that
    // ID, so only one missing view is reported even if several are absent.
    missingId: {
      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      // Resource names mix camel case (newP) and underscores (new_s), while the fields are newP
      // and newS, so search the layout by the ID and not the field name.
      id = R.id.newP;
      EditText newP = rootView.findViewById(id);
      if (newP == null) {
        break missingId;
      }

      id = R.id.new_s;
      ImageView newS = rootView.findViewById(id);
      if (newS == null) {
        break missingId;
      }

      id = R.id.oldP;
      EditText oldP = rootView.findViewById(id);
      if (oldP == null) {
        break missingId;
      }

      id = R.id.old_s;
      ImageView oldS = rootView.findViewById(id);
      if (oldS == null) {
        break missingId;
      }

      id = R.id.reP;
      EditText reP = rootView.findViewById(id);
      if (reP == null) {
        break missingId;
      }

      id = R.id.re_s;
      ImageView reS = rootView.findViewById(id);
      if (reS == null) {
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

      // Arguments must follow the constructor's parameter order; several share a type (three
      // EditText, three ImageView), so a swap would still compile but bind the wrong views.
      return new ActivityDjChangePasswordBinding((LinearLayout) rootView, hint, newP, newS, oldP,
          oldS, reP, reS, submit, titleToolbar);
    }
    // The exception message carries the full resource name, which shows which layout element is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
