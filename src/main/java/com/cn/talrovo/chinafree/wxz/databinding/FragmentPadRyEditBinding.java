/*
 * Binds the fragment_pad_ry_edit layout to typed, non-null view fields so callers can use the
 * form's widgets without calling findViewById themselves. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up every required id beneath that root and casts
 * each result to its declared widget type. If any id finds no view, bind stops at that id and
 * throws, naming it, so a half-filled binding is never built. Once the constructor has stored the
 * root and the found views, the binding holds a fixed set of view references that are never
 * reassigned.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.wxz.R;

/**
 * Holds one final reference per required id in the layout plus the root, and exposes them all, so
 * it keeps no state beyond those view references and works as a plain holder. The layout and this
 * class must agree on every id and widget type: adding, renaming or retyping a view in the layout
 * needs the matching field, constructor parameter, lookup in bind and constructor argument changed
 * here too.
 */
public final class FragmentPadRyEditBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, the ViewBinding accessor that fragments or
   * activities use to get the view to display. It is the same view bind received, so a binding
   * from inflate and one from bind on an existing hierarchy both point at the on-screen views, not
   * copies.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once by the private constructor from a lookup in bind that has
   * already been checked for null, so callers can read these fields directly without null checks.
   */
  @NonNull
  public final RadiusTextView back;

  @NonNull
  public final RadiusTextView btnJbxx;

  @NonNull
  public final RadiusTextView btnLlfs;

  @NonNull
  public final RadiusTextView btnZyjn;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView csrq;

  /**
   * The group fields share a base name with a TextView field, for example csrq and csrqGroup. bind
   * looks each one up by its own id, so the layout must contain both, and removing either makes
   * bind throw.
   */
  @NonNull
  public final RadiusLinearLayout csrqGroup;

  @NonNull
  public final EditText dh;

  @NonNull
  public final TextView hyzk;

  @NonNull
  public final RadiusLinearLayout hyzkGroup;

  @NonNull
  public final TextView jg;

  @NonNull
  public final RadiusLinearLayout jgGroup;

  /**
   * lxdh, lxdh2 and lxdh3 are three separate EditText fields found by three distinct ids, so each
   * keeps its own text independently of the others.
   */
  @NonNull
  public final EditText lxdh;

  @NonNull
  public final EditText lxdh2;

  @NonNull
  public final EditText lxdh3;

  /**
   * Unlike dh, lxdh or txdz, mc and sfzh are declared as RadiusEditText, so the layout must use
   * that subclass for these ids or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final RadiusEditText mc;

  @NonNull
  public final TextView mz;

  @NonNull
  public final RadiusLinearLayout mzGroup;

  @NonNull
  public final TextView rdsj;

  @NonNull
  public final RadiusLinearLayout rdsjGroup;

  @NonNull
  public final ImageView removePhoto;

  @NonNull
  public final TextView ryzt;

  @NonNull
  public final RadiusLinearLayout ryztGroup;

  /**
   * Declared as NestedScrollView, so the view with id scroll must be that class or a subclass for
   * the cast in bind to succeed.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final RadiusEditText sfzh;

  @NonNull
  public final RadiusTextView submit;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText txdz;

  /**
   * The field name comes from the id view_1 with the underscore dropped and the next letter
   * capitalized, the same rule that maps btn_jbxx to btnJbxx and zjhm_group to zjhmGroup.
   */
  @NonNull
  public final FrameLayout view1;

  @NonNull
  public final TextView viewJbxx;

  @NonNull
  public final TextView viewLlfs;

  @NonNull
  public final TextView viewZyjn;

  @NonNull
  public final TextView xb;

  @NonNull
  public final RadiusLinearLayout xbGroup;

  @NonNull
  public final TextView xl;

  @NonNull
  public final RadiusLinearLayout xlGroup;

  @NonNull
  public final TextView xw;

  @NonNull
  public final RadiusLinearLayout xwGroup;

  @NonNull
  public final TextView zj;

  @NonNull
  public final RadiusLinearLayout zjGroup;

  @NonNull
  public final EditText zjhm;

  @NonNull
  public final RadiusLinearLayout zjhmGroup;

  @NonNull
  public final TextView zjlx;

  @NonNull
  public final RadiusLinearLayout zjlxGroup;

  @NonNull
  public final TextView zjly;

  @NonNull
  public final RadiusLinearLayout zjlyGroup;

  @NonNull
  public final ImageView zp;

  @NonNull
  public final TextView zwqk;

  @NonNull
  public final RadiusLinearLayout zwqkGroup;

  @NonNull
  public final TextView zy;

  @NonNull
  public final RadiusLinearLayout zyGroup;

  @NonNull
  public final TextView zyjn;

  @NonNull
  public final RadiusLinearLayout zyjnGroup;

  @NonNull
  public final TextView zzmm;

  @NonNull
  public final RadiusLinearLayout zzmmGroup;

  /**
   * Private so instances come only from bind, which checks every view for null before passing it
   * here. The parameter order must match both the argument order in bind and the field assignments
   * below.
   */
  private FragmentPadRyEditBinding(@NonNull LinearLayout rootView, @NonNull RadiusTextView back,
      @NonNull RadiusTextView btnJbxx, @NonNull RadiusTextView btnLlfs,
      @NonNull RadiusTextView btnZyjn, @NonNull LinearLayout content, @NonNull TextView csrq,
      @NonNull RadiusLinearLayout csrqGroup, @NonNull EditText dh, @NonNull TextView hyzk,
      @NonNull RadiusLinearLayout hyzkGroup, @NonNull TextView jg,
      @NonNull RadiusLinearLayout jgGroup, @NonNull EditText lxdh, @NonNull EditText lxdh2,
      @NonNull EditText lxdh3, @NonNull RadiusEditText mc, @NonNull TextView mz,
      @NonNull RadiusLinearLayout mzGroup, @NonNull TextView rdsj,
      @NonNull RadiusLinearLayout rdsjGroup, @NonNull ImageView removePhoto, @NonNull TextView ryzt,
      @NonNull RadiusLinearLayout ryztGroup, @NonNull NestedScrollView scroll,
      @NonNull RadiusEditText sfzh, @NonNull RadiusTextView submit, @NonNull TextView title,
      @NonNull EditText txdz, @NonNull FrameLayout view1, @NonNull TextView viewJbxx,
      @NonNull TextView viewLlfs, @NonNull TextView viewZyjn, @NonNull TextView xb,
      @NonNull RadiusLinearLayout xbGroup, @NonNull TextView xl,
      @NonNull RadiusLinearLayout xlGroup, @NonNull TextView xw,
      @NonNull RadiusLinearLayout xwGroup, @NonNull TextView zj,
      @NonNull RadiusLinearLayout zjGroup, @NonNull EditText zjhm,
      @NonNull RadiusLinearLayout zjhmGroup, @NonNull TextView zjlx,
      @NonNull RadiusLinearLayout zjlxGroup, @NonNull TextView zjly,
      @NonNull RadiusLinearLayout zjlyGroup, @NonNull ImageView zp, @NonNull TextView zwqk,
      @NonNull RadiusLinearLayout zwqkGroup, @NonNull TextView zy,
      @NonNull RadiusLinearLayout zyGroup, @NonNull TextView zyjn,
      @NonNull RadiusLinearLayout zyjnGroup, @NonNull TextView zzmm,
      @NonNull RadiusLinearLayout zzmmGroup) {
    // Plain assignments with no checks or copies, which is why bind has to check every view for
    // null before calling this constructor.
    this.rootView = rootView;
    this.back = back;
    this.btnJbxx = btnJbxx;
    this.btnLlfs = btnLlfs;
    this.btnZyjn = btnZyjn;
    this.content = content;
    this.csrq = csrq;
    this.csrqGroup = csrqGroup;
    this.dh = dh;
    this.hyzk = hyzk;
    this.hyzkGroup = hyzkGroup;
    this.jg = jg;
    this.jgGroup = jgGroup;
    this.lxdh = lxdh;
    this.lxdh2 = lxdh2;
    this.lxdh3 = lxdh3;
    this.mc = mc;
    this.mz = mz;
    this.mzGroup = mzGroup;
    this.rdsj = rdsj;
    this.rdsjGroup = rdsjGroup;
    this.removePhoto = removePhoto;
    this.ryzt = ryzt;
    this.ryztGroup = ryztGroup;
    this.scroll = scroll;
    this.sfzh = sfzh;
    this.submit = submit;
    this.title = title;
    this.txdz = txdz;
    this.view1 = view1;
    this.viewJbxx = viewJbxx;
    this.viewLlfs = viewLlfs;
    this.viewZyjn = viewZyjn;
    this.xb = xb;
    this.xbGroup = xbGroup;
    this.xl = xl;
    this.xlGroup = xlGroup;
    this.xw = xw;
    this.xwGroup = xwGroup;
    this.zj = zj;
    this.zjGroup = zjGroup;
    this.zjhm = zjhm;
    this.zjhmGroup = zjhmGroup;
    this.zjlx = zjlx;
    this.zjlxGroup = zjlxGroup;
    this.zjly = zjly;
    this.zjlyGroup = zjlyGroup;
    this.zp = zp;
    this.zwqk = zwqk;
    this.zwqkGroup = zwqkGroup;
    this.zy = zy;
    this.zyGroup = zyGroup;
    this.zyjn = zyjn;
    this.zyjnGroup = zyjnGroup;
    this.zzmm = zzmm;
    this.zzmmGroup = zzmmGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout rather than View because bind casts the root to LinearLayout, so
    // callers can use LinearLayout methods without casting again.
    return rootView;
  }

  @NonNull
  public static FragmentPadRyEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching. Without a parent, the inflated root
    // gets no LayoutParams from a container, so the caller adds the view wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPadRyEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here even when attachToParent is true still lets the inflater build the root's
    // LayoutParams from parent when parent is not null, while the step that actually adds the view
    // stays separate below.
    View root = inflater.inflate(R.layout.fragment_pad_ry_edit, parent, false);
    // When attachToParent is true the root is added to parent before the binding exists, so parent
    // must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end in bind, so the missing-view check and casting apply the same way
    // to freshly inflated layouts as to views passed to bind directly.
    return bind(root);
  }

  /**
   * Works on an already-inflated hierarchy as well as a fresh one. rootView must be a LinearLayout
   * containing a view for each required id with the matching widget type, or the call throws
   * instead of returning a partly filled binding.
   */
  @NonNull
  public static FragmentPadRyEditBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block lets any failed lookup leave with break, skipping the constructor call and
    // falling through to the shared error path after the block, so one throw covers all the
    // lookups.
    missingId: {
      // Lookups run in the same order as the fields, and the first missing id ends the search. If
      // both back and submit were absent, the exception would name only back.
      id = R.id.back;
      // findViewById searches rootView and its descendants and returns null when the id is absent.
      // Casting null succeeds, so the null check below catches a missing view, while a present
      // view of the wrong class fails right here with ClassCastException.
      RadiusTextView back = (RadiusTextView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_jbxx;
      RadiusTextView btnJbxx = (RadiusTextView) rootView.findViewById(id);
      if (btnJbxx == null) {
        break missingId;
      }

      id = R.id.btn_llfs;
      RadiusTextView btnLlfs = (RadiusTextView) rootView.findViewById(id);
      if (btnLlfs == null) {
        break missingId;
      }

      id = R.id.btn_zyjn;
      RadiusTextView btnZyjn = (RadiusTextView) rootView.findViewById(id);
      if (btnZyjn == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = (LinearLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.csrq;
      TextView csrq = (TextView) rootView.findViewById(id);
      if (csrq == null) {
        break missingId;
      }

      id = R.id.csrq_group;
      RadiusLinearLayout csrqGroup = (RadiusLinearLayout) rootView.findViewById(id);
      if (csrqGroup == null) {
        break missingId;
      }

      id = R.id.dh;
      EditText dh = (EditText) rootView.findViewById(id);
      if (dh == null) {
        break missingId;
      }

      id = R.id.hyzk;
      TextView hyzk = (TextView) rootView.findViewById(id);
      if (hyzk == null) {
        break missingId;
      }

      id = R.id.hyzk_group;
      RadiusLinearLayout hyzkGroup = (RadiusLinearLayout) rootView.findViewById(id);
      if (hyzkGroup == null) {
        break missingId;
      }

      id = R.id.jg;
      TextView jg = (TextView) rootView.findViewById(id);
      if (jg == null) {
        break missingId;
      }

      id = R.id.jg_group;
      RadiusLinearLayout jgGroup = (RadiusLinearLayout) rootView.findViewById(id);
      if (jgGroup == null) {
        break missingId;
      }

      id = R.id.lxdh;
      EditText lxdh = (EditText) rootView.findViewById(id);
      if (lxdh == null) {
        break missingId;
      }

      id = R.id.lxdh2;
      EditText lxdh2 = (EditText) rootView.findViewById(id);
      if (lxdh2 == null) {
        break missingId;
      }

      id = R.id.lxdh3;
      EditText lxdh3 = (EditText) rootView.findViewById(id);
      if (lxdh3 == null) {
        break missingId;
      }

      id = R.id.mc;
      RadiusEditText mc = (RadiusEditText) rootView.findViewById(id);
      if (mc == null) {
        break missingId;
      }

      id = R.id.mz;
      TextView mz = (TextView) rootView.findViewById(id);
      if (mz == null) {
        break missingId;
      }

      id = R.id.mz_group;
      RadiusLinearLayout mzGroup = (RadiusLinearLayout) rootView.findViewById(id);
      if (mzGroup == null) {
        break missingId;
      }

      id = R.id.rdsj;
      TextView rdsj = (TextView) rootView.findViewById(id);
      if (rdsj == null) {
        break missingId;
      }

      id = R.id.rdsj_group;
      RadiusLinearLayout rdsjGroup = (RadiusLinearLayout) rootView.findViewById(id);
      if (rdsjGroup == null) {
        break missingId;
      }

      id = R.id.remove_photo;
      ImageView removePhoto = (ImageView) rootView.findViewById(id);
      if (removePhoto == null) {
        break missingId;
      }

      id = R.id.ryzt;
      TextView ryzt = (TextView) rootView.findViewById(id);
      if (ryzt == null) {
        break missingId;
      }

      id = R.id.ryzt_group;
      RadiusLinearLayout ryztGroup = (RadiusLinearLayout) rootView.findViewById(id);
      if (ryztGroup == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = (NestedScrollView) rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.sfzh;
      RadiusEditText sfzh = (RadiusEditText) rootView.findViewById(id);
      if (sfzh == null) {
        break missingId;
      }

      id = R.id.submit;
      RadiusTextView submit = (RadiusTextView) rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txdz;
      EditText txdz = (EditText) rootView.findViewById(id);
      if (txdz == null) {
        break missingId;
      }

      // The resource id is view_1 while the local variable is view1, the same naming rule the
      // field declaration follows.
      id = R.id.view_1;
      FrameLayout view1 = (FrameLayout) rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_jbxx;
      TextView viewJbxx = (TextView) rootView.findViewById(id);
      if (viewJbxx == null) {
        break missingId;
      }

      id = R.id.view_llfs;
      TextView viewLlfs = (TextView) rootView.findViewById(id);
      if (viewLlfs == null) {
        break missingId;
      }

      id = R.id.view_zyjn;
      TextView viewZyjn = (TextView) rootView.findViewById(id);
      if (viewZyjn == null) {
        break missingId;
      }

      id = R.id.xb;
      TextView xb = (TextView) rootView.findViewById(id);
      if (xb == null) {
        break missingId;
      }

      id = R.id.xb_group;
      RadiusLinearLayout xbGroup = (RadiusLinearLayout) rootView.findViewById(id);
      if (xbGroup == null) {
        break missingId;
      }

      id = R.id.xl;
      TextView xl = (TextView) rootView.findViewById(id);
      if (xl == null) {
        break missingId;
      }

      id = R.id.xl_group;
      RadiusLinearLayout xlGroup = (RadiusLinearLayout) rootView.findViewById(id);
      if (xlGroup == null) {
        break missingId;
      }

      id = R.id.xw;
      TextView xw = (TextView) rootView.findViewById(id);
      if (xw == null) {
        break missingId;
      }

      id = R.id.xw_group;
      RadiusLinearLayout xwGroup = (RadiusLinearLayout) rootView.findViewById(id);
      if (xwGroup == null) {
        break missingId;
      }

      id = R.id.zj;
      TextView zj = (TextView) rootView.findViewById(id);
      if (zj == null) {
        break missingId;
      }

      id = R.id.zj_group;
      RadiusLinearLayout zjGroup = (RadiusLinearLayout) rootView.findViewById(id);
      if (zjGroup == null) {
        break missingId;
      }

      id = R.id.zjhm;
      EditText zjhm = (EditText) rootView.findViewById(id);
      if (zjhm == null) {
        break missingId;
      }

      id = R.id.zjhm_group;
      RadiusLinearLayout zjhmGroup = (RadiusLinearLayout) rootView.findViewById(id);
      if (zjhmGroup == null) {
        break missingId;
      }

      id = R.id.zjlx;
      TextView zjlx = (TextView) rootView.findViewById(id);
      if (zjlx == null) {
        break missingId;
      }

      id = R.id.zjlx_group;
      RadiusLinearLayout zjlxGroup = (RadiusLinearLayout) rootView.findViewById(id);
      if (zjlxGroup == null) {
        break missingId;
      }

      id = R.id.zjly;
      TextView zjly = (TextView) rootView.findViewById(id);
      if (zjly == null) {
        break missingId;
      }

      id = R.id.zjly_group;
      RadiusLinearLayout zjlyGroup = (RadiusLinearLayout) rootView.findViewById(id);
      if (zjlyGroup == null) {
        break missingId;
      }

      id = R.id.zp;
      ImageView zp = (ImageView) rootView.findViewById(id);
      if (zp == null) {
        break missingId;
      }

      id = R.id.zwqk;
      TextView zwqk = (TextView) rootView.findViewById(id);
      if (zwqk == null) {
        break missingId;
      }

      id = R.id.zwqk_group;
      RadiusLinearLayout zwqkGroup = (RadiusLinearLayout) rootView.findViewById(id);
      if (zwqkGroup == null) {
        break missingId;
      }

      id = R.id.zy;
      TextView zy = (TextView) rootView.findViewById(id);
      if (zy == null) {
        break missingId;
      }

      id = R.id.zy_group;
      RadiusLinearLayout zyGroup = (RadiusLinearLayout) rootView.findViewById(id);
      if (zyGroup == null) {
        break missingId;
      }

      id = R.id.zyjn;
      TextView zyjn = (TextView) rootView.findViewById(id);
      if (zyjn == null) {
        break missingId;
      }

      id = R.id.zyjn_group;
      RadiusLinearLayout zyjnGroup = (RadiusLinearLayout) rootView.findViewById(id);
      if (zyjnGroup == null) {
        break missingId;
      }

      id = R.id.zzmm;
      TextView zzmm = (TextView) rootView.findViewById(id);
      if (zzmm == null) {
        break missingId;
      }

      // The last check in the block: if zzmmGroup is also found, every required view exists and
      // the constructor call below runs.
      id = R.id.zzmm_group;
      RadiusLinearLayout zzmmGroup = (RadiusLinearLayout) rootView.findViewById(id);
      if (zzmmGroup == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, so a root of any other class throws
      // ClassCastException even after every child lookup has passed.
      return new FragmentPadRyEditBinding((LinearLayout) rootView, back, btnJbxx, btnLlfs, btnZyjn,
          content, csrq, csrqGroup, dh, hyzk, hyzkGroup, jg, jgGroup, lxdh, lxdh2, lxdh3, mc, mz,
          mzGroup, rdsj, rdsjGroup, removePhoto, ryzt, ryztGroup, scroll, sfzh, submit, title, txdz,
          view1, viewJbxx, viewLlfs, viewZyjn, xb, xbGroup, xl, xlGroup, xw, xwGroup, zj, zjGroup,
          zjhm, zjhmGroup, zjlx, zjlxGroup, zjly, zjlyGroup, zp, zwqk, zwqkGroup, zy, zyGroup, zyjn,
          zyjnGroup, zzmm, zzmmGroup);
    }
    // Reached only through a break, so id still holds the lookup that failed. getResourceName
    // turns it into a readable name such as package:id/entry, which makes the message more useful
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so a layout that no longer matches
    // this class fails where the binding is created instead of failing later at some use of a
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
