/*
 * Binds the item_pad_add_zb_local_zb layout, a LinearLayout root holding one ImageView and two
 * TextViews, to typed public fields. Inflation and binding share one path. inflate creates the
 * view tree detached, adds it to the parent if asked, then hands it to bind. bind checks sub, zblx
 * and zbsl in that order.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.wxz.R;

public final class ItemPadAddZbLocalZbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView sub;

  @NonNull
  public final TextView zblx;

  @NonNull
  public final TextView zbsl;

  private ItemPadAddZbLocalZbBinding(@NonNull LinearLayout rootView, @NonNull ImageView sub,
      @NonNull TextView zblx, @NonNull TextView zbsl) {
    this.rootView = rootView;
    this.sub = sub;
    this.zblx = zblx;
    this.zbsl = zbsl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPadAddZbLocalZbBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPadAddZbLocalZbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This false does not depend on attachToParent; it keeps root pointing at the inflated item
    // instead of at parent.
    View root = inflater.inflate(R.layout.item_pad_add_zb_local_zb, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, even though it is marked Nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPadAddZbLocalZbBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // findViewById also matches the root itself and returns a single view per id, so when ids are
    // duplicated only one of the views is bound.
    missingId: {
      id = R.id.sub;
      ImageView sub = rootView.findViewById(id);
      if (sub == null) {
        break missingId;
      }

      id = R.id.zblx;
      TextView zblx = rootView.findViewById(id);
      if (zblx == null) {
        break missingId;
      }

      id = R.id.zbsl;
      TextView zbsl = rootView.findViewById(id);
      if (zbsl == null) {
        break missingId;
      }

      return new ItemPadAddZbLocalZbBinding((LinearLayout) rootView, sub, zblx, zbsl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so a caller that wants to catch a missing view
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
