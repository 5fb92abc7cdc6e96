/*
 * Maps one inflated activity layout onto typed, final view references so callers avoid repeated
 * lookups. Control enters through either inflate overload, which inflates the layout and hands the
 * root to bind, or through bind directly when a view tree already exists. bind looks up every
 * required ID in a fixed order and stops at the first absent view. Otherwise it passes all the
 * views it found to the private constructor, which only stores them. The binding never reassigns
 * anything after construction, and getRoot always returns the same LinearLayout that bind
 * received.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Implements the view binding contract, whose one required member is getRoot. Instances come only
 * from the static factories below because the constructor is private.
 */
public final class ActivityReportCdBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private so callers reach it only through getRoot. bind casts
   * the view it is given to LinearLayout before it ends up here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field's type matches the local variable type used for it in bind. findViewById casts
   * generically to that type, so a layout view of an incompatible class throws ClassCastException
   * during bind rather than later, when the field is first used.
   */
  @NonNull
  public final EditText etQkms;

  @NonNull
  public final ImageView ivAddCar;

  @NonNull
  public final ImageView ivAddImageVideo;

  @NonNull
  public final ImageView ivDdgb;

  @NonNull
  public final LinearLayout llAddImageVideo;

  @NonNull
  public final LinearLayout llCarEdit;

  @NonNull
  public final LinearLayout llCarEditCancel;

  @NonNull
  public final LinearLayout llCarEditConfirm;

  @NonNull
  public final LinearLayout llCarEditContent;

  @NonNull
  public final LinearLayout llCdbg;

  @NonNull
  public final LinearLayout llCzjgbg;

  @NonNull
  public final LinearLayout llCzxgbg;

  @NonNull
  public final LinearLayout llZcbg;

  @NonNull
  public final RadiusEditText retCdrs;

  @NonNull
  public final RadiusEditText retGhmj;

  @NonNull
  public final RadiusEditText retQhbw;

  @NonNull
  public final RadiusEditText retQhszbw;

  @NonNull
  public final RadiusEditText retRswz;

  @NonNull
  public final RadiusEditText retRsxlwz;

  @NonNull
  public final RadiusEditText retSzmj;

  /**
   * Each RadioGroup field is followed by two RadioButton fields whose IDs add _0 and _1 to the
   * group's ID. These form eight group-and-button triples in all.
   */
  @NonNull
  public final RadioGroup rgHqsfmy;

  @NonNull
  public final RadioButton rgHqsfmy0;

  @NonNull
  public final RadioButton rgHqsfmy1;

  @NonNull
  public final RadioGroup rgRysfmz;

  @NonNull
  public final RadioButton rgRysfmz0;

  @NonNull
  public final RadioButton rgRysfmz1;

  @NonNull
  public final RadioGroup rgSfyrxysy;

  @NonNull
  public final RadioButton rgSfyrxysy0;

  @NonNull
  public final RadioButton rgSfyrxysy1;

  @NonNull
  public final RadioGroup rgSysfcz;

  @NonNull
  public final RadioButton rgSysfcz0;

  @NonNull
  public final RadioButton rgSysfcz1;

  @NonNull
  public final RadioGroup rgXcyjzt;

  @NonNull
  public final RadioButton rgXcyjzt0;

  @NonNull
  public final RadioButton rgXcyjzt1;

  @NonNull
  public final RadioGroup rgYjsfmz;

  @NonNull
  public final RadioButton rgYjsfmz0;

  @NonNull
  public final RadioButton rgYjsfmz1;

  @NonNull
  public final RadioGroup rgYwrybk;

  @NonNull
  public final RadioButton rgYwrybk0;

  @NonNull
  public final RadioButton rgYwrybk1;

  @NonNull
  public final RadioGroup rgZbsfmz;

  @NonNull
  public final RadioButton rgZbsfmz0;

  @NonNull
  public final RadioButton rgZbsfmz1;

  @NonNull
  public final RelativeLayout rlSubmit;

  @NonNull
  public final RadiusLinearLayout rllDdgb;

  @NonNull
  public final RadiusLinearLayout rllFj;

  @NonNull
  public final RadiusLinearLayout rllQkms;

  /**
   * The two RecyclerView fields arrive exactly as the layout builds them. This class attaches no
   * adapter, so they show no items until a caller sets one.
   */
  @NonNull
  public final RecyclerView rvCar;

  @NonNull
  public final RecyclerView rvFj;

  @NonNull
  public final RadiusTextView submit;

  @NonNull
  public final TagFlowLayout tflCzxgbg;

  /**
   * Uses the androidx Toolbar imported above, so the view found under this ID must be that class
   * or a subclass of it.
   */
  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvAddImageVideo;

  @NonNull
  public final TextView tvClfl;

  @NonNull
  public final TextView tvClzs;

  @NonNull
  public final TextView tvDdgb;

  @NonNull
  public final TextView tvQkmsTips;

  /**
   * This is the only field typed as AppCompatTextView; the other text fields use plain TextView.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Stores each reference in parameter order without checks. bind has already rejected nulls, so
   * the NonNull annotations hold for every instance it creates. The argument order in bind must
   * match this list exactly, because many neighbours share a type, such as each pair of
   * RadioButtons, and a swap would still compile while binding the wrong view.
   */
  private ActivityReportCdBinding(@NonNull LinearLayout rootView, @NonNull EditText etQkms,
      @NonNull ImageView ivAddCar, @NonNull ImageView ivAddImageVideo, @NonNull ImageView ivDdgb,
      @NonNull LinearLayout llAddImageVideo, @NonNull LinearLayout llCarEdit,
      @NonNull LinearLayout llCarEditCancel, @NonNull LinearLayout llCarEditConfirm,
      @NonNull LinearLayout llCarEditContent, @NonNull LinearLayout llCdbg,
      @NonNull LinearLayout llCzjgbg, @NonNull LinearLayout llCzxgbg, @NonNull LinearLayout llZcbg,
      @NonNull RadiusEditText retCdrs, @NonNull RadiusEditText retGhmj,
      @NonNull RadiusEditText retQhbw, @NonNull RadiusEditText retQhszbw,
      @NonNull RadiusEditText retRswz, @NonNull RadiusEditText retRsxlwz,
      @NonNull RadiusEditText retSzmj, @NonNull RadioGroup rgHqsfmy, @NonNull RadioButton rgHqsfmy0,
      @NonNull RadioButton rgHqsfmy1, @NonNull RadioGroup rgRysfmz,
      @NonNull RadioButton rgRysfmz0, @NonNull RadioButton rgRysfmz1,
      @NonNull RadioGroup rgSfyrxysy, @NonNull RadioButton rgSfyrxysy0,
      @NonNull RadioButton rgSfyrxysy1, @NonNull RadioGroup rgSysfcz, @NonNull RadioButton rgSysfcz0,
      @NonNull RadioButton rgSysfcz1, @NonNull RadioGroup rgXcyjzt, @NonNull RadioButton rgXcyjzt0,
      @NonNull RadioButton rgXcyjzt1, @NonNull RadioGroup rgYjsfmz, @NonNull RadioButton rgYjsfmz0,
      @NonNull RadioButton rgYjsfmz1, @NonNull RadioGroup rgYwrybk, @NonNull RadioButton rgYwrybk0,
      @NonNull RadioButton rgYwrybk1, @NonNull RadioGroup rgZbsfmz, @NonNull RadioButton rgZbsfmz0,
      @NonNull RadioButton rgZbsfmz1, @NonNull RelativeLayout rlSubmit,
      @NonNull RadiusLinearLayout rllDdgb, @NonNull RadiusLinearLayout rllFj,
      @NonNull RadiusLinearLayout rllQkms, @NonNull RecyclerView rvCar,
      @NonNull RecyclerView rvFj, @NonNull RadiusTextView submit,
      @NonNull TagFlowLayout tflCzxgbg, @NonNull Toolbar titleToolbar,
      @NonNull TextView tvAddImageVideo, @NonNull TextView tvClfl, @NonNull TextView tvClzs,
      @NonNull TextView tvDdgb, @NonNull TextView tvQkmsTips, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.etQkms = etQkms;
    this.ivAddCar = ivAddCar;
    this.ivAddImageVideo = ivAddImageVideo;
    this.ivDdgb = ivDdgb;
    this.llAddImageVideo = llAddImageVideo;
    this.llCarEdit = llCarEdit;
    this.llCarEditCancel = llCarEditCancel;
    this.llCarEditConfirm = llCarEditConfirm;
    this.llCarEditContent = llCarEditContent;
    this.llCdbg = llCdbg;
    this.llCzjgbg = llCzjgbg;
    this.llCzxgbg = llCzxgbg;
    this.llZcbg = llZcbg;
    this.retCdrs = retCdrs;
    this.retGhmj = retGhmj;
    this.retQhbw = retQhbw;
    this.retQhszbw = retQhszbw;
    this.retRswz = retRswz;
    this.retRsxlwz = retRsxlwz;
    this.retSzmj = retSzmj;
    this.rgHqsfmy = rgHqsfmy;
    this.rgHqsfmy0 = rgHqsfmy0;
    this.rgHqsfmy1 = rgHqsfmy1;
    this.rgRysfmz = rgRysfmz;
    this.rgRysfmz0 = rgRysfmz0;
    this.rgRysfmz1 = rgRysfmz1;
    this.rgSfyrxysy = rgSfyrxysy;
    this.rgSfyrxysy0 = rgSfyrxysy0;
    this.rgSfyrxysy1 = rgSfyrxysy1;
    this.rgSysfcz = rgSysfcz;
    this.rgSysfcz0 = rgSysfcz0;
    this.rgSysfcz1 = rgSysfcz1;
    this.rgXcyjzt = rgXcyjzt;
    this.rgXcyjzt0 = rgXcyjzt0;
    this.rgXcyjzt1 = rgXcyjzt1;
    this.rgYjsfmz = rgYjsfmz;
    this.rgYjsfmz0 = rgYjsfmz0;
    this.rgYjsfmz1 = rgYjsfmz1;
    this.rgYwrybk = rgYwrybk;
    this.rgYwrybk0 = rgYwrybk0;
    this.rgYwrybk1 = rgYwrybk1;
    this.rgZbsfmz = rgZbsfmz;
    this.rgZbsfmz0 = rgZbsfmz0;
    this.rgZbsfmz1 = rgZbsfmz1;
    this.rlSubmit = rlSubmit;
    this.rllDdgb = rllDdgb;
    this.rllFj = rllFj;
    this.rllQkms = rllQkms;
    this.rvCar = rvCar;
    this.rvFj = rvFj;
    this.submit = submit;
    this.tflCzxgbg = tflCzxgbg;
    this.titleToolbar = titleToolbar;
    this.tvAddImageVideo = tvAddImageVideo;
    this.tvClfl = tvClfl;
    this.tvClzs = tvClzs;
    this.tvDdgb = tvDdgb;
    this.tvQkmsTips = tvQkmsTips;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the interface's View return type to LinearLayout, so callers can use the root's
   * linear-layout methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attachment. Inflating without a
   * parent means the root's own layout_ attributes are not applied, and the caller must place the
   * view somewhere itself, for example by passing getRoot to setContentView.
   */
  @NonNull
  public static ActivityReportCdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only so the root gets layout params suited to parent's type, then adds
   * the view itself only when attachToParent is set. When it is set, parent must be non-null
   * because addView is called on it.
   */
  @NonNull
  public static ActivityReportCdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the layout's own root rather than parent. bind
    // needs that root in order to cast it to LinearLayout and search it.
    View root = inflater.inflate(R.layout.activity_report_cd, parent, false);
    if (attachToParent) {
      // addView keeps the layout params produced during inflation, so the root keeps the sizes the
      // layout declares inside parent.
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout lacking any required view makes inflate throw as
    // well. When attachToParent was true, the view has already been added to parent by the time
    // that exception is raised.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one produced by inflate. rootView must itself be a
   * LinearLayout and must contain every ID looked up below. Otherwise an exception is thrown, and
   * no partially filled binding is ever returned.
   */
  @NonNull
  public static ActivityReportCdBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // The labelled block lets each failed check jump past the constructor call straight to the
    // error path below, with id still holding the ID that failed. Falling off the end of the block
    // cannot happen because it ends in a return.
    missingId: {
      // IDs are read from com.cn.talrovo.chinafree.wxz.R while the layout itself comes from
      // com.cn.talrovo.chinafree.R. Both must resolve to the same resource IDs for these lookups to
      // succeed.
      id = com.cn.talrovo.chinafree.wxz.R.id.et_qkms;
      // findViewById searches rootView and all its descendants and returns the first match. If the
      // layout reused this ID in several places, only the first view in traversal order is bound.
      EditText etQkms = rootView.findViewById(id);
      if (etQkms == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.iv_add_car;
      ImageView ivAddCar = rootView.findViewById(id);
      if (ivAddCar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.iv_add_image_video;
      ImageView ivAddImageVideo = rootView.findViewById(id);
      if (ivAddImageVideo == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.iv_ddgb;
      ImageView ivDdgb = rootView.findViewById(id);
      if (ivDdgb == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ll_add_image_video;
      LinearLayout llAddImageVideo = rootView.findViewById(id);
      if (llAddImageVideo == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ll_car_edit;
      LinearLayout llCarEdit = rootView.findViewById(id);
      if (llCarEdit == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ll_car_edit_cancel;
      LinearLayout llCarEditCancel = rootView.findViewById(id);
      if (llCarEditCancel == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ll_car_edit_confirm;
      LinearLayout llCarEditConfirm = rootView.findViewById(id);
      if (llCarEditConfirm == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ll_car_edit_content;
      LinearLayout llCarEditContent = rootView.findViewById(id);
      if (llCarEditContent == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ll_cdbg;
      LinearLayout llCdbg = rootView.findViewById(id);
      if (llCdbg == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ll_czjgbg;
      LinearLayout llCzjgbg = rootView.findViewById(id);
      if (llCzjgbg == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ll_czxgbg;
      LinearLayout llCzxgbg = rootView.findViewById(id);
      if (llCzxgbg == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ll_zcbg;
      LinearLayout llZcbg = rootView.findViewById(id);
      if (llZcbg == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ret_cdrs;
      RadiusEditText retCdrs = rootView.findViewById(id);
      if (retCdrs == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ret_ghmj;
      RadiusEditText retGhmj = rootView.findViewById(id);
      if (retGhmj == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ret_qhbw;
      RadiusEditText retQhbw = rootView.findViewById(id);
      if (retQhbw == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ret_qhszbw;
      RadiusEditText retQhszbw = rootView.findViewById(id);
      if (retQhszbw == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ret_rswz;
      RadiusEditText retRswz = rootView.findViewById(id);
      if (retRswz == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ret_rsxlwz;
      RadiusEditText retRsxlwz = rootView.findViewById(id);
      if (retRsxlwz == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ret_szmj;
      RadiusEditText retSzmj = rootView.findViewById(id);
      if (retSzmj == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rg_hqsfmy;
      RadioGroup rgHqsfmy = rootView.findViewById(id);
      if (rgHqsfmy == null) {
        break missingId;
      }

      // Both buttons are looked up from rootView rather than from rgHqsfmy, so a view with this ID
      // anywhere in the tree passes the check. The binding does not confirm that the buttons sit
      // inside their group. The same holds for every _0 and _1 lookup that follows.
      id = com.cn.talrovo.chinafree.wxz.R.id.rg_hqsfmy_0;
      RadioButton rgHqsfmy0 = rootView.findViewById(id);
      if (rgHqsfmy0 == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rg_hqsfmy_1;
      RadioButton rgHqsfmy1 = rootView.findViewById(id);
      if (rgHqsfmy1 == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rg_rysfmz;
      RadioGroup rgRysfmz = rootView.findViewById(id);
      if (rgRysfmz == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rg_rysfmz_0;
      RadioButton rgRysfmz0 = rootView.findViewById(id);
      if (rgRysfmz0 == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rg_rysfmz_1;
      RadioButton rgRysfmz1 = rootView.findViewById(id);
      if (rgRysfmz1 == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rg_sfyrxysy;
      RadioGroup rgSfyrxysy = rootView.findViewById(id);
      if (rgSfyrxysy == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rg_sfyrxysy_0;
      RadioButton rgSfyrxysy0 = rootView.findViewById(id);
      if (rgSfyrxysy0 == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rg_sfyrxysy_1;
      RadioButton rgSfyrxysy1 = rootView.findViewById(id);
      if (rgSfyrxysy1 == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rg_sysfcz;
      RadioGroup rgSysfcz = rootView.findViewById(id);
      if (rgSysfcz == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rg_sysfcz_0;
      RadioButton rgSysfcz0 = rootView.findViewById(id);
      if (rgSysfcz0 == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rg_sysfcz_1;
      RadioButton rgSysfcz1 = rootView.findViewById(id);
      if (rgSysfcz1 == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rg_xcyjzt;
      RadioGroup rgXcyjzt = rootView.findViewById(id);
      if (rgXcyjzt == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rg_xcyjzt_0;
      RadioButton rgXcyjzt0 = rootView.findViewById(id);
      if (rgXcyjzt0 == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rg_xcyjzt_1;
      RadioButton rgXcyjzt1 = rootView.findViewById(id);
      if (rgXcyjzt1 == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rg_yjsfmz;
      RadioGroup rgYjsfmz = rootView.findViewById(id);
      if (rgYjsfmz == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rg_yjsfmz_0;
      RadioButton rgYjsfmz0 = rootView.findViewById(id);
      if (rgYjsfmz0 == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rg_yjsfmz_1;
      RadioButton rgYjsfmz1 = rootView.findViewById(id);
      if (rgYjsfmz1 == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rg_ywrybk;
      RadioGroup rgYwrybk = rootView.findViewById(id);
      if (rgYwrybk == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rg_ywrybk_0;
      RadioButton rgYwrybk0 = rootView.findViewById(id);
      if (rgYwrybk0 == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rg_ywrybk_1;
      RadioButton rgYwrybk1 = rootView.findViewById(id);
      if (rgYwrybk1 == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rg_zbsfmz;
      RadioGroup rgZbsfmz = rootView.findViewById(id);
      if (rgZbsfmz == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rg_zbsfmz_0;
      RadioButton rgZbsfmz0 = rootView.findViewById(id);
      if (rgZbsfmz0 == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rg_zbsfmz_1;
      RadioButton rgZbsfmz1 = rootView.findViewById(id);
      if (rgZbsfmz1 == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rl_submit;
      RelativeLayout rlSubmit = rootView.findViewById(id);
      if (rlSubmit == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rll_ddgb;
      RadiusLinearLayout rllDdgb = rootView.findViewById(id);
      if (rllDdgb == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rll_fj;
      RadiusLinearLayout rllFj = rootView.findViewById(id);
      if (rllFj == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rll_qkms;
      RadiusLinearLayout rllQkms = rootView.findViewById(id);
      if (rllQkms == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rv_car;
      RecyclerView rvCar = rootView.findViewById(id);
      if (rvCar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rv_fj;
      RecyclerView rvFj = rootView.findViewById(id);
      if (rvFj == null) {
        break missingId;
      }

      // This view and rlSubmit are checked separately, and each is required on its own. Removing
      // either from the layout fails the whole bind even if the other is still present.
      id = com.cn.talrovo.chinafree.wxz.R.id.submit;
      RadiusTextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tfl_czxgbg;
      TagFlowLayout tflCzxgbg = rootView.findViewById(id);
      if (tflCzxgbg == null) {
        break missingId;
      }

      // This ID comes from the com.galsafen.imlibrary R class rather than the app's own. The toolbar
      // is expected to come from a layout that the library provides. If that library's layout
      // changes or is removed, binding fails here at runtime even though the rest of the layout is
      // intact.
      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_add_image_video;
      TextView tvAddImageVideo = rootView.findViewById(id);
      if (tvAddImageVideo == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_clfl;
      TextView tvClfl = rootView.findViewById(id);
      if (tvClfl == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_clzs;
      TextView tvClzs = rootView.findViewById(id);
      if (tvClzs == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_ddgb;
      TextView tvDdgb = rootView.findViewById(id);
      if (tvDdgb == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_qkms_tips;
      TextView tvQkmsTips = rootView.findViewById(id);
      if (tvQkmsTips == null) {
        break missingId;
      }

      // This ID also comes from com.galsafen.imlibrary's R class, so its presence depends on that
      // library's layout. The view is expected to be an AppCompatTextView. If the view with this
      // ID is of a different type, the implicit cast in findViewById fails with
      // ClassCastException.
      id = com.galsafen.imlibrary.R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The cast to LinearLayout is the last
      // check: any other root type throws ClassCastException here, after all children were found,
      // rather than the missing-view error below.
      return new ActivityReportCdBinding((LinearLayout) rootView, etQkms, ivAddCar, ivAddImageVideo,
          ivDdgb, llAddImageVideo, llCarEdit, llCarEditCancel, llCarEditConfirm, llCarEditContent,
          llCdbg, llCzjgbg, llCzxgbg, llZcbg, retCdrs, retGhmj, retQhbw, retQhszbw, retRswz,
          retRsxlwz, retSzmj, rgHqsfmy, rgHqsfmy0, rgHqsfmy1, rgRysfmz, rgRysfmz0, rgRysfmz1,
          rgSfyrxysy, rgSfyrxysy0, rgSfyrxysy1, rgSysfcz, rgSysfcz0, rgSysfcz1, rgXcyjzt, rgXcyjzt0,
          rgXcyjzt1, rgYjsfmz, rgYjsfmz0, rgYjsfmz1, rgYwrybk, rgYwrybk0, rgYwrybk1, rgZbsfmz,
          rgZbsfmz0, rgZbsfmz1, rlSubmit, rllDdgb, rllFj, rllQkms, rvCar, rvFj, submit, tflCzxgbg,
          titleToolbar, tvAddImageVideo, tvClfl, tvClzs, tvDdgb, tvQkmsTips, tvTitle);
    }
    // id still holds the value from the step that failed, and getResourceName turns it into the
    // full package:type/entry form. For example, a missing iv_add_car yields a name ending in
    // id/iv_add_car. This local shares its name with the block label, which Java allows because
    // labels have their own namespace. If the ID is unknown to the root's resources,
    // getResourceName throws Resources.NotFoundException instead of reaching the throw below.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one ID is ever reported. If three views are absent, fixing the one named here lets the
    // next run fail on the following one in lookup order, so removing several views from the
    // layout can take several runs to uncover.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
