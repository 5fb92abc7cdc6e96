/*
 * Binds the group-chat zdysz popup: a LinearLayout root holding a head ImageView, a
 * RadiusEditText, two SuperButtons and a title. inflate creates the tree and delegates to bind.
 * bind finds the five children in order and constructs the binding only if all are present;
 * otherwise it throws NullPointerException with the first missing id.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.aries.ui.view.radius.RadiusEditText;
import com.cn.talrovo.chinafree.R;

public final class XpopupGroupChatZdyszLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  /**
   * RadiusEditText from the com.aries radius package, the same class used by the approve and jy
   * popups.
   */
  @NonNull
  public final RadiusEditText retName;

  @NonNull
  public final SuperButton stvCancel;

  @NonNull
  public final SuperButton stvSubmit;

  @NonNull
  public final TextView tvTitle;

  private XpopupGroupChatZdyszLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHead, @NonNull RadiusEditText retName, @NonNull SuperButton stvCancel,
      @NonNull SuperButton stvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.retName = retName;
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
  public static XpopupGroupChatZdyszLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupGroupChatZdyszLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true; attaching is done afterwards and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout._xpopup_group_chat_zdysz_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupGroupChatZdyszLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ret_name;
      RadiusEditText retName = rootView.findViewById(id);
      if (retName == null) {
        break missingId;
      }

      // Uses the camel-case ids stvCancel and stvSubmit, the same R.id constants
      // XpopupExamineApproveLayoutBinding and XpopupGroupPersonJyLayoutBinding look up.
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

      // Reached only with five non-null views; the cast requires a LinearLayout root.
      return new XpopupGroupChatZdyszLayoutBinding((LinearLayout) rootView, ivHead, retName,
          stvCancel, stvSubmit, tvTitle);
    }
    // For example, a layout lacking iv_head stops at the first step and reports "…:id/iv_head".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
