/*
 * Binds the item_dmjl layout, a FrameLayout with three text views: dz, mc and zt. inflate creates
 * the tree and calls bind. bind looks up the three by ID in that order and wraps them with the
 * root, or throws with the resource name of the first missing ID.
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

public final class ItemDmjlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dz;

  @NonNull
  public final TextView mc;

  @NonNull
  public final TextView zt;

  private ItemDmjlBinding(@NonNull FrameLayout rootView, @NonNull TextView dz, @NonNull TextView mc,
      @NonNull TextView zt) {
    this.rootView = rootView;
    this.dz = dz;
    this.mc = mc;
    this.zt = zt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDmjlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDmjlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the returned view is this layout's root, which
    // bind casts to FrameLayout.
    View root = inflater.inflate(R.layout.item_dmjl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDmjlBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id is the ID whose lookup returned null. For example, with dz present and mc
    // absent, lookups stop at mc and zt is never searched.
    missingId: {
      id = R.id.dz;
      TextView dz = rootView.findViewById(id);
      if (dz == null) {
        break missingId;
      }

      id = R.id.mc;
      TextView mc = rootView.findViewById(id);
      if (mc == null) {
        break missingId;
      }

      id = R.id.zt;
      TextView zt = rootView.findViewById(id);
      if (zt == null) {
        break missingId;
      }

      return new ItemDmjlBinding((FrameLayout) rootView, dz, mc, zt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
