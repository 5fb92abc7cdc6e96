/*
 * Maps the layout_add_drug_view form onto typed fields: two EditTexts, a RadiusTextView, five
 * SuperTextViews and a TextView under a LinearLayout root. inflate turns the layout into views and
 * hands the root to bind. bind checks nine child IDs in order and stops at the first one absent,
 * throwing an exception that names it. The root is exposed through getRoot and again as rvHead.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class LayoutAddDrugViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final RadiusTextView rtvSubmit;

  /**
   * rvHead holds the same object as the private rootView and is never looked up by ID.
   */
  @NonNull
  public final LinearLayout rvHead;

  @NonNull
  public final SuperTextView stvDept;

  @NonNull
  public final SuperTextView stvDrugType;

  @NonNull
  public final SuperTextView stvName;

  @NonNull
  public final SuperTextView stvNum;

  @NonNull
  public final SuperTextView stvZbzt;

  @NonNull
  public final TextView tvTitle;

  private LayoutAddDrugViewBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull EditText etNum, @NonNull RadiusTextView rtvSubmit, @NonNull LinearLayout rvHead,
      @NonNull SuperTextView stvDept, @NonNull SuperTextView stvDrugType,
      @NonNull SuperTextView stvName, @NonNull SuperTextView stvNum, @NonNull SuperTextView stvZbzt,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etName = etName;
    this.etNum = etNum;
    this.rtvSubmit = rtvSubmit;
    this.rvHead = rvHead;
    this.stvDept = stvDept;
    this.stvDrugType = stvDrugType;
    this.stvName = stvName;
    this.stvNum = stvNum;
    this.stvZbzt = stvZbzt;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddDrugViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddDrugViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but is attached only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_add_drug_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddDrugViewBinding bind(@NonNull View rootView) {
    int id;
    // Each check sets id before its lookup, so the statements after this block know which view was
    // missing.
    missingId: {
      id = com.cn.talrovo.chinafree.wxz.R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_num;
      EditText etNum = rootView.findViewById(id);
      if (etNum == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rtv_submit;
      RadiusTextView rtvSubmit = rootView.findViewById(id);
      if (rtvSubmit == null) {
        break missingId;
      }

      // The cast replaces a lookup for rvHead, so it cannot be reported as missing; a root of
      // another type throws ClassCastException here, once the first three lookups have succeeded.
      LinearLayout rvHead = (LinearLayout) rootView;

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_dept;
      SuperTextView stvDept = rootView.findViewById(id);
      if (stvDept == null) {
        break missingId;
      }

      // The IDs checked here come from com.cn.talrovo.chinafree.wxz.R; the match depends only on
      // the integer value in the inflated tree.
      id = com.cn.talrovo.chinafree.wxz.R.id.stv_drug_type;
      SuperTextView stvDrugType = rootView.findViewById(id);
      if (stvDrugType == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_name;
      SuperTextView stvName = rootView.findViewById(id);
      if (stvName == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_num;
      SuperTextView stvNum = rootView.findViewById(id);
      if (stvNum == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_zbzt;
      SuperTextView stvZbzt = rootView.findViewById(id);
      if (stvZbzt == null) {
        break missingId;
      }

      // tv_title's ID comes from com.galsafen.imlibrary.R and is the last check before the holder
      // is built.
      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same cast root is passed twice, as rootView and rvHead.
      return new LayoutAddDrugViewBinding((LinearLayout) rootView, etName, etNum, rtvSubmit, rvHead,
          stvDept, stvDrugType, stvName, stvNum, stvZbzt, tvTitle);
    }
    // For example, if stv_num is absent but the six views checked before it exist, id holds
    // stv_num's value and the message names that resource; stv_zbzt and tv_title are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
