/*
 * Gives typed access to the item_dj_equipment_bsjl layout: a RadiusLinearLayout root with four
 * text views and a RecyclerView named fj. inflate builds the tree and passes it to bind. bind
 * finds the five views by ID in declaration order and creates the binding only when all of them
 * exist. The binding sets no adapter or layout manager on fj.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.wxz.R;

public final class ItemDjEquipmentBsjlBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout rootView;

  @NonNull
  public final TextView bssj;

  @NonNull
  public final TextView bssl;

  @NonNull
  public final TextView bsyy;

  /**
   * findViewById casts to RecyclerView at the assignment in bind, so a view of another type under
   * R.id.fj throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final RecyclerView fj;

  @NonNull
  public final TextView zblx;

  private ItemDjEquipmentBsjlBinding(@NonNull RadiusLinearLayout rootView, @NonNull TextView bssj,
      @NonNull TextView bssl, @NonNull TextView bsyy, @NonNull RecyclerView fj,
      @NonNull TextView zblx) {
    this.rootView = rootView;
    this.bssj = bssj;
    this.bssl = bssl;
    this.bsyy = bsyy;
    this.fj = fj;
    this.zblx = zblx;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDjEquipmentBsjlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with a null parent and true,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static ItemDjEquipmentBsjlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dj_equipment_bsjl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDjEquipmentBsjlBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its ID is reported.
    int id;
    missingId: {
      id = R.id.bssj;
      TextView bssj = rootView.findViewById(id);
      if (bssj == null) {
        break missingId;
      }

      id = R.id.bssl;
      TextView bssl = rootView.findViewById(id);
      if (bssl == null) {
        break missingId;
      }

      id = R.id.bsyy;
      TextView bsyy = rootView.findViewById(id);
      if (bsyy == null) {
        break missingId;
      }

      // fj is checked fourth. If both fj and zblx are missing, only fj is named in the exception.
      id = R.id.fj;
      RecyclerView fj = rootView.findViewById(id);
      if (fj == null) {
        break missingId;
      }

      id = R.id.zblx;
      TextView zblx = rootView.findViewById(id);
      if (zblx == null) {
        break missingId;
      }

      // The root must be a RadiusLinearLayout for this cast to succeed.
      return new ItemDjEquipmentBsjlBinding((RadiusLinearLayout) rootView, bssj, bssl, bsyy, fj,
          zblx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
