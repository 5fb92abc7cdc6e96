/*
 * Binds the item_examine_approve_new layout to typed fields. It requires the same eight child IDs,
 * with the same view types, as ItemExamineApproveBinding, but looks them up in its own layout
 * file. inflate builds the tree and calls bind. bind resolves the children in a fixed order and
 * throws NullPointerException for the first one absent. The RadiusRelativeLayout root is kept both
 * in the private rootView_, which getRoot returns, and in the public rootView field.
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

public final class ItemExamineApproveNewBinding implements ViewBinding {
  @NonNull
  private final RadiusRelativeLayout rootView_;

  @NonNull
  public final LinearLayout llMc;

  @NonNull
  public final LinearLayout llSp;

  /**
   * This is the root view, not a child. It points to the same object as rootView_.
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

  private ItemExamineApproveNewBinding(@NonNull RadiusRelativeLayout rootView_,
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
  public static ItemExamineApproveNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamineApproveNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. With attachToParent true it must
    // be non-null, because addView is then called on it directly.
    View root = inflater.inflate(R.layout.item_examine_approve_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamineApproveNewBinding bind(@NonNull View rootView) {
    // On any failed lookup, the labelled break skips the return, and id is left holding the ID of
    // the view that was not found.
    int id;
    missingId: {
      // ll_mc comes from this package's R class, while every other child ID here comes from the
      // wxz R class.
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

      // The root is taken as-is with no lookup, so it has no null check. A root of another type
      // throws ClassCastException at this cast.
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

      // The constructor receives the root twice, through a second cast and through rootView_,
      // which makes the public rootView field and getRoot() return the same object.
      return new ItemExamineApproveNewBinding((RadiusRelativeLayout) rootView, llMc, llSp,
          rootView_, rtvJj, rtvTy, tvMc, tvSpnr, tvSqnr, tvZt);
    }
    // Example: if rtv_jj is missing, bind breaks after ll_mc and ll_sp resolve, and the message
    // ends with rtv_jj's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
