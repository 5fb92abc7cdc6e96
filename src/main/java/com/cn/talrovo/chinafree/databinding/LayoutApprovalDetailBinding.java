/*
 * Wraps an inflated approval-detail view tree, whose root must be a ConstraintLayout, and holds
 * direct references to sixteen of its child views so callers skip repeated lookups. The inflate
 * overloads turn the layout resource into a view tree and pass it to bind. bind finds each child
 * by ID in a fixed order and then builds the instance through the private constructor. A caller
 * may also call bind directly on a tree it already inflated. Every field is final and set once, so
 * a binding stays tied to the one view tree it was built from.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class LayoutApprovalDetailBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as ConstraintLayout rather
   * than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTips;

  @NonNull
  public final ImageView ivHideDialog;

  @NonNull
  public final ImageView ivStatus;

  /**
   * Typed as RadiusTextView, so the layout must declare this ID on that view type or a subclass;
   * in bind the generic findViewById result is cast to this type, and a mismatch throws
   * ClassCastException.
   */
  @NonNull
  public final RadiusTextView llHandleContainer;

  @NonNull
  public final LinearLayout llScope;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RadiusTextView rtvContent;

  @NonNull
  public final SuperTextView stvLocation;

  @NonNull
  public final SuperTextView stvName;

  @NonNull
  public final SuperTextView stvRegion;

  @NonNull
  public final SuperTextView stvSource;

  @NonNull
  public final SuperTextView stvTime;

  @NonNull
  public final TextView tvMsgLevel;

  @NonNull
  public final TextView tvMsgType;

  @NonNull
  public final TextView tvYJjb;

  /**
   * Private, so instances come only from bind; it only stores the references it is given and does
   * no lookup or check of its own.
   */
  private LayoutApprovalDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTips, @NonNull ImageView ivHideDialog, @NonNull ImageView ivStatus,
      @NonNull RadiusTextView llHandleContainer, @NonNull LinearLayout llScope,
      @NonNull LinearLayout llType, @NonNull RelativeLayout rlContent,
      @NonNull RadiusTextView rtvContent, @NonNull SuperTextView stvLocation,
      @NonNull SuperTextView stvName, @NonNull SuperTextView stvRegion,
      @NonNull SuperTextView stvSource, @NonNull SuperTextView stvTime, @NonNull TextView tvMsgLevel,
      @NonNull TextView tvMsgType, @NonNull TextView tvYJjb) {
    this.rootView = rootView;
    this.contentTips = contentTips;
    this.ivHideDialog = ivHideDialog;
    this.ivStatus = ivStatus;
    this.llHandleContainer = llHandleContainer;
    this.llScope = llScope;
    this.llType = llType;
    this.rlContent = rlContent;
    this.rtvContent = rtvContent;
    this.stvLocation = stvLocation;
    this.stvName = stvName;
    this.stvRegion = stvRegion;
    this.stvSource = stvSource;
    this.stvTime = stvTime;
    this.tvMsgLevel = tvMsgLevel;
    this.tvMsgType = tvMsgType;
    this.tvYJjb = tvYJjb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutApprovalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from a container and
    // stays detached until the caller adds getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutApprovalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. A non-null parent here only
    // supplies layout parameters for the root, and addView below does the attaching, so root is
    // this layout's own root rather than the parent the inflater would return for true.
    View root = inflater.inflate(R.layout.layout_approval_detail, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutApprovalDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the ID that failed and
    // falls through to the throw. Reaching the return means all sixteen views were found.
    missingId: {
      id = R.id.contentTips;
      TextView contentTips = rootView.findViewById(id);
      if (contentTips == null) {
        break missingId;
      }

      id = R.id.ivHideDialog;
      ImageView ivHideDialog = rootView.findViewById(id);
      if (ivHideDialog == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.llHandleContainer;
      RadiusTextView llHandleContainer = rootView.findViewById(id);
      if (llHandleContainer == null) {
        break missingId;
      }

      id = R.id.llScope;
      LinearLayout llScope = rootView.findViewById(id);
      if (llScope == null) {
        break missingId;
      }

      id = R.id.llType;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rtvContent;
      RadiusTextView rtvContent = rootView.findViewById(id);
      if (rtvContent == null) {
        break missingId;
      }

      id = R.id.stvLocation;
      SuperTextView stvLocation = rootView.findViewById(id);
      if (stvLocation == null) {
        break missingId;
      }

      // Unlike the other IDs in this method, this one is read from the
      // com.cn.talrovo.chinafree.wxz.R class, so the layout must carry the view under that ID
      // value.
      id = com.cn.talrovo.chinafree.wxz.R.id.stvName;
      SuperTextView stvName = rootView.findViewById(id);
      if (stvName == null) {
        break missingId;
      }

      id = R.id.stvRegion;
      SuperTextView stvRegion = rootView.findViewById(id);
      if (stvRegion == null) {
        break missingId;
      }

      id = R.id.stvSource;
      SuperTextView stvSource = rootView.findViewById(id);
      if (stvSource == null) {
        break missingId;
      }

      id = R.id.stvTime;
      SuperTextView stvTime = rootView.findViewById(id);
      if (stvTime == null) {
        break missingId;
      }

      id = R.id.tvMsgLevel;
      TextView tvMsgLevel = rootView.findViewById(id);
      if (tvMsgLevel == null) {
        break missingId;
      }

      id = R.id.tvMsgType;
      TextView tvMsgType = rootView.findViewById(id);
      if (tvMsgType == null) {
        break missingId;
      }

      id = R.id.tvYJjb;
      TextView tvYJjb = rootView.findViewById(id);
      if (tvYJjb == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after every child was found.
      return new LayoutApprovalDetailBinding((ConstraintLayout) rootView, contentTips,
          ivHideDialog, ivStatus, llHandleContainer, llScope, llType, rlContent, rtvContent,
          stvLocation, stvName, stvRegion, stvSource, stvTime, tvMsgLevel, tvMsgType, tvYJjb);
    }
    // Turns the failed numeric ID into its package:type/name form for the message. For example, a
    // layout lacking only tvYJjb passes fifteen checks, and the message ends with that ID's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
