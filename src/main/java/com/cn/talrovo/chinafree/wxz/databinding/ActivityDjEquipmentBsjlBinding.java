/*
 * Binds the activity_dj_equipment_bsjl layout, whose LinearLayout root holds a toolbar and an
 * included layout bound through LayoutRefreshRecyclerNBinding. bind finds the list_group view,
 * hands it to that class's own bind, then finds the toolbar. A missing id stops the lookup and is
 * reported by resource name.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.wxz.R;

public final class ActivityDjEquipmentBsjlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding rather than a view. Its root is the view found under list_group, and
   * the included layout's children are reached through it.
   */
  @NonNull
  public final LayoutRefreshRecyclerNBinding listGroup;

  @NonNull
  public final Toolbar titleToolbar;

  private ActivityDjEquipmentBsjlBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutRefreshRecyclerNBinding listGroup, @NonNull Toolbar titleToolbar) {
    this.rootView = rootView;
    this.listGroup = listGroup;
    this.titleToolbar = titleToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDjEquipmentBsjlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. The root is added to it only after
   * inflating, so bind always receives the inflated root.
   */
  @NonNull
  public static ActivityDjEquipmentBsjlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dj_equipment_bsjl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDjEquipmentBsjlBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.list_group;
      View listGroup = rootView.findViewById(id);
      if (listGroup == null) {
        break missingId;
      }
      // The nested bind runs before the toolbar lookup. Any failure inside the included layout is
      // therefore thrown from there first, even if title_toolbar is missing as well.
      LayoutRefreshRecyclerNBinding binding_listGroup = LayoutRefreshRecyclerNBinding.bind(listGroup);

      id = R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      return new ActivityDjEquipmentBsjlBinding((LinearLayout) rootView, binding_listGroup,
          titleToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
