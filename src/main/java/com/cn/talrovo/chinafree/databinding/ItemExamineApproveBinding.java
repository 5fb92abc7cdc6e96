/*
 * Binds the item_examine_approve layout, whose top-level view is a RadiusRelativeLayout, to typed
 * fields for eight child views. inflate builds the view tree and hands the root to bind. bind
 * checks each child by ID in order and throws NullPointerException naming the first one it cannot
 * find. The root is held twice: privately as rootView_, which getRoot returns, and publicly as the
 * rootView field.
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

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemExamineApproveBinding implements ViewBinding {
  @NonNull
  private final RadiusRelativeLayout rootView_;

  @NonNull
  public final LinearLayout llMc;

  @NonNull
  public final LinearLayout llSp;

  /**
   * This holds the layout root itself, the same object as rootView_, not a child found by ID.
   */
  @NonNull
  public final RadiusRelativeLayout rootView;

  @NonNull
  public final RadiusTextView rtvJj;

  @NonNull
  public final RadiusTextView rtvTy;

  @NonNull
  public final TextView tvMc;

  @NonNull
  public final TextView tvSpnr;

  @NonNull
  public final TextView tvSqnr;

  @NonNull
  public final TextView tvZt;

  private ItemExamineApproveBinding(@NonNull RadiusRelativeLayout rootView_,
      @NonNull LinearLayout llMc, @NonNull LinearLayout llSp,
      @NonNull RadiusRelativeLayout rootView, @NonNull RadiusTextView rtvJj,
      @NonNull RadiusTextView rtvTy, @NonNull TextView tvMc, @NonNull TextView tvSpnr,
      @NonNull TextView tvSqnr, @NonNull TextView tvZt) {
    this.rootView_ = rootView_;
    this.llMc = llMc;
    this.llSp = llSp;
    this.rootView = rootView;
    this.rtvJj = rtvJj;
    this.rtvTy = rtvTy;
    this.tvMc = tvMc;
    this.tvSpnr = tvSpnr;
    this.tvSqnr = tvSqnr;
    this.tvZt = tvZt;
  }

  @Override
  @NonNull
  public RadiusRelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemExamineApproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamineApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is built unattached and added only when attachToParent is true. In that case parent
    // must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_examine_approve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamineApproveBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup, so after a break it still holds the ID that returned
    // null, and the error names that view.
    int id;
    missingId: {
      id = R.id.ll_mc;
      LinearLayout llMc = (LinearLayout) rootView.findViewById(id);
      if (llMc == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ll_sp;
      LinearLayout llSp = (LinearLayout) rootView.findViewById(id);
      if (llSp == null) {
        break missingId;
      }

      // The root needs no lookup, so there is no null check here. The cast throws
      // ClassCastException if the root is not a RadiusRelativeLayout.
      RadiusRelativeLayout rootView_ = (RadiusRelativeLayout) rootView;

      id = com.cn.talrovo.chinafree.wxz.R.id.rtv_jj;
      RadiusTextView rtvJj = (RadiusTextView) rootView.findViewById(id);
      if (rtvJj == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rtv_ty;
      RadiusTextView rtvTy = (RadiusTextView) rootView.findViewById(id);
      if (rtvTy == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_mc;
      TextView tvMc = (TextView) rootView.findViewById(id);
      if (tvMc == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_spnr;
      TextView tvSpnr = (TextView) rootView.findViewById(id);
      if (tvSpnr == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_sqnr;
      TextView tvSqnr = (TextView) rootView.findViewById(id);
      if (tvSqnr == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_zt;
      TextView tvZt = (TextView) rootView.findViewById(id);
      if (tvZt == null) {
        break missingId;
      }

      // The first and fourth arguments are both the root view, once through a fresh cast and once
      // through rootView_. As a result, getRoot() and the public rootView field return the same
      // object.
      return new ItemExamineApproveBinding((RadiusRelativeLayout) rootView, llMc, llSp, rootView_,
          rtvJj, rtvTy, tvMc, tvSpnr, tvSqnr, tvZt);
    }
    // Example: if tv_spnr is missing after the first four children resolve, id holds tv_spnr's ID.
    // getResourceName turns it into a package:id/tv_spnr name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
