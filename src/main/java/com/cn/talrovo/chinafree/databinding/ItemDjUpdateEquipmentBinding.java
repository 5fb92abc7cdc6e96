/*
 * Inflates item_dj_update_equipment and binds its RadiusLinearLayout root to the TextViews name,
 * num and unit. Both inflate overloads lead to bind. bind resolves the three ids in that order and
 * throws a NullPointerException naming the first one it cannot find, so a returned holder has all
 * fields set.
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

public final class ItemDjUpdateEquipmentBinding implements ViewBinding {
  /**
   * Typed as RadiusLinearLayout, which bind's final cast requires the layout's root to be.
   */
  @NonNull
  private final RadiusLinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView unit;

  private ItemDjUpdateEquipmentBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull TextView name, @NonNull TextView num, @NonNull TextView unit) {
    this.rootView = rootView;
    this.name = name;
    this.num = num;
    this.unit = unit;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDjUpdateEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent layout params are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDjUpdateEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and attachment comes only from the flag below; a true
    // flag with a null parent throws.
    View root = inflater.inflate(R.layout.item_dj_update_equipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDjUpdateEquipmentBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, a missing unit with name and num present yields a
    // message ending in unit's resource name.
    missingId: {
      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = (TextView) rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = (TextView) rootView.findViewById(id);
      if (unit == null) {
        break missingId;
      }

      // The root cast comes after the three children are found, so a wrong root type throws
      // ClassCastException only then.
      return new ItemDjUpdateEquipmentBinding((RadiusLinearLayout) rootView, name, num, unit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
