/*
 * Inflates or wraps the dialog_group_on_change layout and keeps typed references to its root and
 * its three text views. Both inflate overloads end in bind. bind looks up each child by id in a
 * fixed order and either builds the holder or throws, naming the first id it could not find.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.wxz.R;

public final class DialogGroupOnChangeBinding implements ViewBinding {
  /**
   * This is the object bind received, cast to RadiusLinearLayout, and getRoot returns it
   * unchanged.
   */
  private final RadiusLinearLayout rootView;

  public final TextView dialogContent;

  public final TextView dialogTitle;

  public final TextView tips;

  private DialogGroupOnChangeBinding(RadiusLinearLayout rootView, TextView dialogContent,
      TextView dialogTitle, TextView tips) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
    this.tips = tips;
  }

  @Override
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent there is no container to take layout params from, and passing false means
   * addView is never reached.
   */
  public static DialogGroupOnChangeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogGroupOnChangeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view, so attaching happens only through addView below. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_group_on_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogGroupOnChangeBinding bind(View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.dialog_content;
      TextView dialogContent = rootView.findViewById(id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RadiusLinearLayout, even when all
      // three lookups have succeeded.
      return new DialogGroupOnChangeBinding((RadiusLinearLayout) rootView, dialogContent,
          dialogTitle, tips);
    }
    // For example, if dialog_title is missing, id still holds R.id.dialog_title here, so the
    // message names that entry and not dialog_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
