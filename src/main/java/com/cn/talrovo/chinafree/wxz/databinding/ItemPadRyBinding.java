/*
 * Gives typed fields for six views of the item_pad_ry layout: a FrameLayout root holding text
 * views, a RadiusTextView and a RadiusFrameLayout. Both inflate overloads end in bind, and bind is
 * the only place instances are built. bind fetches lxdh, ryzt, sn, ss, xm and zjly in that order
 * and throws a NullPointerException naming the first id that is absent.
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

import com.aries.ui.view.radius.RadiusFrameLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.wxz.R;

public final class ItemPadRyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView lxdh;

  @NonNull
  public final TextView ryzt;

  @NonNull
  public final RadiusTextView sn;

  @NonNull
  public final RadiusFrameLayout ss;

  @NonNull
  public final TextView xm;

  @NonNull
  public final TextView zjly;

  /**
   * Only stores references; all checks happen in bind before this is called.
   */
  private ItemPadRyBinding(@NonNull FrameLayout rootView, @NonNull TextView lxdh,
      @NonNull TextView ryzt, @NonNull RadiusTextView sn, @NonNull RadiusFrameLayout ss,
      @NonNull TextView xm, @NonNull TextView zjly) {
    this.rootView = rootView;
    this.lxdh = lxdh;
    this.ryzt = ryzt;
    this.sn = sn;
    this.ss = ss;
    this.xm = xm;
    this.zjly = zjly;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPadRyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPadRyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the item view, because inflate with attach set to true returns
    // the parent.
    View root = inflater.inflate(R.layout.item_pad_ry, parent, false);
    if (attachToParent) {
      // If parent is null and attachToParent is true, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPadRyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If the layout lacks both sn and xm, sn is reported because it is looked up first.
    missingId: {
      id = R.id.lxdh;
      TextView lxdh = rootView.findViewById(id);
      if (lxdh == null) {
        break missingId;
      }

      id = R.id.ryzt;
      TextView ryzt = rootView.findViewById(id);
      if (ryzt == null) {
        break missingId;
      }

      id = R.id.sn;
      RadiusTextView sn = rootView.findViewById(id);
      if (sn == null) {
        break missingId;
      }

      id = R.id.ss;
      RadiusFrameLayout ss = rootView.findViewById(id);
      if (ss == null) {
        break missingId;
      }

      id = R.id.xm;
      TextView xm = rootView.findViewById(id);
      if (xm == null) {
        break missingId;
      }

      id = R.id.zjly;
      TextView zjly = rootView.findViewById(id);
      if (zjly == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a FrameLayout.
      return new ItemPadRyBinding((FrameLayout) rootView, lxdh, ryzt, sn, ss, xm, zjly);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
