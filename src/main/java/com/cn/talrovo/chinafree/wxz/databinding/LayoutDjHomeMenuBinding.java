/*
 * Binds layout_dj_home_menu and exposes eighteen DjHomeMenuItem children as final fields. Unlike a
 * layout with its own root, its content is inflated straight into a caller-supplied parent. The
 * single inflate overload requires that parent, inflates into it and then runs bind on it, so
 * getRoot returns the caller's container. bind checks every child in field order and throws on the
 * first one missing.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.wxz.R;
import com.cn.talrovo.chinafree.wxz.widget.DjHomeMenuItem;

/**
 * Use the static factory methods to create instances of LayoutDjHomeMenuBinding
 * from a LayoutInflater or ViewGroup.
 */
public final class LayoutDjHomeMenuBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container bind received. After inflate it is the
   * parent ViewGroup, not a view created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final DjHomeMenuItem bt;

  @NonNull
  public final DjHomeMenuItem ckjc;

  @NonNull
  public final DjHomeMenuItem ckwj;

  @NonNull
  public final DjHomeMenuItem clgx;

  @NonNull
  public final DjHomeMenuItem dmjl;

  @NonNull
  public final DjHomeMenuItem dqbb;

  @NonNull
  public final DjHomeMenuItem ldlq;

  @NonNull
  public final DjHomeMenuItem qhzh;

  @NonNull
  public final DjHomeMenuItem rygx;

  @NonNull
  public final DjHomeMenuItem sxdlzt;

  @NonNull
  public final DjHomeMenuItem test;

  @NonNull
  public final DjHomeMenuItem tzgg;

  @NonNull
  public final DjHomeMenuItem xcrw;

  @NonNull
  public final DjHomeMenuItem xgmm;

  @NonNull
  public final DjHomeMenuItem zbbs;

  @NonNull
  public final DjHomeMenuItem zbgq;

  @NonNull
  public final DjHomeMenuItem zbgx;

  @NonNull
  public final DjHomeMenuItem zbxx;

  /**
   * Arguments follow the same alphabetical order as bind's lookups. Each is stored as given, with
   * no check beyond the null tests bind has already made.
   */
  private LayoutDjHomeMenuBinding(@NonNull View rootView, @NonNull DjHomeMenuItem bt,
      @NonNull DjHomeMenuItem ckjc, @NonNull DjHomeMenuItem ckwj, @NonNull DjHomeMenuItem clgx,
      @NonNull DjHomeMenuItem dmjl, @NonNull DjHomeMenuItem dqbb, @NonNull DjHomeMenuItem ldlq,
      @NonNull DjHomeMenuItem qhzh, @NonNull DjHomeMenuItem rygx, @NonNull DjHomeMenuItem sxdlzt,
      @NonNull DjHomeMenuItem test, @NonNull DjHomeMenuItem tzgg, @NonNull DjHomeMenuItem xcrw,
      @NonNull DjHomeMenuItem xgmm, @NonNull DjHomeMenuItem zbbs, @NonNull DjHomeMenuItem zbgq,
      @NonNull DjHomeMenuItem zbgx, @NonNull DjHomeMenuItem zbxx) {
    this.rootView = rootView;
    this.bt = bt;
    this.ckjc = ckjc;
    this.ckwj = ckwj;
    this.clgx = clgx;
    this.dmjl = dmjl;
    this.dqbb = dqbb;
    this.ldlq = ldlq;
    this.qhzh = qhzh;
    this.rygx = rygx;
    this.sxdlzt = sxdlzt;
    this.test = test;
    this.tzgg = tzgg;
    this.xcrw = xcrw;
    this.xgmm = xgmm;
    this.zbbs = zbbs;
    this.zbgq = zbgq;
    this.zbgx = zbgx;
    this.zbxx = zbxx;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDjHomeMenuBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checks the @NonNull contract at runtime and fails with the message "parent" before any
    // inflation. The two-argument inflate below attaches to parent, and bind then searches it, so
    // neither step can run without one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent and returns parent. The
    // return value is ignored because bind is given parent directly.
    inflater.inflate(R.layout.layout_dj_home_menu, parent);
    // Binding parent means the lookups search the whole container, and getRoot afterwards returns
    // parent itself.
    return bind(parent);
  }

  @NonNull
  public static LayoutDjHomeMenuBinding bind(@NonNull View rootView) {
    int id;
    // All eighteen lookups must succeed before the constructor runs. For example, if only zbxx is
    // missing, the break is reached after the seventeen before it were found, and the message
    // names zbxx.
    missingId: {
      DjHomeMenuItem bt = rootView.findViewById(R.id.bt);
      if (bt == null) {
        id = R.id.bt;
        break missingId;
      }
      DjHomeMenuItem ckjc = rootView.findViewById(R.id.ckjc);
      if (ckjc == null) {
        id = R.id.ckjc;
        break missingId;
      }
      DjHomeMenuItem ckwj = rootView.findViewById(R.id.ckwj);
      if (ckwj == null) {
        id = R.id.ckwj;
        break missingId;
      }
      DjHomeMenuItem clgx = rootView.findViewById(R.id.clgx);
      if (clgx == null) {
        id = R.id.clgx;
        break missingId;
      }
      DjHomeMenuItem dmjl = rootView.findViewById(R.id.dmjl);
      if (dmjl == null) {
        id = R.id.dmjl;
        break missingId;
      }
      DjHomeMenuItem dqbb = rootView.findViewById(R.id.dqbb);
      if (dqbb == null) {
        id = R.id.dqbb;
        break missingId;
      }
      DjHomeMenuItem ldlq = rootView.findViewById(R.id.ldlq);
      if (ldlq == null) {
        id = R.id.ldlq;
        break missingId;
      }
      DjHomeMenuItem qhzh = rootView.findViewById(R.id.qhzh);
      if (qhzh == null) {
        id = R.id.qhzh;
        break missingId;
      }
      DjHomeMenuItem rygx = rootView.findViewById(R.id.rygx);
      if (rygx == null) {
        id = R.id.rygx;
        break missingId;
      }
      DjHomeMenuItem sxdlzt = rootView.findViewById(R.id.sxdlzt);
      if (sxdlzt == null) {
        id = R.id.sxdlzt;
        break missingId;
      }
      DjHomeMenuItem test = rootView.findViewById(R.id.test);
      if (test == null) {
        id = R.id.test;
        break missingId;
      }
      DjHomeMenuItem tzgg = rootView.findViewById(R.id.tzgg);
      if (tzgg == null) {
        id = R.id.tzgg;
        break missingId;
      }
      DjHomeMenuItem xcrw = rootView.findViewById(R.id.xcrw);
      if (xcrw == null) {
        id = R.id.xcrw;
        break missingId;
      }
      DjHomeMenuItem xgmm = rootView.findViewById(R.id.xgmm);
      if (xgmm == null) {
        id = R.id.xgmm;
        break missingId;
      }
      DjHomeMenuItem zbbs = rootView.findViewById(R.id.zbbs);
      if (zbbs == null) {
        id = R.id.zbbs;
        break missingId;
      }
      DjHomeMenuItem zbgq = rootView.findViewById(R.id.zbgq);
      if (zbgq == null) {
        id = R.id.zbgq;
        break missingId;
      }
      DjHomeMenuItem zbgx = rootView.findViewById(R.id.zbgx);
      if (zbgx == null) {
        id = R.id.zbgx;
        break missingId;
      }
      DjHomeMenuItem zbxx = rootView.findViewById(R.id.zbxx);
      if (zbxx == null) {
        id = R.id.zbxx;
        break missingId;
      }
      return new LayoutDjHomeMenuBinding(rootView, bt, ckjc, ckwj, clgx, dmjl, dqbb, ldlq, qhzh,
          rygx, sxdlzt, test, tzgg, xcrw, xgmm, zbbs, zbgq, zbgx, zbxx);
    }
    // getResourceName gives the package-qualified name of the id, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
