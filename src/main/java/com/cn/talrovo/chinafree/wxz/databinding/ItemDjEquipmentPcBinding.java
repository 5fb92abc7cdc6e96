/*
 * Maps the item_dj_equipment_pc layout onto ten public view fields under a RadiusConstraintLayout
 * root. These are two RadiusTextViews, bs and bsjl, a RadiusEditText num, and plain text views for
 * the rest. Callers get an instance from either inflate overload or from bind on an existing view,
 * and all three routes meet in bind. bind checks the ten IDs in a fixed order before calling the
 * private constructor. Every field is final and set once, so a binding stays tied to the same view
 * tree for its whole life.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.wxz.R;
import com.cn.talrovo.chinafree.wxz.widget.RadiusConstraintLayout;

public final class ItemDjEquipmentPcBinding implements ViewBinding {
  @NonNull
  private final RadiusConstraintLayout rootView;

  @NonNull
  public final RadiusTextView bs;

  @NonNull
  public final RadiusTextView bsjl;

  @NonNull
  public final TextView bszs;

  @NonNull
  public final TextView gqsj;

  @NonNull
  public final TextView lrsj;

  @NonNull
  public final TextView name;

  /**
   * num is a RadiusEditText in this layout, whereas ItemDjChooseEquipmentPcBinding binds the same
   * ID as a TextView.
   */
  @NonNull
  public final RadiusEditText num;

  @NonNull
  public final TextView view1;

  @NonNull
  public final TextView view2;

  @NonNull
  public final TextView view3;

  /**
   * Parameter order matches the field order and the order of lookups in bind. A new view has to be
   * added in all three places to be stored.
   */
  private ItemDjEquipmentPcBinding(@NonNull RadiusConstraintLayout rootView,
      @NonNull RadiusTextView bs, @NonNull RadiusTextView bsjl, @NonNull TextView bszs,
      @NonNull TextView gqsj, @NonNull TextView lrsj, @NonNull TextView name,
      @NonNull RadiusEditText num, @NonNull TextView view1, @NonNull TextView view2,
      @NonNull TextView view3) {
    this.rootView = rootView;
    this.bs = bs;
    this.bsjl = bsjl;
    this.bszs = bszs;
    this.gqsj = gqsj;
    this.lrsj = lrsj;
    this.name = name;
    this.num = num;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public RadiusConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent layout parameters, and the root is not
   * attached.
   */
  @NonNull
  public static ItemDjEquipmentPcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDjEquipmentPcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dj_equipment_pc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDjEquipmentPcBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its ID is reported.
    int id;
    missingId: {
      id = R.id.bs;
      RadiusTextView bs = rootView.findViewById(id);
      if (bs == null) {
        break missingId;
      }

      id = R.id.bsjl;
      RadiusTextView bsjl = rootView.findViewById(id);
      if (bsjl == null) {
        break missingId;
      }

      id = R.id.bszs;
      TextView bszs = rootView.findViewById(id);
      if (bszs == null) {
        break missingId;
      }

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

      // The view type is taken from the layout as given. findViewById casts to RadiusEditText at
      // this assignment, so a different view type under num throws ClassCastException instead of
      // reaching the missing-view path.
      id = R.id.num;
      RadiusEditText num = rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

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

      id = R.id.view_3;
      TextView view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      return new ItemDjEquipmentPcBinding((RadiusConstraintLayout) rootView, bs, bsjl, bszs, gqsj,
          lrsj, name, num, view1, view2, view3);
    }
    // Reached only through a break, with id still set to the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
