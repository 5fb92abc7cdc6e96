/*
 * Inflates item_dj_equipment_pc and binds its RadiusConstraintLayout root to five TextViews and
 * one RadiusEditText. The two inflate overloads lead to bind, which resolves each child by id in a
 * fixed order. It returns a holder only when all six are present, otherwise throwing with the
 * resource name of the first missing id. The num field is an editable RadiusEditText here, so
 * callers can read user input from it.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusEditText;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.wxz.widget.RadiusConstraintLayout;

public final class ItemDjEquipmentPcBinding implements ViewBinding {
  @NonNull
  private final RadiusConstraintLayout rootView;

  @NonNull
  public final TextView gqsj;

  @NonNull
  public final TextView lrsj;

  @NonNull
  public final TextView name;

  /**
   * Unlike the other fields, this is a RadiusEditText, so the layout's num view must be that class
   * or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final RadiusEditText num;

  @NonNull
  public final TextView view1;

  @NonNull
  public final TextView view2;

  private ItemDjEquipmentPcBinding(@NonNull RadiusConstraintLayout rootView,
      @NonNull TextView gqsj, @NonNull TextView lrsj, @NonNull TextView name,
      @NonNull RadiusEditText num, @NonNull TextView view1, @NonNull TextView view2) {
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
  public static ItemDjEquipmentPcBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent layout params and is not attached; the caller adds
    // getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDjEquipmentPcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the false flag defers attachment to the check below.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_dj_equipment_pc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDjEquipmentPcBinding bind(@NonNull View rootView) {
    int id;
    // Because id always holds the id of the lookup being tried, breaking out reports exactly that
    // view. For example, a missing num yields a message ending in num's resource name.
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
      // A view with id num that is a plain TextView makes this cast throw ClassCastException,
      // which escapes without the missing-view message.
      RadiusEditText num = (RadiusEditText) rootView.findViewById(id);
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

      // The root is cast to RadiusConstraintLayout only once all six children are found.
      return new ItemDjEquipmentPcBinding((RadiusConstraintLayout) rootView, gqsj, lrsj, name, num,
          view1, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
