/*
 * Holds the views of the dialog_dm layout: title and content TextViews and two RadiusTextViews,
 * cancel and sure. inflate and bind share one path. bind checks four IDs in order and throws a
 * NullPointerException that names the first one it cannot find. The root field is the same
 * LinearLayout that getRoot returns.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.wxz.R;

public final class DialogDmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusTextView cancel;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RadiusTextView sure;

  @NonNull
  public final TextView title;

  private DialogDmBinding(@NonNull LinearLayout rootView, @NonNull RadiusTextView cancel,
      @NonNull TextView content, @NonNull LinearLayout root, @NonNull RadiusTextView sure,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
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
  public static DialogDmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation so that inflate returns the LinearLayout root. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_dm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      RadiusTextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // Not a lookup: the bound view itself serves as root, so this line fails only when the root
      // is not a LinearLayout, with a ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.sure;
      RadiusTextView sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogDmBinding((LinearLayout) rootView, cancel, content, root, sure, title);
    }
    // Runs only after a break. getResourceName turns the failed ID into a readable name, such as
    // one ending in id/cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
