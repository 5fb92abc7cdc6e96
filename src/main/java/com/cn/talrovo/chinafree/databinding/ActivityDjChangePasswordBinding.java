/*
 * Binds the views of the activity_dj_change_password layout to typed public fields, so callers
 * need no lookups of their own. Both inflate overloads create the layout and pass its root to
 * bind. bind finds all nine required children by id in a fixed order and builds the instance only
 * when every one is present. Otherwise it throws, naming the first id it could not find. The
 * fields are final, so the object keeps the views found at bind time even if the tree changes
 * later.
 */
package com.cn.talrovo.chinafree.databinding;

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
import com.cn.talrovo.chinafree.R;

public final class ActivityDjChangePasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout. bind casts the view it receives to this type, so
   * binding a root of another class throws ClassCastException.
   */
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

  /**
   * Its id is taken from com.cn.talrovo.chinafree.wxz.R, not this package's R, so that constant
   * must match the id used in the layout.
   */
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

  /**
   * Inflates with no parent, so layout params declared on the layout's root element are not
   * applied until the caller adds the view to a container.
   */
  @NonNull
  public static ActivityDjChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDjChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout root; LayoutInflater would return
    // parent instead if it attached. With attachToParent true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_dj_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById searches rootView and its descendants, then casts to the local's declared
   * type. A view with the right id but the wrong class throws ClassCastException at that
   * assignment.
   */
  @NonNull
  public static ActivityDjChangePasswordBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    // Any failed lookup breaks to the error path below, so reaching the return means all nine
    // views were found.
    missingId: {
      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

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

      id = com.cn.talrovo.chinafree.wxz.R.id.submit;
      RadiusTextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      return new ActivityDjChangePasswordBinding((LinearLayout) rootView, hint, newP, newS, oldP,
          oldS, reP, reS, submit, titleToolbar);
    }
    // Example: if new_s is absent, hint and newP are found, the lookup for new_s returns null and
    // id still holds R.id.new_s. The message then ends with that id's full package:id/new_s name,
    // and oldP and later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
