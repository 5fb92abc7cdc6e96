/*
 * Binds the activity_dj_equipment_pc layout, whose root is a ConstraintLayout. bind looks up add,
 * the list view, title_toolbar and update in that order. The list view is wrapped by
 * LayoutRefreshRecyclerNBinding.bind rather than stored directly. A missing id stops the lookup
 * and is reported by resource name in a NullPointerException; getRoot and the public final fields
 * only return what bind found.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.wxz.R;

public final class ActivityDjEquipmentPcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView add;

  /**
   * Holds a nested binding whose root is the view with id list, not the view itself.
   */
  @NonNull
  public final LayoutRefreshRecyclerNBinding list;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final RadiusTextView update;

  private ActivityDjEquipmentPcBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView add, @NonNull LayoutRefreshRecyclerNBinding list,
      @NonNull Toolbar titleToolbar, @NonNull RadiusTextView update) {
    this.rootView = rootView;
    this.add = add;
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
  public static ActivityDjEquipmentPcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since it is used to add the root after
   * inflating.
   */
  @NonNull
  public static ActivityDjEquipmentPcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dj_equipment_pc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDjEquipmentPcBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.add;
      ImageView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.list;
      View list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }
      // The nested binding is built before title_toolbar and update are checked. A failure inside
      // the included layout therefore surfaces first, even when those ids are missing too.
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

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ActivityDjEquipmentPcBinding((ConstraintLayout) rootView, add, binding_list,
          titleToolbar, update);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
