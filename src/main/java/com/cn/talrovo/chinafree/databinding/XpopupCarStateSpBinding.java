/*
 * Binds the views of the _xpopup_car_state_sp layout to typed fields, so callers can reach each
 * check box, radio button, text field and button without their own lookups. Both inflate overloads
 * inflate the layout and hand its root to bind. bind looks up every view by id and passes them all
 * to the private constructor. A binding is only produced when all thirty-six views are found and
 * the root is a LinearLayout; otherwise bind throws. The fields are final and set once, so a
 * binding stays tied to the one view tree it was built from.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

/**
 * Final and built only through bind, so each instance holds views from one inflated tree; a new
 * tree needs a new binding.
 */
public final class XpopupCarStateSpBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it is given to
   * LinearLayout before it is stored here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public views are final and non-null because bind only calls the constructor after every
   * lookup has succeeded; callers read them directly, with no getters.
   */
  @NonNull
  public final CheckBox cbCdclts;

  @NonNull
  public final CheckBox cbPtzqcl;

  @NonNull
  public final CheckBox cbTzzqcl;

  @NonNull
  public final ImageView ivMc;

  @NonNull
  public final RadioButton rbBwjs;

  @NonNull
  public final RadioButton rbCjhy;

  @NonNull
  public final RadioButton rbHfbf;

  @NonNull
  public final RadioButton rbHsjc;

  @NonNull
  public final RadioButton rbJxpx;

  @NonNull
  public final RadioButton rbQt;

  @NonNull
  public final RadioButton rbSxyl;

  @NonNull
  public final RadioButton rbWhhd;

  @NonNull
  public final RadioButton rbWxby;

  @NonNull
  public final RadioButton rbYlbj;

  @NonNull
  public final RadioButton rbYwxl;

  @NonNull
  public final RadioButton rbZfjc;

  @NonNull
  public final RadioButton rbZqbw;

  @NonNull
  public final RadiusTextView retBbdw;

  @NonNull
  public final RadiusEditText retCdclts;

  @NonNull
  public final RadiusEditText retCdrs;

  @NonNull
  public final RadiusEditText retCdsy;

  @NonNull
  public final RadiusEditText retDdgbxm;

  @NonNull
  public final RadiusEditText retDdspld;

  @NonNull
  public final RadiusEditText retLyms;

  @NonNull
  public final RadiusTextView retMc;

  @NonNull
  public final RadiusEditText retZdspld;

  @NonNull
  public final RadioGroup rgCdsy;

  @NonNull
  public final RelativeLayout rlZqdj;

  @NonNull
  public final RadiusTextView rtvCdsj;

  @NonNull
  public final RadiusTextView rtvGdsj;

  @NonNull
  public final SuperButton stvCancel;

  @NonNull
  public final SuperTextView stvClzt;

  @NonNull
  public final SuperTextView stvGw;

  @NonNull
  public final SuperButton stvSubmit;

  @NonNull
  public final TextView tvTipCdclts;

  @NonNull
  public final TextView tvTipCdsy;

  /**
   * Private, so bind is the only place that creates a binding; it stores each argument in the
   * field of the same name and does no checks of its own.
   */
  private XpopupCarStateSpBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCdclts,
      @NonNull CheckBox cbPtzqcl, @NonNull CheckBox cbTzzqcl, @NonNull ImageView ivMc,
      @NonNull RadioButton rbBwjs, @NonNull RadioButton rbCjhy, @NonNull RadioButton rbHfbf,
      @NonNull RadioButton rbHsjc, @NonNull RadioButton rbJxpx, @NonNull RadioButton rbQt,
      @NonNull RadioButton rbSxyl, @NonNull RadioButton rbWhhd, @NonNull RadioButton rbWxby,
      @NonNull RadioButton rbYlbj, @NonNull RadioButton rbYwxl, @NonNull RadioButton rbZfjc,
      @NonNull RadioButton rbZqbw, @NonNull RadiusTextView retBbdw,
      @NonNull RadiusEditText retCdclts, @NonNull RadiusEditText retCdrs,
      @NonNull RadiusEditText retCdsy, @NonNull RadiusEditText retDdgbxm,
      @NonNull RadiusEditText retDdspld, @NonNull RadiusEditText retLyms,
      @NonNull RadiusTextView retMc, @NonNull RadiusEditText retZdspld, @NonNull RadioGroup rgCdsy,
      @NonNull RelativeLayout rlZqdj, @NonNull RadiusTextView rtvCdsj,
      @NonNull RadiusTextView rtvGdsj, @NonNull SuperButton stvCancel,
      @NonNull SuperTextView stvClzt, @NonNull SuperTextView stvGw, @NonNull SuperButton stvSubmit,
      @NonNull TextView tvTipCdclts, @NonNull TextView tvTipCdsy) {
    this.rootView = rootView;
    this.cbCdclts = cbCdclts;
    this.cbPtzqcl = cbPtzqcl;
    this.cbTzzqcl = cbTzzqcl;
    this.ivMc = ivMc;
    this.rbBwjs = rbBwjs;
    this.rbCjhy = rbCjhy;
    this.rbHfbf = rbHfbf;
    this.rbHsjc = rbHsjc;
    this.rbJxpx = rbJxpx;
    this.rbQt = rbQt;
    this.rbSxyl = rbSxyl;
    this.rbWhhd = rbWhhd;
    this.rbWxby = rbWxby;
    this.rbYlbj = rbYlbj;
    this.rbYwxl = rbYwxl;
    this.rbZfjc = rbZfjc;
    this.rbZqbw = rbZqbw;
    this.retBbdw = retBbdw;
    this.retCdclts = retCdclts;
    this.retCdrs = retCdrs;
    this.retCdsy = retCdsy;
    this.retDdgbxm = retDdgbxm;
    this.retDdspld = retDdspld;
    this.retLyms = retLyms;
    this.retMc = retMc;
    this.retZdspld = retZdspld;
    this.rgCdsy = rgCdsy;
    this.rlZqdj = rlZqdj;
    this.rtvCdsj = rtvCdsj;
    this.rtvGdsj = rtvGdsj;
    this.stvCancel = stvCancel;
    this.stvClzt = stvClzt;
    this.stvGw = stvGw;
    this.stvSubmit = stvSubmit;
    this.tvTipCdclts = tvTipCdclts;
    this.tvTipCdsy = tvTipCdsy;
  }

  /**
   * Satisfies ViewBinding; this is the same object that was passed to bind, and it is the view a
   * caller places in a popup or container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot somewhere itself.
   */
  @NonNull
  public static XpopupCarStateSpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * root; with false, parent may be null and only informs inflation.
   */
  @NonNull
  public static XpopupCarStateSpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout
    // root rather than the parent, which is what bind needs; a non-null parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout._xpopup_car_state_sp, parent, false);
    if (attachToParent) {
      // Attaching happens here, after inflation, so the binding wraps the layout root while the
      // parent gains it as a child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called on a tree inflated elsewhere from this layout; rootView must be a
   * LinearLayout, and each of the thirty-six views may sit anywhere below it, since findViewById
   * searches the whole subtree.
   */
  @NonNull
  public static XpopupCarStateSpBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    // Each lookup sets id before searching, so only the first missing view in this order is
    // reported; for example, if both ret_cdrs and tv_tip_cdsy are absent, the error names
    // ret_cdrs.
    missingId: {
      // Most ids here come from the com.cn.talrovo.chinafree.wxz R class, while the radio buttons
      // and rl_zqdj use the app's own R; every one of them must match an id present in the
      // inflated layout.
      id = com.cn.talrovo.chinafree.wxz.R.id.cb_cdclts;
      CheckBox cbCdclts = rootView.findViewById(id);
      if (cbCdclts == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.cb_ptzqcl;
      CheckBox cbPtzqcl = rootView.findViewById(id);
      if (cbPtzqcl == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.cb_tzzqcl;
      CheckBox cbTzzqcl = rootView.findViewById(id);
      if (cbTzzqcl == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.iv_mc;
      ImageView ivMc = rootView.findViewById(id);
      if (ivMc == null) {
        break missingId;
      }

      // The thirteen radio buttons are looked up one by one rather than through rgCdsy, so each is
      // required on its own whatever group holds it.
      id = R.id.rb_bwjs;
      RadioButton rbBwjs = rootView.findViewById(id);
      if (rbBwjs == null) {
        break missingId;
      }

      id = R.id.rb_cjhy;
      RadioButton rbCjhy = rootView.findViewById(id);
      if (rbCjhy == null) {
        break missingId;
      }

      id = R.id.rb_hfbf;
      RadioButton rbHfbf = rootView.findViewById(id);
      if (rbHfbf == null) {
        break missingId;
      }

      id = R.id.rb_hsjc;
      RadioButton rbHsjc = rootView.findViewById(id);
      if (rbHsjc == null) {
        break missingId;
      }

      id = R.id.rb_jxpx;
      RadioButton rbJxpx = rootView.findViewById(id);
      if (rbJxpx == null) {
        break missingId;
      }

      id = R.id.rb_qt;
      RadioButton rbQt = rootView.findViewById(id);
      if (rbQt == null) {
        break missingId;
      }

      id = R.id.rb_sxyl;
      RadioButton rbSxyl = rootView.findViewById(id);
      if (rbSxyl == null) {
        break missingId;
      }

      id = R.id.rb_whhd;
      RadioButton rbWhhd = rootView.findViewById(id);
      if (rbWhhd == null) {
        break missingId;
      }

      id = R.id.rb_wxby;
      RadioButton rbWxby = rootView.findViewById(id);
      if (rbWxby == null) {
        break missingId;
      }

      id = R.id.rb_ylbj;
      RadioButton rbYlbj = rootView.findViewById(id);
      if (rbYlbj == null) {
        break missingId;
      }

      id = R.id.rb_ywxl;
      RadioButton rbYwxl = rootView.findViewById(id);
      if (rbYwxl == null) {
        break missingId;
      }

      id = R.id.rb_zfjc;
      RadioButton rbZfjc = rootView.findViewById(id);
      if (rbZfjc == null) {
        break missingId;
      }

      id = R.id.rb_zqbw;
      RadioButton rbZqbw = rootView.findViewById(id);
      if (rbZqbw == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ret_bbdw;
      RadiusTextView retBbdw = rootView.findViewById(id);
      if (retBbdw == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ret_cdclts;
      RadiusEditText retCdclts = rootView.findViewById(id);
      if (retCdclts == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ret_cdrs;
      RadiusEditText retCdrs = rootView.findViewById(id);
      if (retCdrs == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ret_cdsy;
      RadiusEditText retCdsy = rootView.findViewById(id);
      if (retCdsy == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ret_ddgbxm;
      RadiusEditText retDdgbxm = rootView.findViewById(id);
      if (retDdgbxm == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ret_ddspld;
      RadiusEditText retDdspld = rootView.findViewById(id);
      if (retDdspld == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ret_lyms;
      RadiusEditText retLyms = rootView.findViewById(id);
      if (retLyms == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ret_mc;
      RadiusTextView retMc = rootView.findViewById(id);
      if (retMc == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ret_zdspld;
      RadiusEditText retZdspld = rootView.findViewById(id);
      if (retZdspld == null) {
        break missingId;
      }

      // rgCdsy is bound as a separate view; the binding keeps no record of which radio buttons
      // belong to it.
      id = com.cn.talrovo.chinafree.wxz.R.id.rg_cdsy;
      RadioGroup rgCdsy = rootView.findViewById(id);
      if (rgCdsy == null) {
        break missingId;
      }

      id = R.id.rl_zqdj;
      RelativeLayout rlZqdj = rootView.findViewById(id);
      if (rlZqdj == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rtv_cdsj;
      RadiusTextView rtvCdsj = rootView.findViewById(id);
      if (rtvCdsj == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rtv_gdsj;
      RadiusTextView rtvGdsj = rootView.findViewById(id);
      if (rtvGdsj == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stvCancel;
      SuperButton stvCancel = rootView.findViewById(id);
      if (stvCancel == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_clzt;
      SuperTextView stvClzt = rootView.findViewById(id);
      if (stvClzt == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_gw;
      SuperTextView stvGw = rootView.findViewById(id);
      if (stvGw == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stvSubmit;
      SuperButton stvSubmit = rootView.findViewById(id);
      if (stvSubmit == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_tip_cdclts;
      TextView tvTipCdclts = rootView.findViewById(id);
      if (tvTipCdclts == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_tip_cdsy;
      TextView tvTipCdsy = rootView.findViewById(id);
      if (tvTipCdsy == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; the cast throws ClassCastException if rootView
      // is not a LinearLayout, and that check comes after all the searches rather than before
      // them.
      return new XpopupCarStateSpBinding((LinearLayout) rootView, cbCdclts, cbPtzqcl, cbTzzqcl,
          ivMc, rbBwjs, rbCjhy, rbHfbf, rbHsjc, rbJxpx, rbQt, rbSxyl, rbWhhd, rbWxby, rbYlbj,
          rbYwxl, rbZfjc, rbZqbw, retBbdw, retCdclts, retCdrs, retCdsy, retDdgbxm, retDdspld,
          retLyms, retMc, retZdspld, rgCdsy, rlZqdj, rtvCdsj, rtvGdsj, stvCancel, stvClzt, stvGw,
          stvSubmit, tvTipCdclts, tvTipCdsy);
    }
    // Converts the numeric id into its resource name, in package:type/entry form, so the message
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
