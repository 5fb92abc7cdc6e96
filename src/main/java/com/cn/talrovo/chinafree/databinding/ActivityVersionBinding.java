/*
 * Gives typed access to the six required views of the activity_version layout. Inflation goes
 * through bind, which finds each view under the root by id in a fixed order. bind returns a
 * binding only when every view is found, and otherwise throws with the name of the first one that
 * is absent. The fields are final and never change after construction.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.R;

public final class ActivityVersionBinding implements ViewBinding {
  /**
   * The root is held privately as a LinearLayout and handed out unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed as a plain TextView, unlike the two SuperTextView fields beside it, so the
   * lookup in bind assigns it to that type.
   */
  @NonNull
  public final TextView stvJpush;

  @NonNull
  public final SuperTextView stvVersionNew;

  @NonNull
  public final SuperTextView stvVersionOld;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvTitleChat;

  /**
   * This is only reachable from bind, which guarantees that all six arguments are non-null.
   */
  private ActivityVersionBinding(@NonNull LinearLayout rootView, @NonNull TextView stvJpush,
      @NonNull SuperTextView stvVersionNew, @NonNull SuperTextView stvVersionOld,
      @NonNull Toolbar titleToolbar, @NonNull TextView tvHelp, @NonNull TextView tvTitleChat) {
    this.rootView = rootView;
    this.stvJpush = stvJpush;
    this.stvVersionNew = stvVersionNew;
    this.stvVersionOld = stvVersionOld;
    this.titleToolbar = titleToolbar;
    this.tvHelp = tvHelp;
    this.tvTitleChat = tvTitleChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut for a detached inflate: there is no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent by hand after inflating detached, so that root stays the
    // layout's own top view, which bind needs. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVersionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup stores its id in id before searching, so a break leaves exactly the id that
      // failed.
      id = R.id.stv_jpush;
      TextView stvJpush = rootView.findViewById(id);
      if (stvJpush == null) {
        break missingId;
      }

      id = R.id.stv_version_new;
      SuperTextView stvVersionNew = rootView.findViewById(id);
      if (stvVersionNew == null) {
        break missingId;
      }

      id = R.id.stv_version_old;
      SuperTextView stvVersionOld = rootView.findViewById(id);
      if (stvVersionOld == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = rootView.findViewById(id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_title_chat;
      TextView tvTitleChat = rootView.findViewById(id);
      if (tvTitleChat == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityVersionBinding((LinearLayout) rootView, stvJpush, stvVersionNew,
          stvVersionOld, titleToolbar, tvHelp, tvTitleChat);
    }
    // The resource name, not the raw integer, goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
