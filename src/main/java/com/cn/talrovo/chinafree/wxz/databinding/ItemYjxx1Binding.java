/*
 * Binds item_yjxx_1, a FrameLayout root holding four TextViews, jssj, kssj, rwmc and rwnr. inflate
 * builds the tree and hands its root to bind, which checks the IDs in that order and either builds
 * the holder or throws.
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

public final class ItemYjxx1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView jssj;

  @NonNull
  public final TextView kssj;

  @NonNull
  public final TextView rwmc;

  @NonNull
  public final TextView rwnr;

  /**
   * Private, so all instances come from bind, which passes only non-null views.
   */
  private ItemYjxx1Binding(@NonNull FrameLayout rootView, @NonNull TextView jssj,
      @NonNull TextView kssj, @NonNull TextView rwmc, @NonNull TextView rwnr) {
    this.rootView = rootView;
    this.jssj = jssj;
    this.kssj = kssj;
    this.rwmc = rwmc;
    this.rwnr = rwnr;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYjxx1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYjxx1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the inflated root, not parent, is returned for bind.
    View root = inflater.inflate(R.layout.item_yjxx_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYjxx1Binding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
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

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ItemYjxx1Binding((FrameLayout) rootView, jssj, kssj, rwmc, rwnr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // E.g. if rwmc is missing, jssj and kssj pass, the third lookup breaks, and the message
    // carries rwmc's resource name; rwnr is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
