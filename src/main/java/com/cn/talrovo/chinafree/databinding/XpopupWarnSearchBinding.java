/*
 * Binds the RelativeLayout root of R.layout._xpopup_warn_search and sixteen required child views,
 * among them a checkbox, an edit field, a submit button, a reset text and several SuperTextView
 * rows, to public final fields. inflate creates the tree and hands it to bind. bind looks each
 * child up by id in a fixed order and constructs the object only when none is null, otherwise it
 * throws with the resource name of the missing id. Fields are set once, so a binding always points
 * into the tree it was built from. Inflating again gives a separate tree and a separate binding.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.cn.talrovo.chinafree.R;

public final class XpopupWarnSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot as the narrower RelativeLayout type; bind's cast guarantees that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbKq;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Typed as plain View, so bind accepts any view class under R.id.iv_view, and callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View ivView;

  @NonNull
  public final RadiusEditText retSearch;

  @NonNull
  public final RadiusRelativeLayout rrlSearch;

  @NonNull
  public final SuperButton sbtnSubmit;

  @NonNull
  public final SuperTextView stvAjlx;

  @NonNull
  public final SuperTextView stvDept;

  @NonNull
  public final SuperTextView stvEndDate;

  @NonNull
  public final SuperTextView stvKq;

  @NonNull
  public final SuperTextView stvStartDate;

  @NonNull
  public final SuperTextView stvXzqh;

  @NonNull
  public final SuperTextView stvZb;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; instances come only from bind, after all sixteen lookups succeed.
   */
  private XpopupWarnSearchBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbKq,
      @NonNull ImageView ivClose, @NonNull ImageView ivSearch, @NonNull View ivView,
      @NonNull RadiusEditText retSearch, @NonNull RadiusRelativeLayout rrlSearch,
      @NonNull SuperButton sbtnSubmit, @NonNull SuperTextView stvAjlx,
      @NonNull SuperTextView stvDept, @NonNull SuperTextView stvEndDate, @NonNull SuperTextView stvKq,
      @NonNull SuperTextView stvStartDate, @NonNull SuperTextView stvXzqh,
      @NonNull SuperTextView stvZb, @NonNull TextView tvReset, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbKq = cbKq;
    this.ivClose = ivClose;
    this.ivSearch = ivSearch;
    this.ivView = ivView;
    this.retSearch = retSearch;
    this.rrlSearch = rrlSearch;
    this.sbtnSubmit = sbtnSubmit;
    this.stvAjlx = stvAjlx;
    this.stvDept = stvDept;
    this.stvEndDate = stvEndDate;
    this.stvKq = stvKq;
    this.stvStartDate = stvStartDate;
    this.stvXzqh = stvXzqh;
    this.stvZb = stvZb;
    this.tvReset = tvReset;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater creates no layout parameters for the root, and the returned tree
   * is attached to nothing until the caller places it.
   */
  @NonNull
  public static XpopupWarnSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only as a source of layout parameters; attaching is done separately
   * by addView, so the value handed to bind is the layout root and never the parent. A true
   * attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static XpopupWarnSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._xpopup_warn_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupWarnSearchBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for sixteen nested ifs: any null lookup jumps past the
    // constructor straight to the throw, and later lookups are skipped.
    missingId: {
      id = R.id.cb_kq;
      CheckBox cbKq = rootView.findViewById(id);
      if (cbKq == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_view;
      View ivView = rootView.findViewById(id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.ret_search;
      RadiusEditText retSearch = rootView.findViewById(id);
      if (retSearch == null) {
        break missingId;
      }

      id = R.id.rrl_search;
      RadiusRelativeLayout rrlSearch = rootView.findViewById(id);
      if (rrlSearch == null) {
        break missingId;
      }

      id = R.id.sbtn_submit;
      SuperButton sbtnSubmit = rootView.findViewById(id);
      if (sbtnSubmit == null) {
        break missingId;
      }

      id = R.id.stv_ajlx;
      SuperTextView stvAjlx = rootView.findViewById(id);
      if (stvAjlx == null) {
        break missingId;
      }

      id = R.id.stv_dept;
      SuperTextView stvDept = rootView.findViewById(id);
      if (stvDept == null) {
        break missingId;
      }

      id = R.id.stv_end_date;
      SuperTextView stvEndDate = rootView.findViewById(id);
      if (stvEndDate == null) {
        break missingId;
      }

      id = R.id.stv_kq;
      SuperTextView stvKq = rootView.findViewById(id);
      if (stvKq == null) {
        break missingId;
      }

      id = R.id.stv_start_date;
      SuperTextView stvStartDate = rootView.findViewById(id);
      if (stvStartDate == null) {
        break missingId;
      }

      id = R.id.stv_xzqh;
      SuperTextView stvXzqh = rootView.findViewById(id);
      if (stvXzqh == null) {
        break missingId;
      }

      id = R.id.stv_zb;
      SuperTextView stvZb = rootView.findViewById(id);
      if (stvZb == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's RelativeLayout root; a tree with another root
      // type throws ClassCastException here even though every id was found.
      return new XpopupWarnSearchBinding((RelativeLayout) rootView, cbKq, ivClose, ivSearch, ivView,
          retSearch, rrlSearch, sbtnSubmit, stvAjlx, stvDept, stvEndDate, stvKq, stvStartDate,
          stvXzqh, stvZb, tvReset, tvTitle);
    }
    // id still holds the value set just before the failing lookup: if stv_kq were missing after
    // the ten earlier checks pass, the message reads "Missing required view with ID: " followed by
    // a name such as package:id/stv_kq.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
