/*
 * Binds the personnel popup, a LinearLayout with three SuperTextView rows and a submit button.
 * Inflation goes through bind. Bind checks the four IDs in order and builds the binding only when
 * all are found, and otherwise throws with the missing ID's resource name.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.R;

public final class XpopupPersonnelLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView stvAddress;

  @NonNull
  public final SuperTextView stvMobile;

  @NonNull
  public final SuperTextView stvPhone;

  /**
   * Typed as SuperButton, not SuperTextView, so button-specific calls are available on it.
   */
  @NonNull
  public final SuperButton stvSubmit;

  /**
   * Only bind builds instances, after all four lookups succeed.
   */
  private XpopupPersonnelLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView stvAddress, @NonNull SuperTextView stvMobile,
      @NonNull SuperTextView stvPhone, @NonNull SuperButton stvSubmit) {
    this.rootView = rootView;
    this.stvAddress = stvAddress;
    this.stvMobile = stvMobile;
    this.stvPhone = stvPhone;
    this.stvSubmit = stvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupPersonnelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupPersonnelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; that is done by addView below when requested.
    View root = inflater.inflate(R.layout._xpopup_personnel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupPersonnelLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view, so only that one is reported.
    missingId: {
      id = com.cn.talrovo.chinafree.wxz.R.id.stvAddress;
      SuperTextView stvAddress = rootView.findViewById(id);
      if (stvAddress == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stvMobile;
      SuperTextView stvMobile = rootView.findViewById(id);
      if (stvMobile == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stvPhone;
      SuperTextView stvPhone = rootView.findViewById(id);
      if (stvPhone == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stvSubmit;
      SuperButton stvSubmit = rootView.findViewById(id);
      if (stvSubmit == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new XpopupPersonnelLayoutBinding((LinearLayout) rootView, stvAddress, stvMobile,
          stvPhone, stvSubmit);
    }
    // Converts the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
