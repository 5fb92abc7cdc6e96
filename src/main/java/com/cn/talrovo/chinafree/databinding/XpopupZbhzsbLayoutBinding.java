/*
 * Holds direct references to the six child views of a popup layout whose root is a LinearLayout:
 * an image, an editable text field, a relative layout, a text view and two buttons. Both inflate
 * methods end in bind, which also accepts a root inflated elsewhere. bind looks up each child by
 * id and builds the holder only when all six are found.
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

public final class XpopupZbhzsbLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once in the private constructor, which only bind calls after checking every view, so no
   * field here is ever null.
   */
  @NonNull
  public final ImageView ivMc;

  @NonNull
  public final RadiusEditText retBz;

  @NonNull
  public final RelativeLayout rlJsr;

  @NonNull
  public final RadiusTextView rtvJsr;

  @NonNull
  public final SuperButton stvCancel;

  @NonNull
  public final SuperButton stvSubmit;

  private XpopupZbhzsbLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMc,
      @NonNull RadiusEditText retBz, @NonNull RelativeLayout rlJsr,
      @NonNull RadiusTextView rtvJsr, @NonNull SuperButton stvCancel,
      @NonNull SuperButton stvSubmit) {
    this.rootView = rootView;
    this.ivMc = ivMc;
    this.retBz = retBz;
    this.rlJsr = rlJsr;
    this.rtvJsr = rtvJsr;
    this.stvCancel = stvCancel;
    this.stvSubmit = stvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupZbhzsbLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupZbhzsbLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the parent only lends its layout parameters. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout._xpopup_zbhzsb_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupZbhzsbLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // Because id is reassigned before each lookup, a failed check leaves it on the missing view.
    // For example, if iv_mc and ret_bz are found but rl_jsr is not, id stays R.id.rl_jsr and the
    // error names it.
    missingId: {
      id = com.cn.talrovo.chinafree.wxz.R.id.iv_mc;
      ImageView ivMc = rootView.findViewById(id);
      if (ivMc == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ret_bz;
      RadiusEditText retBz = rootView.findViewById(id);
      if (retBz == null) {
        break missingId;
      }

      id = R.id.rl_jsr;
      RelativeLayout rlJsr = rootView.findViewById(id);
      if (rlJsr == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rtv_jsr;
      RadiusTextView rtvJsr = rootView.findViewById(id);
      if (rtvJsr == null) {
        break missingId;
      }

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

      // The root must itself be a LinearLayout, or this cast throws ClassCastException even though
      // all children were found.
      return new XpopupZbhzsbLayoutBinding((LinearLayout) rootView, ivMc, retBz, rlJsr, rtvJsr,
          stvCancel, stvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
