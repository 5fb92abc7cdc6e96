/*
 * Binds the item_dispatch_approve layout: inflate builds the tree, and bind looks up eight
 * children by ID, stopping at the first missing one, then stores them together with the root. The
 * root is exposed twice: getRoot returns the private rootView_ field, while the public rootView
 * field holds the very same object. Both come from casting the view handed to bind to
 * RadiusRelativeLayout.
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

public final class ItemDispatchApproveBinding implements ViewBinding {
  @NonNull
  private final RadiusRelativeLayout rootView_;

  @NonNull
  public final LinearLayout llMc;

  @NonNull
  public final LinearLayout llSp;

  /**
   * Not a separate child view: bind fills it with the root itself, so this field and getRoot refer
   * to one object, and changes made through either affect the same view.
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

  /**
   * The first argument becomes rootView_ and the fourth becomes rootView; bind supplies the same
   * cast root for both, so their positions must stay as they are.
   */
  private ItemDispatchApproveBinding(@NonNull RadiusRelativeLayout rootView_,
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
  public static ItemDispatchApproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDispatchApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout parameters here; when attachToParent is true it must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_dispatch_approve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDispatchApproveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_mc;
      LinearLayout llMc = (LinearLayout) rootView.findViewById(id);
      if (llMc == null) {
        break missingId;
      }

      id = R.id.ll_sp;
      LinearLayout llSp = (LinearLayout) rootView.findViewById(id);
      if (llSp == null) {
        break missingId;
      }

      // This cast runs partway through the lookups, so a root that is not a RadiusRelativeLayout
      // throws ClassCastException before rtv_jj and the IDs after it are checked, even if some of
      // them are missing.
      RadiusRelativeLayout rootView_ = (RadiusRelativeLayout) rootView;

      id = R.id.rtv_jj;
      RadiusTextView rtvJj = (RadiusTextView) rootView.findViewById(id);
      if (rtvJj == null) {
        break missingId;
      }

      id = R.id.rtv_ty;
      RadiusTextView rtvTy = (RadiusTextView) rootView.findViewById(id);
      if (rtvTy == null) {
        break missingId;
      }

      id = R.id.tv_mc;
      TextView tvMc = (TextView) rootView.findViewById(id);
      if (tvMc == null) {
        break missingId;
      }

      id = R.id.tv_spnr;
      TextView tvSpnr = (TextView) rootView.findViewById(id);
      if (tvSpnr == null) {
        break missingId;
      }

      id = R.id.tv_sqnr;
      TextView tvSqnr = (TextView) rootView.findViewById(id);
      if (tvSqnr == null) {
        break missingId;
      }

      id = R.id.tv_zt;
      TextView tvZt = (TextView) rootView.findViewById(id);
      if (tvZt == null) {
        break missingId;
      }

      // Both root arguments are the same view: the first is cast again here, and the fourth is the
      // local cast made above.
      return new ItemDispatchApproveBinding((RadiusRelativeLayout) rootView, llMc, llSp, rootView_,
          rtvJj, rtvTy, tvMc, tvSpnr, tvSqnr, tvZt);
    }
    // id still holds the ID that failed; for example, with only tv_zt missing, every earlier
    // lookup passes and the message ends with the resource name of tv_zt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
