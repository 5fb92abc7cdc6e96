/*
 * Binds the item_layout_duty layout, exposing its RadiusRelativeLayout root, a SuperTextView and
 * three text views. Inflation passes the tree to bind, which checks the four children in order and
 * throws a NullPointerException naming the first missing one. As in the other RadiusRelativeLayout
 * bindings, the root is held in both a private field, returned by getRoot, and the public rootView
 * field, and both point at one object.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.cn.talrovo.chinafree.R;

public final class ItemLayoutDutyBinding implements ViewBinding {
  @NonNull
  private final RadiusRelativeLayout rootLayout;

  /**
   * Same instance as rootLayout; bind passes the one cast root into both fields.
   */
  @NonNull
  public final RadiusRelativeLayout rootView;

  @NonNull
  public final SuperTextView stvItem;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGw;

  @NonNull
  public final TextView tvName;

  private ItemLayoutDutyBinding(@NonNull RadiusRelativeLayout rootLayout,
      @NonNull RadiusRelativeLayout rootView, @NonNull SuperTextView stvItem,
      @NonNull TextView tvContent, @NonNull TextView tvGw, @NonNull TextView tvName) {
    this.rootLayout = rootLayout;
    this.rootView = rootView;
    this.stvItem = stvItem;
    this.tvContent = tvContent;
    this.tvGw = tvGw;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RadiusRelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemLayoutDutyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutDutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation with parent used for layout parameters; the attach below calls addView,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_layout_duty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutDutyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception naming its ID.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // before the missing-view check.
      RadiusRelativeLayout rootLayout = (RadiusRelativeLayout) rootView;

      id = R.id.stv_item;
      SuperTextView stvItem = rootView.findViewById(id);
      if (stvItem == null) {
        break missingId;
      }

      // tv_content and tv_name come from the imlibrary R class, stv_item and tv_gw from this app's
      // R; lookups compare only int IDs.
      id = com.galsafen.imlibrary.R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_gw;
      TextView tvGw = rootView.findViewById(id);
      if (tvGw == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // rootLayout and the cast root are the same object, so the two root fields cannot differ.
      return new ItemLayoutDutyBinding((RadiusRelativeLayout) rootView, rootLayout, stvItem,
          tvContent, tvGw, tvName);
    }
    // id still names the failed lookup, e.g. tv_gw if stv_item and tv_content were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
