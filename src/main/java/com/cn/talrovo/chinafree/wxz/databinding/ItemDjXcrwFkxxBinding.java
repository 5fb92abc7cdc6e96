/*
 * Binds the item_dj_xcrw_fkxx layout, a FrameLayout holding text views dz, fknr and sj and one
 * image view. inflate hands the inflated root to bind. bind fetches the four children by ID and
 * returns them with the root as one final object, or throws when any is absent.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.wxz.R;

public final class ItemDjXcrwFkxxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dz;

  @NonNull
  public final TextView fknr;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView sj;

  private ItemDjXcrwFkxxBinding(@NonNull FrameLayout rootView, @NonNull TextView dz,
      @NonNull TextView fknr, @NonNull ImageView image, @NonNull TextView sj) {
    this.rootView = rootView;
    this.dz = dz;
    this.fknr = fknr;
    this.image = image;
    this.sj = sj;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDjXcrwFkxxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDjXcrwFkxxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields the layout's own root, with layout
    // parameters based on parent.
    View root = inflater.inflate(R.layout.item_dj_xcrw_fkxx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDjXcrwFkxxBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block takes the place of nested ifs. Any null lookup breaks out with id still set
    // to that lookup's ID, and the return inside the block is reached only when all four lookups
    // succeed.
    missingId: {
      id = R.id.dz;
      TextView dz = rootView.findViewById(id);
      if (dz == null) {
        break missingId;
      }

      id = R.id.fknr;
      TextView fknr = rootView.findViewById(id);
      if (fknr == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.sj;
      TextView sj = rootView.findViewById(id);
      if (sj == null) {
        break missingId;
      }

      return new ItemDjXcrwFkxxBinding((FrameLayout) rootView, dz, fknr, image, sj);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException with the resolved name; for example, the message ends in
    // id/sj when only sj is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
