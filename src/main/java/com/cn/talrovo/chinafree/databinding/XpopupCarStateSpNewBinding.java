/*
 * Binds a popup layout whose root is a LinearLayout to twenty-eight child views held as public
 * final fields: two ImageViews, thirteen RadioButtons, a RadioGroup, three RadiusTextViews, four
 * RadiusEditTexts, two RecyclerViews, two SuperButtons and a TextView. Both inflate overloads
 * build the view tree and hand it to bind. bind looks up each child by id in a fixed order and
 * passes them all to the private constructor. An instance exists only when every lookup succeeded;
 * otherwise bind throws before one is built. No state is shared beyond the fields, which are set
 * once in the constructor.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class XpopupCarStateSpNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chooseCar;

  @NonNull
  public final ImageView chooseDdgm;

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

  /**
   * Typed as RadiusTextView rather than RadiusEditText like the other ret fields, so callers see
   * only that type's API.
   */
  @NonNull
  public final RadiusTextView retBbdw;

  @NonNull
  public final RadiusEditText retCdrs;

  @NonNull
  public final RadiusEditText retCdsy;

  @NonNull
  public final RadiusEditText retDdspld;

  @NonNull
  public final RadiusEditText retZdspld;

  @NonNull
  public final RadioGroup rgCdsy;

  @NonNull
  public final RadiusTextView rtvCdsj;

  @NonNull
  public final RadiusTextView rtvGdsj;

  @NonNull
  public final RecyclerView rvCs;

  @NonNull
  public final RecyclerView rvDdgm;

  @NonNull
  public final SuperButton stvCancel;

  @NonNull
  public final SuperButton stvSubmit;

  @NonNull
  public final TextView tvTipCdsy;

  private XpopupCarStateSpNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView chooseCar,
      @NonNull ImageView chooseDdgm, @NonNull RadioButton rbBwjs, @NonNull RadioButton rbCjhy,
      @NonNull RadioButton rbHfbf, @NonNull RadioButton rbHsjc, @NonNull RadioButton rbJxpx,
      @NonNull RadioButton rbQt, @NonNull RadioButton rbSxyl, @NonNull RadioButton rbWhhd,
      @NonNull RadioButton rbWxby, @NonNull RadioButton rbYlbj, @NonNull RadioButton rbYwxl,
      @NonNull RadioButton rbZfjc, @NonNull RadioButton rbZqbw, @NonNull RadiusTextView retBbdw,
      @NonNull RadiusEditText retCdrs, @NonNull RadiusEditText retCdsy,
      @NonNull RadiusEditText retDdspld, @NonNull RadiusEditText retZdspld,
      @NonNull RadioGroup rgCdsy, @NonNull RadiusTextView rtvCdsj, @NonNull RadiusTextView rtvGdsj,
      @NonNull RecyclerView rvCs, @NonNull RecyclerView rvDdgm, @NonNull SuperButton stvCancel,
      @NonNull SuperButton stvSubmit, @NonNull TextView tvTipCdsy) {
    this.rootView = rootView;
    this.chooseCar = chooseCar;
    this.chooseDdgm = chooseDdgm;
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
    this.retCdrs = retCdrs;
    this.retCdsy = retCdsy;
    this.retDdspld = retDdspld;
    this.retZdspld = retZdspld;
    this.rgCdsy = rgCdsy;
    this.rtvCdsj = rtvCdsj;
    this.rtvGdsj = rtvGdsj;
    this.rvCs = rvCs;
    this.rvDdgm = rvDdgm;
    this.stvCancel = stvCancel;
    this.stvSubmit = stvSubmit;
    this.tvTipCdsy = tvTipCdsy;
  }

  /**
   * Returns LinearLayout instead of the View that ViewBinding declares, so callers can use layout
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupCarStateSpNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so LayoutInflater has no parent to build layout params from, and the
    // root's layout_ attributes in the XML are ignored; a container it is later added to supplies
    // default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupCarStateSpNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent build layout params from the
    // root's XML attributes without adding the root yet; attaching is then done by hand below.
    View root = inflater.inflate(R.layout._xpopup_car_state_sp_new, parent, false);
    // attachToParent true needs a non-null parent; with null, parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound the same way whether or not it was attached, since bind never looks at the
    // parent.
    return bind(root);
  }

  @NonNull
  public static XpopupCarStateSpNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // break missingId leaves this block and skips the return, landing on the resource-name lookup
    // with id still holding the id that failed.
    missingId: {
      // Ids are read from two R classes, this module's R and com.cn.talrovo.chinafree.wxz.R, but
      // all are searched in the same rootView tree.
      id = com.cn.talrovo.chinafree.wxz.R.id.choose_car;
      // findViewById checks rootView and then its descendants and gives the first view with that
      // id, or null when none has it.
      ImageView chooseCar = rootView.findViewById(id);
      if (chooseCar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.choose_ddgm;
      ImageView chooseDdgm = rootView.findViewById(id);
      if (chooseDdgm == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first null, so only the earliest missing
      // view is reported: if rb_bwjs and rb_qt were both absent, id would be R.id.rb_bwjs when the
      // block is left, and rb_qt would never be searched.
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

      id = com.cn.talrovo.chinafree.wxz.R.id.ret_ddspld;
      RadiusEditText retDdspld = rootView.findViewById(id);
      if (retDdspld == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ret_zdspld;
      RadiusEditText retZdspld = rootView.findViewById(id);
      if (retZdspld == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rg_cdsy;
      RadioGroup rgCdsy = rootView.findViewById(id);
      if (rgCdsy == null) {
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

      id = com.cn.talrovo.chinafree.wxz.R.id.rv_cs;
      RecyclerView rvCs = rootView.findViewById(id);
      if (rvCs == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rv_ddgm;
      RecyclerView rvDdgm = rootView.findViewById(id);
      if (rvDdgm == null) {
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

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_tip_cdsy;
      TextView tvTipCdsy = rootView.findViewById(id);
      if (tvTipCdsy == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the cast still throws ClassCastException if
      // rootView is not a LinearLayout, even though all children were found.
      return new XpopupCarStateSpNewBinding((LinearLayout) rootView, chooseCar, chooseDdgm, rbBwjs,
          rbCjhy, rbHfbf, rbHsjc, rbJxpx, rbQt, rbSxyl, rbWhhd, rbWxby, rbYlbj, rbYwxl, rbZfjc,
          rbZqbw, retBbdw, retCdrs, retCdsy, retDdspld, retZdspld, rgCdsy, rtvCdsj, rtvGdsj, rvCs,
          rvDdgm, stvCancel, stvSubmit, tvTipCdsy);
    }
    // getResourceName turns the int id into a name of the form package:type/entry, so a missing
    // rb_cjhy yields a message ending in its full resource name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise of bind and of both
    // inflate methods, which return its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
