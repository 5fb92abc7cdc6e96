/*
 * Binds three TextViews of the dialog_group_on_change layout under a RadiusLinearLayout root.
 * Instances come from inflate, which passes the inflated root to bind, or from bind called on an
 * existing root. bind returns only when all three views are found and otherwise throws naming the
 * first missing one.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.R;

public final class DialogGroupOnChangeBinding implements ViewBinding {
  /**
   * Typed as RadiusLinearLayout, so getRoot returns that type and bind requires the root to be
   * one.
   */
  @NonNull
  private final RadiusLinearLayout rootView;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView tips;

  private DialogGroupOnChangeBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull TextView dialogContent, @NonNull TextView dialogTitle, @NonNull TextView tips) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
    this.tips = tips;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGroupOnChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only. If attachToParent is true, parent must be non-null
   * because addView is called on it.
   */
  @NonNull
  public static DialogGroupOnChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_group_on_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGroupOnChangeBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // The order content, title, tips decides which id is reported when more than one is absent.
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

      // The cast runs after all three lookups. A root of another type throws ClassCastException
      // here rather than the missing-view error.
      return new DialogGroupOnChangeBinding((RadiusLinearLayout) rootView, dialogContent,
          dialogTitle, tips);
    }
    // Resolves the stored id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
