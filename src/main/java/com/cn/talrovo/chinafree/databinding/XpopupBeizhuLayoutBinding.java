/*
 * Gives typed access to the _xpopup_beizhu_layout layout, a LinearLayout root holding an
 * EditLayout and two SuperButton views. inflate creates the tree and hands it to bind. bind finds
 * the three views in field order and builds the object only when all of them exist, so no field of
 * an instance is null.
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
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.widget.EditLayout;

public final class XpopupBeizhuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditLayout etRemarks;

  @NonNull
  public final SuperButton stvCancel;

  @NonNull
  public final SuperButton stvSubmit;

  private XpopupBeizhuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditLayout etRemarks, @NonNull SuperButton stvCancel,
      @NonNull SuperButton stvSubmit) {
    this.rootView = rootView;
    this.etRemarks = etRemarks;
    this.stvCancel = stvCancel;
    this.stvSubmit = stvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupBeizhuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: the parent is null and attachToParent is false, so addView is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupBeizhuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root; the manual addView
    // that follows needs a non-null parent.
    View root = inflater.inflate(R.layout._xpopup_beizhu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupBeizhuLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the lookup in progress; the first null breaks out with id intact, so if etRemarks
    // and stvSubmit are both missing, only etRemarks is named.
    missingId: {
      id = com.cn.talrovo.chinafree.wxz.R.id.et_remarks;
      EditLayout etRemarks = (EditLayout) rootView.findViewById(id);
      if (etRemarks == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stvCancel;
      SuperButton stvCancel = (SuperButton) rootView.findViewById(id);
      if (stvCancel == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stvSubmit;
      SuperButton stvSubmit = (SuperButton) rootView.findViewById(id);
      if (stvSubmit == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout's top view is not a
      // LinearLayout, even after all three children were found.
      return new XpopupBeizhuLayoutBinding((LinearLayout) rootView, etRemarks, stvCancel,
          stvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
