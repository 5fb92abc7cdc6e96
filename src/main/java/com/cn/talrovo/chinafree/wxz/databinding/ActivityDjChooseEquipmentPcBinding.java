/*
 * Binds the activity_dj_choose_equipment_pc layout: a ConstraintLayout root with a toolbar, a
 * RadiusTextView and an included sub-layout whose binding is nested as the list field. bind
 * resolves the include by ID, delegates its inner lookups to LayoutRefreshRecyclerNBinding.bind,
 * then finds the remaining two views.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.wxz.R;

public final class ActivityDjChooseEquipmentPcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the other fields, this holds a nested binding rather than a view; its own fields give
   * access to the included layout's children.
   */
  @NonNull
  public final LayoutRefreshRecyclerNBinding list;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final RadiusTextView update;

  private ActivityDjChooseEquipmentPcBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutRefreshRecyclerNBinding list, @NonNull Toolbar titleToolbar,
      @NonNull RadiusTextView update) {
    this.rootView = rootView;
    this.list = list;
    this.titleToolbar = titleToolbar;
    this.update = update;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDjChooseEquipmentPcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDjChooseEquipmentPcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dj_choose_equipment_pc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDjChooseEquipmentPcBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list;
      // Fetched as a plain View because the ID marks the included layout's root, whose concrete
      // type the nested binding handles.
      View list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }
      // The nested bind runs before the toolbar and update lookups, and nothing here catches what
      // it throws, so failures inside the included layout do not go through the missing-ID path
      // below.
      LayoutRefreshRecyclerNBinding binding_list = LayoutRefreshRecyclerNBinding.bind(list);

      id = R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.update;
      RadiusTextView update = rootView.findViewById(id);
      if (update == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new ActivityDjChooseEquipmentPcBinding((ConstraintLayout) rootView, binding_list,
          titleToolbar, update);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
