/*
 * Binds item_xcrw, a FrameLayout root with eight TextViews, to final fields. inflate builds the
 * tree and passes its root to bind, which checks the eight IDs in the order fklb, fkqk, jssj,
 * kssj, rwmc, rwnr, xgzt, zt and stops at the first absent one.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.wxz.R;

public final class ItemXcrwBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView fklb;

  @NonNull
  public final TextView fkqk;

  @NonNull
  public final TextView jssj;

  @NonNull
  public final TextView kssj;

  @NonNull
  public final TextView rwmc;

  @NonNull
  public final TextView rwnr;

  @NonNull
  public final TextView xgzt;

  @NonNull
  public final TextView zt;

  /**
   * Private; only bind calls it, after each of the eight lookups has returned non-null.
   */
  private ItemXcrwBinding(@NonNull FrameLayout rootView, @NonNull TextView fklb,
      @NonNull TextView fkqk, @NonNull TextView jssj, @NonNull TextView kssj,
      @NonNull TextView rwmc, @NonNull TextView rwnr, @NonNull TextView xgzt,
      @NonNull TextView zt) {
    this.rootView = rootView;
    this.fklb = fklb;
    this.fkqk = fkqk;
    this.jssj = jssj;
    this.kssj = kssj;
    this.rwmc = rwmc;
    this.rwnr = rwnr;
    this.xgzt = xgzt;
    this.zt = zt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXcrwBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXcrwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for LayoutParams; the returned value is the inflated root, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.item_xcrw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXcrwBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; it is the ID named in the error if the block is left
    // early.
    int id;
    missingId: {
      id = R.id.fklb;
      TextView fklb = rootView.findViewById(id);
      if (fklb == null) {
        break missingId;
      }

      id = R.id.fkqk;
      TextView fkqk = rootView.findViewById(id);
      if (fkqk == null) {
        break missingId;
      }

      id = R.id.jssj;
      TextView jssj = rootView.findViewById(id);
      if (jssj == null) {
        break missingId;
      }

      id = R.id.kssj;
      TextView kssj = rootView.findViewById(id);
      if (kssj == null) {
        break missingId;
      }

      id = R.id.rwmc;
      TextView rwmc = rootView.findViewById(id);
      if (rwmc == null) {
        break missingId;
      }

      id = R.id.rwnr;
      TextView rwnr = rootView.findViewById(id);
      if (rwnr == null) {
        break missingId;
      }

      id = R.id.xgzt;
      TextView xgzt = rootView.findViewById(id);
      if (xgzt == null) {
        break missingId;
      }

      // Last check; reaching the return below means all eight views were found.
      id = R.id.zt;
      TextView zt = rootView.findViewById(id);
      if (zt == null) {
        break missingId;
      }

      return new ItemXcrwBinding((FrameLayout) rootView, fklb, fkqk, jssj, kssj, rwmc, rwnr, xgzt,
          zt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout lacking xgzt passes six lookups, breaks at the seventh and throws with
    // xgzt's resource name; zt is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
