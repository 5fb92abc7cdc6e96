/*
 * Binds the item_expired_equipment_head layout, a RadiusLinearLayout root with four TextView
 * children, to typed public fields. inflate builds the tree and calls bind. bind resolves
 * shuliang, title, zhuangtai and zs in that order and throws NullPointerException naming the first
 * one it cannot find.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.R;

public final class ItemExpiredEquipmentHeadBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout rootView;

  @NonNull
  public final TextView shuliang;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView zhuangtai;

  @NonNull
  public final TextView zs;

  private ItemExpiredEquipmentHeadBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull TextView shuliang, @NonNull TextView title, @NonNull TextView zhuangtai,
      @NonNull TextView zs) {
    this.rootView = rootView;
    this.shuliang = shuliang;
    this.title = title;
    this.zhuangtai = zhuangtai;
    this.zs = zs;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpiredEquipmentHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpiredEquipmentHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. When attachToParent is true, addView is called
    // on it, so it must not be null.
    View root = inflater.inflate(R.layout.item_expired_equipment_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpiredEquipmentHeadBinding bind(@NonNull View rootView) {
    // id tracks the ID of the current lookup, so a break out of the labelled block leaves it
    // naming the missing view.
    int id;
    missingId: {
      // All four IDs come from this package's R class. zs is the same R.id.zs entry that
      // ItemExpiredEquipmentBinding looks up in its own layout.
      id = R.id.shuliang;
      TextView shuliang = (TextView) rootView.findViewById(id);
      if (shuliang == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.zhuangtai;
      TextView zhuangtai = (TextView) rootView.findViewById(id);
      if (zhuangtai == null) {
        break missingId;
      }

      id = R.id.zs;
      TextView zs = (TextView) rootView.findViewById(id);
      if (zs == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RadiusLinearLayout.
      return new ItemExpiredEquipmentHeadBinding((RadiusLinearLayout) rootView, shuliang, title,
          zhuangtai, zs);
    }
    // Example: if zhuangtai is absent, shuliang and title resolve first, then id holds zhuangtai's
    // ID, and getResourceName turns it into the package:id/zhuangtai form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
