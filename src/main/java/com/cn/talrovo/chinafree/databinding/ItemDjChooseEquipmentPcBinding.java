/*
 * Inflates item_dj_choose_equipment_pc and hands back typed references to its
 * RadiusConstraintLayout root and six TextViews. Both inflate overloads end in bind, which looks
 * up each child by id in a fixed order. It builds the holder only when every lookup succeeds, and
 * otherwise throws with the name of the first id that came back null. An instance holds nothing
 * but these final view references, so it stays tied to the one view tree it was bound from.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.wxz.widget.RadiusConstraintLayout;

public final class ItemDjChooseEquipmentPcBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which can return it typed as RadiusConstraintLayout
   * because bind casts the root to that type.
   */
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
    // A null parent gives the root no layout params from a parent. The false flag keeps the other
    // overload from calling addView on that null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDjChooseEquipmentPcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView below lets the parent supply layout params while the
    // flag alone decides attachment. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_dj_choose_equipment_pc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDjChooseEquipmentPcBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id that failed. For
    // example, if gqsj is found but lrsj is null, the message ends with lrsj's resource name, in
    // the form package:id/lrsj.
    missingId: {
      id = R.id.gqsj;
      TextView gqsj = (TextView) rootView.findViewById(id);
      if (gqsj == null) {
        break missingId;
      }

      id = R.id.lrsj;
      TextView lrsj = (TextView) rootView.findViewById(id);
      if (lrsj == null) {
        break missingId;
      }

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

      id = R.id.view_1;
      TextView view1 = (TextView) rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      TextView view2 = (TextView) rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The root is cast only after all six children are found. A root of another type throws
      // ClassCastException instead of the missing-view error.
      return new ItemDjChooseEquipmentPcBinding((RadiusConstraintLayout) rootView, gqsj, lrsj, name,
          num, view1, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
