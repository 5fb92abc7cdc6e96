/*
 * Binds the item_dj_choose_equipment_pc layout to a holder of its RadiusConstraintLayout root and
 * six text views. Both inflate overloads build the view tree and hand it to bind. bind looks up
 * each view under its ID, fails on the first one that is absent, and only then calls the private
 * constructor. Callers read the public final fields directly, and those references stay fixed
 * after construction.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.wxz.R;
import com.cn.talrovo.chinafree.wxz.widget.RadiusConstraintLayout;

public final class ItemDjChooseEquipmentPcBinding implements ViewBinding {
  @NonNull
  private final RadiusConstraintLayout rootView;

  @NonNull
  public final TextView gqsj;

  @NonNull
  public final TextView lrsj;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView view1;

  @NonNull
  public final TextView view2;

  private ItemDjChooseEquipmentPcBinding(@NonNull RadiusConstraintLayout rootView,
      @NonNull TextView gqsj, @NonNull TextView lrsj, @NonNull TextView name, @NonNull TextView num,
      @NonNull TextView view1, @NonNull TextView view2) {
    this.rootView = rootView;
    this.gqsj = gqsj;
    this.lrsj = lrsj;
    this.name = name;
    this.num = num;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RadiusConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDjChooseEquipmentPcBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout parameters and is left
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with a null parent and true,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static ItemDjChooseEquipmentPcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dj_choose_equipment_pc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDjChooseEquipmentPcBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its ID is reported.
    int id;
    missingId: {
      id = R.id.gqsj;
      TextView gqsj = rootView.findViewById(id);
      if (gqsj == null) {
        break missingId;
      }

      id = R.id.lrsj;
      TextView lrsj = rootView.findViewById(id);
      if (lrsj == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      // view1 and view2 come from the IDs view_1 and view_2. If view_1 is missing, the message
      // ends with the resource name in package:id/view_1 form.
      id = R.id.view_1;
      TextView view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      TextView view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      return new ItemDjChooseEquipmentPcBinding((RadiusConstraintLayout) rootView, gqsj, lrsj, name,
          num, view1, view2);
    }
    // getResourceName turns the last ID tried into its full resource name, so the exception names
    // exactly the view that stopped the chain. Views later in the order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
