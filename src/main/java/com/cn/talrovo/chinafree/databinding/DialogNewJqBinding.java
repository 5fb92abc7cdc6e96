/*
 * Binds the dialog_new_jq layout under a LinearLayout root: two TextViews, a RadiusTextView and a
 * second reference to the root. inflate passes the inflated root to bind. bind finds the children
 * by id in order and either returns the binding or throws naming the first missing id.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class DialogNewJqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * The same object as rootView. bind sets it by casting the root, not by looking up an id.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RadiusTextView sure;

  @NonNull
  public final TextView title;

  private DialogNewJqBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull LinearLayout root, @NonNull RadiusTextView sure, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.root = root;
    this.sure = sure;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewJqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only. A true attachToParent needs a non-null parent for the
   * addView call.
   */
  @NonNull
  public static DialogNewJqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_new_jq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewJqBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Lookups run in the order content, sure, title, and the first one that returns null is the
    // one reported.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // This cast sits between lookups. A missing content view is reported before a wrong root
      // type is noticed. Once content is found, a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout root = (LinearLayout) rootView;

      id = com.cn.talrovo.chinafree.wxz.R.id.sure;
      RadiusTextView sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // root and rootView receive the same reference.
      return new DialogNewJqBinding((LinearLayout) rootView, content, root, sure, title);
    }
    // Converts the id left by the failing step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
