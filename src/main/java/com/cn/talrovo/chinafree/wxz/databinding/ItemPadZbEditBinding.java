/*
 * Binds the item_pad_zb_edit layout, a FrameLayout root with four TextViews and one EditText, to
 * typed final fields. Both inflate overloads end in bind, which looks each view up by ID and
 * either builds the holder or throws naming the first absent one.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.wxz.R;

public final class ItemPadZbEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cgsj;

  @NonNull
  public final TextView gqsj;

  @NonNull
  public final TextView jldw;

  @NonNull
  public final TextView lxmc;

  @NonNull
  public final EditText sl;

  private ItemPadZbEditBinding(@NonNull FrameLayout rootView, @NonNull TextView cgsj,
      @NonNull TextView gqsj, @NonNull TextView jldw, @NonNull TextView lxmc,
      @NonNull EditText sl) {
    this.rootView = rootView;
    this.cgsj = cgsj;
    this.gqsj = gqsj;
    this.jldw = jldw;
    this.lxmc = lxmc;
    this.sl = sl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPadZbEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no LayoutParams from its layout_* attributes and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPadZbEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the call returns the new root, which bind needs; adding to
    // parent is done below.
    View root = inflater.inflate(R.layout.item_pad_zb_edit, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPadZbEditBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, so after a break it names the first view not found.
    int id;
    missingId: {
      id = R.id.cgsj;
      TextView cgsj = rootView.findViewById(id);
      if (cgsj == null) {
        break missingId;
      }

      id = R.id.gqsj;
      TextView gqsj = rootView.findViewById(id);
      if (gqsj == null) {
        break missingId;
      }

      id = R.id.jldw;
      TextView jldw = rootView.findViewById(id);
      if (jldw == null) {
        break missingId;
      }

      id = R.id.lxmc;
      TextView lxmc = rootView.findViewById(id);
      if (lxmc == null) {
        break missingId;
      }

      id = R.id.sl;
      EditText sl = rootView.findViewById(id);
      if (sl == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new ItemPadZbEditBinding((FrameLayout) rootView, cgsj, gqsj, jldw, lxmc, sl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
