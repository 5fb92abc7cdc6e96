/*
 * Binds the _xpopup_add_car_with_persons_layout layout to a LinearLayout root and six children: an
 * ImageView iv_dbld, a RadiusEditText ret_cdrs, a RadiusTextView ret_dbld, a RelativeLayout
 * rl_dbld, and two SuperButtons, stvCancel and stvSubmit. bind looks them up in field order,
 * mixing ids from this module and the wxz R class, and throws naming the first missing one.
 * inflate always delegates to bind, so a returned binding holds all six children.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class XpopupAddCarWithPersonsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDbld;

  @NonNull
  public final RadiusEditText retCdrs;

  /**
   * Typed as RadiusTextView even though its id starts with ret like the RadiusEditText above. A
   * view of another type under that id throws ClassCastException at the assignment in bind.
   */
  @NonNull
  public final RadiusTextView retDbld;

  @NonNull
  public final RelativeLayout rlDbld;

  @NonNull
  public final SuperButton stvCancel;

  @NonNull
  public final SuperButton stvSubmit;

  private XpopupAddCarWithPersonsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDbld, @NonNull RadiusEditText retCdrs,
      @NonNull RadiusTextView retDbld, @NonNull RelativeLayout rlDbld,
      @NonNull SuperButton stvCancel, @NonNull SuperButton stvSubmit) {
    this.rootView = rootView;
    this.ivDbld = ivDbld;
    this.retCdrs = retCdrs;
    this.retDbld = retDbld;
    this.rlDbld = rlDbld;
    this.stvCancel = stvCancel;
    this.stvSubmit = stvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupAddCarWithPersonsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupAddCarWithPersonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the optional addView below does that instead. As a result the
    // method always binds the inflated root, and attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout._xpopup_add_car_with_persons_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupAddCarWithPersonsLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_dbld;
      ImageView ivDbld = rootView.findViewById(id);
      if (ivDbld == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ret_cdrs;
      RadiusEditText retCdrs = rootView.findViewById(id);
      if (retCdrs == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ret_dbld;
      RadiusTextView retDbld = rootView.findViewById(id);
      if (retDbld == null) {
        break missingId;
      }

      id = R.id.rl_dbld;
      RelativeLayout rlDbld = rootView.findViewById(id);
      if (rlDbld == null) {
        break missingId;
      }

      // stvCancel and stvSubmit use camelCase ids from the wxz R class, unlike the snake_case ids
      // above. The layout must declare them under these exact names.
      id = com.cn.talrovo.chinafree.wxz.R.id.stvCancel;
      SuperButton stvCancel = rootView.findViewById(id);
      if (stvCancel == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stvSubmit;
      SuperButton stvSubmit = rootView.findViewById(id);
      if (stvSubmit == null) {
        break missingId;
      }

      return new XpopupAddCarWithPersonsLayoutBinding((LinearLayout) rootView, ivDbld, retCdrs,
          retDbld, rlDbld, stvCancel, stvSubmit);
    }
    // Example: if rl_dbld is absent, ivDbld, retCdrs and retDbld are found first, control then
    // breaks with id equal to R.id.rl_dbld, and the two button lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
