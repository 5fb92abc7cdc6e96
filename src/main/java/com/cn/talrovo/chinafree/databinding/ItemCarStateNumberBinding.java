/*
 * Binds the item_car_state_number layout: a RadiusLinearLayout root with an ImageView close and a
 * RadiusTextView ret_txcl. inflate builds the tree and defers to bind. bind resolves close and
 * then ret_txcl, and throws a NullPointerException naming the first absent id.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemCarStateNumberBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * ItemCarNumBinding binds ret_txcl as a plain TextView, but here the view with that id must be a
   * RadiusTextView, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RadiusTextView retTxcl;

  private ItemCarStateNumberBinding(@NonNull RadiusLinearLayout rootView, @NonNull ImageView close,
      @NonNull RadiusTextView retTxcl) {
    this.rootView = rootView;
    this.close = close;
    this.retTxcl = retTxcl;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarStateNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarStateNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is done below on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_car_state_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarStateNumberBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ret_txcl;
      RadiusTextView retTxcl = rootView.findViewById(id);
      if (retTxcl == null) {
        break missingId;
      }

      // Cast throws ClassCastException if the root is not a RadiusLinearLayout.
      return new ItemCarStateNumberBinding((RadiusLinearLayout) rootView, close, retTxcl);
    }
    // Reached only after a break, with id holding the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
