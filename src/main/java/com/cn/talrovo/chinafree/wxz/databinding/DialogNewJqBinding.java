/*
 * Wraps the dialog_new_jq layout: a LinearLayout root plus the content, sure and title children.
 * bind checks content, then sure, then title, and stops at the first one that is absent. inflate
 * only produces the tree and calls bind. The root field and getRoot return the same object.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.wxz.R;

public final class DialogNewJqBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView content;

  /**
   * This field is not looked up by id. bind fills it with the root view itself, so it is never
   * null and is the same object getRoot() returns.
   */
  public final LinearLayout root;

  public final RadiusTextView sure;

  public final TextView title;

  private DialogNewJqBinding(LinearLayout rootView, TextView content, LinearLayout root,
      RadiusTextView sure, TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.root = root;
    this.sure = sure;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogNewJqBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogNewJqBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view. If attachToParent is true and parent is null, the call
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_new_jq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogNewJqBinding bind(View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // The cast runs after the content lookup but before the sure and title lookups. So if
      // content exists, a root of the wrong type throws ClassCastException before a missing sure
      // or title is reported.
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

      return new DialogNewJqBinding((LinearLayout) rootView, content, root, sure, title);
    }
    // For example, if content is present and sure is absent, id is left at R.id.sure. The message
    // names sure even if title is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
