/*
 * Binds the item_expired_equipment_head layout, a RadiusLinearLayout with text views shuliang,
 * title, zhuangtai and zs. inflate hands the inflated root to bind, which finds the four by ID in
 * that order. bind returns them with the root in one final object, or throws naming the first ID
 * that is absent.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.wxz.R;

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
    // Inflated against parent but not attached, so the returned view is the header root, which
    // bind needs. addView below attaches it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_expired_equipment_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpiredEquipmentHeadBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it pointing at the failed view. For example,
    // if shuliang and title are found but zhuangtai is not, the message names zhuangtai and zs is
    // never checked.
    missingId: {
      id = R.id.shuliang;
      TextView shuliang = rootView.findViewById(id);
      if (shuliang == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.zhuangtai;
      TextView zhuangtai = rootView.findViewById(id);
      if (zhuangtai == null) {
        break missingId;
      }

      id = R.id.zs;
      TextView zs = rootView.findViewById(id);
      if (zs == null) {
        break missingId;
      }

      return new ItemExpiredEquipmentHeadBinding((RadiusLinearLayout) rootView, shuliang, title,
          zhuangtai, zs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
