/*
 * Wraps the item_dj_equipment_bs_fj layout, a RadiusFrameLayout root holding an ImageView, and
 * exposes both through public fields. Only the icon is looked up by ID. The root itself also
 * serves as rlFile, so bind can fail only on a missing icon.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusFrameLayout;
import com.cn.talrovo.chinafree.wxz.R;

public final class ItemDjEquipmentBsFjBinding implements ViewBinding {
  @NonNull
  private final RadiusFrameLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * rlFile is the same object as rootView, so changes made through it affect the view returned by
   * getRoot.
   */
  @NonNull
  public final RadiusFrameLayout rlFile;

  private ItemDjEquipmentBsFjBinding(@NonNull RadiusFrameLayout rootView, @NonNull ImageView icon,
      @NonNull RadiusFrameLayout rlFile) {
    this.rootView = rootView;
    this.icon = icon;
    this.rlFile = rlFile;
  }

  @Override
  @NonNull
  public RadiusFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDjEquipmentBsFjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDjEquipmentBsFjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dj_equipment_bs_fj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDjEquipmentBsFjBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its ID is reported.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // No lookup is done here: the root is reused as it is, so the block has a single break
      // point, the icon.
      RadiusFrameLayout rlFile = (RadiusFrameLayout) rootView;

      return new ItemDjEquipmentBsFjBinding((RadiusFrameLayout) rootView, icon, rlFile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
