/*
 * Gives typed access to the approve popup's root LinearLayout, its RadiusEditText, two
 * SuperButtons and title TextView. Both inflate overloads end in bind. bind resolves every child
 * and either builds a complete instance or throws, so a constructed binding never holds a null
 * view.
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

import com.allen.library.SuperButton;
import com.aries.ui.view.radius.RadiusEditText;
import com.cn.talrovo.chinafree.R;

public final class XpopupExamineApproveLayoutBinding implements ViewBinding {
  /**
   * Held as the layout's concrete root type. bind casts the passed view to LinearLayout, so a
   * different root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusEditText retLyms;

  @NonNull
  public final SuperButton stvCancel;

  @NonNull
  public final SuperButton stvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, and only after all four lookups have succeeded.
   */
  private XpopupExamineApproveLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusEditText retLyms, @NonNull SuperButton stvCancel,
      @NonNull SuperButton stvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.retLyms = retLyms;
    this.stvCancel = stvCancel;
    this.stvSubmit = stvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupExamineApproveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupExamineApproveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the root comes back
    // as the inflated view itself; parent still supplies layout params. The manual addView below
    // needs a non-null parent whenever attachToParent is true, or it throws NullPointerException.
    View root = inflater.inflate(R.layout._xpopup_examine_approve_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupExamineApproveLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ret_lyms;
      RadiusEditText retLyms = rootView.findViewById(id);
      if (retLyms == null) {
        break missingId;
      }

      id = R.id.stvCancel;
      SuperButton stvCancel = rootView.findViewById(id);
      if (stvCancel == null) {
        break missingId;
      }

      id = R.id.stvSubmit;
      SuperButton stvSubmit = rootView.findViewById(id);
      if (stvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new XpopupExamineApproveLayoutBinding((LinearLayout) rootView, retLyms, stvCancel,
          stvSubmit, tvTitle);
    }
    // getResourceName gives the id's "package:type/name" form, so a missing title yields a message
    // ending in "id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
