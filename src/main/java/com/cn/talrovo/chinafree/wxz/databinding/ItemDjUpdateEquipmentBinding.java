/*
 * Binds the item_dj_update_equipment layout, whose root is a RadiusLinearLayout holding name, num
 * and unit text views. inflate creates the view tree and defers to bind. bind resolves each child
 * by ID in that order and either returns the wrapped references or throws, naming the first ID not
 * found.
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

public final class ItemDjUpdateEquipmentBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView unit;

  private ItemDjUpdateEquipmentBinding(@NonNull RadiusLinearLayout rootView, @NonNull TextView name,
      @NonNull TextView num, @NonNull TextView unit) {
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
    // The single-argument form inflates without a parent and never attaches, so the root gets no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDjUpdateEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dj_update_equipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDjUpdateEquipmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name;
      // findViewById is generic, so a view found under this ID but of another class fails with
      // ClassCastException at this assignment rather than reaching the null check.
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = rootView.findViewById(id);
      if (unit == null) {
        break missingId;
      }

      return new ItemDjUpdateEquipmentBinding((RadiusLinearLayout) rootView, name, num, unit);
    }
    // Turns the numeric ID into its package:type/entry resource name, so the message points at the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
