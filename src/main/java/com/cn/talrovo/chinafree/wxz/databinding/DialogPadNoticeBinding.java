/*
 * Binds dialog_pad_notice: a LinearLayout root, two RadiusTextViews (btnLeft and btnRight) and a
 * content TextView. bind resolves btn_left, btn_right and content in that order and throws, naming
 * the first one that is missing. inflate produces the tree and calls bind.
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

public final class DialogPadNoticeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RadiusTextView btnLeft;

  public final RadiusTextView btnRight;

  public final TextView content;

  /**
   * The constructor is private, and bind calls it only after all three lookups have succeeded.
   */
  private DialogPadNoticeBinding(LinearLayout rootView, RadiusTextView btnLeft,
      RadiusTextView btnRight, TextView content) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.content = content;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogPadNoticeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPadNoticeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached and attached by hand. If attachToParent is true and parent is
    // null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_pad_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPadNoticeBinding bind(View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_left;
      RadiusTextView btnLeft = rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      RadiusTextView btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      // content is the last lookup, so a missing content is reported only when both buttons exist.
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // This throws ClassCastException if rootView is not a LinearLayout.
      return new DialogPadNoticeBinding((LinearLayout) rootView, btnLeft, btnRight, content);
    }
    // getResourceName returns the package-qualified type/entry form, so a missing btn_right yields
    // a message ending in id/btn_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
