/*
 * Wraps a layout whose root is a RadiusFrameLayout and exposes its icon ImageView and name
 * TextView as final fields. Either inflate overload builds the view tree and passes it to bind.
 * bind finds both children by id and throws with the missing id's resource name if either lookup
 * fails.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusFrameLayout;
import com.cn.talrovo.chinafree.R;

public final class ItemGlEquipmentInfoBinding implements ViewBinding {
  @NonNull
  private final RadiusFrameLayout rootView;

  @NonNull
  public final ImageView equipmentIcon;

  @NonNull
  public final TextView equipmentName;

  private ItemGlEquipmentInfoBinding(@NonNull RadiusFrameLayout rootView,
      @NonNull ImageView equipmentIcon, @NonNull TextView equipmentName) {
    this.rootView = rootView;
    this.equipmentIcon = equipmentIcon;
    this.equipmentName = equipmentName;
  }

  @Override
  @NonNull
  public RadiusFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGlEquipmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGlEquipmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the flag below, which
    // requires a non-null parent when true.
    View root = inflater.inflate(R.layout.item_gl_equipment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGlEquipmentInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      // equipment_icon is checked before equipment_name, so when both are missing the icon's id is
      // reported.
      id = R.id.equipment_icon;
      ImageView equipmentIcon = rootView.findViewById(id);
      if (equipmentIcon == null) {
        break missingId;
      }

      id = R.id.equipment_name;
      TextView equipmentName = rootView.findViewById(id);
      if (equipmentName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RadiusFrameLayout; any other root throws
      // ClassCastException.
      return new ItemGlEquipmentInfoBinding((RadiusFrameLayout) rootView, equipmentIcon,
          equipmentName);
    }
    // id still holds the id that was not found, so the message names that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
