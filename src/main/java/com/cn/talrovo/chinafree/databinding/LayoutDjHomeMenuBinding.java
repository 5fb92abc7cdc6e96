/*
 * Binds fifteen DjHomeMenuItem views of a menu layout that is inflated straight into a
 * caller-supplied container rather than as a separate tree. inflate adds the layout's contents to
 * parent and then calls bind on parent, so the parent becomes the binding's root. bind finds each
 * item by ID in a fixed order and throws, naming the first ID that is absent.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.widget.DjHomeMenuItem;

public final class LayoutDjHomeMenuBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view bind was given. After inflate, that is the
   * container passed in, not a view declared by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final DjHomeMenuItem bt;

  @NonNull
  public final DjHomeMenuItem ckjc;

  @NonNull
  public final DjHomeMenuItem clgx;

  @NonNull
  public final DjHomeMenuItem dmjl;

  @NonNull
  public final DjHomeMenuItem dqbb;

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
   * Private, so instances come only from bind; it stores the root and the fifteen items as given.
   */
  private LayoutDjHomeMenuBinding(@NonNull View rootView, @NonNull DjHomeMenuItem bt,
      @NonNull DjHomeMenuItem ckjc, @NonNull DjHomeMenuItem clgx, @NonNull DjHomeMenuItem dmjl,
      @NonNull DjHomeMenuItem dqbb, @NonNull DjHomeMenuItem qhzh, @NonNull DjHomeMenuItem rygx,
      @NonNull DjHomeMenuItem sxdlzt, @NonNull DjHomeMenuItem test, @NonNull DjHomeMenuItem tzgg,
      @NonNull DjHomeMenuItem xgmm, @NonNull DjHomeMenuItem zbbs, @NonNull DjHomeMenuItem zbgq,
      @NonNull DjHomeMenuItem zbgx, @NonNull DjHomeMenuItem zbxx) {
    this.rootView = rootView;
    this.bt = bt;
    this.ckjc = ckjc;
    this.clgx = clgx;
    this.dmjl = dmjl;
    this.dqbb = dqbb;
    this.qhzh = qhzh;
    this.rygx = rygx;
    this.sxdlzt = sxdlzt;
    this.test = test;
    this.tzgg = tzgg;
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

  /**
   * No overload without a parent and no attach flag exist here: the layout's contents always go
   * into parent.
   */
  @NonNull
  public static LayoutDjHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks parent explicitly despite the @NonNull annotation, so a null argument fails with the
    // message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so its return value (parent
    // itself) is not needed.
    inflater.inflate(R.layout.layout_dj_home_menu, parent);
    // Binding on parent works because the items now sit in parent's tree. If parent already held
    // views with the same IDs, findViewById may return those instead.
    return bind(parent);
  }

  @NonNull
  public static LayoutDjHomeMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Fifteen lookups run in a fixed order; the first failed one breaks out with id still set to
    // its ID.
    missingId: {
      id = R.id.bt;
      DjHomeMenuItem bt = rootView.findViewById(id);
      if (bt == null) {
        break missingId;
      }

      id = R.id.ckjc;
      DjHomeMenuItem ckjc = rootView.findViewById(id);
      if (ckjc == null) {
        break missingId;
      }

      id = R.id.clgx;
      DjHomeMenuItem clgx = rootView.findViewById(id);
      if (clgx == null) {
        break missingId;
      }

      id = R.id.dmjl;
      DjHomeMenuItem dmjl = rootView.findViewById(id);
      if (dmjl == null) {
        break missingId;
      }

      id = R.id.dqbb;
      DjHomeMenuItem dqbb = rootView.findViewById(id);
      if (dqbb == null) {
        break missingId;
      }

      id = R.id.qhzh;
      DjHomeMenuItem qhzh = rootView.findViewById(id);
      if (qhzh == null) {
        break missingId;
      }

      id = R.id.rygx;
      DjHomeMenuItem rygx = rootView.findViewById(id);
      if (rygx == null) {
        break missingId;
      }

      id = R.id.sxdlzt;
      DjHomeMenuItem sxdlzt = rootView.findViewById(id);
      if (sxdlzt == null) {
        break missingId;
      }

      id = R.id.test;
      DjHomeMenuItem test = rootView.findViewById(id);
      if (test == null) {
        break missingId;
      }

      id = R.id.tzgg;
      DjHomeMenuItem tzgg = rootView.findViewById(id);
      if (tzgg == null) {
        break missingId;
      }

      id = R.id.xgmm;
      DjHomeMenuItem xgmm = rootView.findViewById(id);
      if (xgmm == null) {
        break missingId;
      }

      id = R.id.zbbs;
      DjHomeMenuItem zbbs = rootView.findViewById(id);
      if (zbbs == null) {
        break missingId;
      }

      id = R.id.zbgq;
      DjHomeMenuItem zbgq = rootView.findViewById(id);
      if (zbgq == null) {
        break missingId;
      }

      id = R.id.zbgx;
      DjHomeMenuItem zbgx = rootView.findViewById(id);
      if (zbgx == null) {
        break missingId;
      }

      id = R.id.zbxx;
      DjHomeMenuItem zbxx = rootView.findViewById(id);
      if (zbxx == null) {
        break missingId;
      }

      // No cast here: rootView is stored as given, so any view type can serve as the root.
      return new LayoutDjHomeMenuBinding(rootView, bt, ckjc, clgx, dmjl, dqbb, qhzh, rygx, sxdlzt,
          test, tzgg, xgmm, zbbs, zbgq, zbgx, zbxx);
    }
    // Looks up the resource name of the ID whose lookup failed and puts it in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
