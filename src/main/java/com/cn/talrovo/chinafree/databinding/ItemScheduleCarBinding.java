/*
 * Binds the item_schedule_car layout, whose root is a CardView holding four text views. inflate
 * hands the inflated root to bind, which resolves the text views by id and throws naming the first
 * one not found. itemRoot is the root itself, so itemRoot and getRoot() refer to the same
 * CardView.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ItemScheduleCarBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Assigned from the root view rather than found by id, so changes here affect the whole card.
   */
  @NonNull
  public final CardView itemRoot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUnit;

  private ItemScheduleCarBinding(@NonNull CardView rootView, @NonNull CardView itemRoot,
      @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvStatus,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvStatus = tvStatus;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; with attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.item_schedule_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleCarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a CardView throws
      // ClassCastException even if text views are also missing.
      CardView itemRoot = (CardView) rootView;

      // tv_name comes from imlibrary's R class and tv_status from the wxz R class, while tv_number
      // and tv_unit use the app's R class.
      id = com.galsafen.imlibrary.R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      return new ItemScheduleCarBinding((CardView) rootView, itemRoot, tvName, tvNumber, tvStatus,
          tvUnit);
    }
    // Reached only through a break, with id set to the failed lookup; for example, it holds
    // tv_unit when that is the only absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
