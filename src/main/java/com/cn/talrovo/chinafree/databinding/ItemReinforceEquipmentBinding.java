/*
 * Binds item_reinforce_equipment, a LinearLayout root holding three text views. The inflate
 * overloads build the tree and call bind. bind looks up number, remark and type, in that order,
 * using ids from the com.cn.talrovo.chinafree.wxz R class. The first missing view ends the search
 * with a NullPointerException naming its resource. When all three are found, the root is cast and
 * passed with them to the private constructor.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ItemReinforceEquipmentBinding implements ViewBinding {
  /**
   * The same object that bind received, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEquipmentNumber;

  @NonNull
  public final TextView tvEquipmentRemark;

  @NonNull
  public final TextView tvEquipmentType;

  private ItemReinforceEquipmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEquipmentNumber, @NonNull TextView tvEquipmentRemark,
      @NonNull TextView tvEquipmentType) {
    this.rootView = rootView;
    this.tvEquipmentNumber = tvEquipmentNumber;
    this.tvEquipmentRemark = tvEquipmentRemark;
    this.tvEquipmentType = tvEquipmentType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReinforceEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReinforceEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_reinforce_equipment, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the first missing id is reported, so a layout lacking both remark and type names only
   * remark.
   */
  @NonNull
  public static ItemReinforceEquipmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = com.cn.talrovo.chinafree.wxz.R.id.tv_equipment_number;
      TextView tvEquipmentNumber = rootView.findViewById(id);
      if (tvEquipmentNumber == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_equipment_remark;
      TextView tvEquipmentRemark = rootView.findViewById(id);
      if (tvEquipmentRemark == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_equipment_type;
      TextView tvEquipmentType = rootView.findViewById(id);
      if (tvEquipmentType == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a wrong root type fails with
      // ClassCastException.
      return new ItemReinforceEquipmentBinding((LinearLayout) rootView, tvEquipmentNumber,
          tvEquipmentRemark, tvEquipmentType);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
