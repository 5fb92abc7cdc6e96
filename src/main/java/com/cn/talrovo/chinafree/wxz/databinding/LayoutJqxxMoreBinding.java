/*
 * Binds layout_jqxx_more, a RadiusLinearLayout root holding five RadiusTextViews: cdll, czya, sxt,
 * yjxx and zysx. The root is exposed twice, through getRoot and through the public field root, and
 * both point at the same view. inflate builds the tree and passes it to bind, which fills the
 * fields in declaration order.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.wxz.R;

/**
 * Use the static factory methods to create instances of LayoutJqxxMoreBinding
 * from a LayoutInflater or ViewGroup.
 */
public final class LayoutJqxxMoreBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout rootView;

  @NonNull
  public final RadiusTextView cdll;

  @NonNull
  public final RadiusTextView czya;

  /**
   * Gives field access to the same object getRoot returns.
   */
  @NonNull
  public final RadiusLinearLayout root;

  @NonNull
  public final RadiusTextView sxt;

  @NonNull
  public final RadiusTextView yjxx;

  @NonNull
  public final RadiusTextView zysx;

  private LayoutJqxxMoreBinding(@NonNull RadiusLinearLayout rootView, @NonNull RadiusTextView cdll,
      @NonNull RadiusTextView czya, @NonNull RadiusLinearLayout root, @NonNull RadiusTextView sxt,
      @NonNull RadiusTextView yjxx, @NonNull RadiusTextView zysx) {
    this.rootView = rootView;
    this.cdll = cdll;
    this.czya = czya;
    this.root = root;
    this.sxt = sxt;
    this.yjxx = yjxx;
    this.zysx = zysx;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJqxxMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJqxxMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This local root is the freshly inflated view. It becomes the field of the same name only
    // once bind assigns it.
    View root = inflater.inflate(R.layout.layout_jqxx_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJqxxMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RadiusTextView cdll = rootView.findViewById(R.id.cdll);
      if (cdll == null) {
        id = R.id.cdll;
        break missingId;
      }
      RadiusTextView czya = rootView.findViewById(R.id.czya);
      if (czya == null) {
        id = R.id.czya;
        break missingId;
      }
      // The root is taken by cast between the czya and sxt lookups, in field order. It cannot be
      // missing, so it never reaches the break. A root that is not a RadiusLinearLayout throws
      // ClassCastException here, after cdll and czya were already found.
      RadiusLinearLayout root = (RadiusLinearLayout) rootView;

      RadiusTextView sxt = rootView.findViewById(R.id.sxt);
      if (sxt == null) {
        id = R.id.sxt;
        break missingId;
      }
      RadiusTextView yjxx = rootView.findViewById(R.id.yjxx);
      if (yjxx == null) {
        id = R.id.yjxx;
        break missingId;
      }
      RadiusTextView zysx = rootView.findViewById(R.id.zysx);
      if (zysx == null) {
        id = R.id.zysx;
        break missingId;
      }
      return new LayoutJqxxMoreBinding((RadiusLinearLayout) rootView, cdll, czya, root, sxt, yjxx,
          zysx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
