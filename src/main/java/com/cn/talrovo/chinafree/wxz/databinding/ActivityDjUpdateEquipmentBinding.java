/*
 * Binds the views of layout activity_dj_update_equipment to typed final fields. These include a
 * DjSearchView and an included list_group subtree wrapped in a LayoutRefreshRecyclerNBinding.
 * inflate builds the layout and hands its root to bind. bind checks each required id in a fixed
 * order, and either builds the binding or throws naming the first missing id. The root is a
 * LinearLayout here, unlike the ConstraintLayout roots of some sibling bindings.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.wxz.R;
import com.cn.talrovo.chinafree.wxz.widget.DjSearchView;

public final class ActivityDjUpdateEquipmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView add;

  /**
   * Nested binding for the included list subtree, built by bind from the view found at list_group.
   */
  @NonNull
  public final LayoutRefreshRecyclerNBinding listGroup;

  @NonNull
  public final DjSearchView searchGroup;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final RadiusTextView update;

  private ActivityDjUpdateEquipmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView add,
      @NonNull LayoutRefreshRecyclerNBinding listGroup, @NonNull DjSearchView searchGroup,
      @NonNull Toolbar titleToolbar, @NonNull RadiusTextView update) {
    this.rootView = rootView;
    this.add = add;
    this.listGroup = listGroup;
    this.searchGroup = searchGroup;
    this.titleToolbar = titleToolbar;
    this.update = update;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDjUpdateEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDjUpdateEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root instead of parent. A true attachToParent with a null
    // parent throws NullPointerException on the next call.
    View root = inflater.inflate(R.layout.activity_dj_update_equipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDjUpdateEquipmentBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here with id left at the failing resource. For example, a missing
    // search_group is reported as that resource, and title_toolbar and update are not looked up.
    missingId: {
      id = R.id.add;
      ImageView add = (ImageView) rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.list_group;
      View listGroup = rootView.findViewById(id);
      if (listGroup == null) {
        break missingId;
      }
      // Runs before search_group is checked, so a failure inside the nested bind propagates first.
      LayoutRefreshRecyclerNBinding binding_listGroup = LayoutRefreshRecyclerNBinding.bind(listGroup);

      id = R.id.search_group;
      // The view at search_group must be a DjSearchView or a subclass of it, or the cast throws
      // ClassCastException.
      DjSearchView searchGroup = (DjSearchView) rootView.findViewById(id);
      if (searchGroup == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      Toolbar titleToolbar = (Toolbar) rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.update;
      RadiusTextView update = (RadiusTextView) rootView.findViewById(id);
      if (update == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityDjUpdateEquipmentBinding((LinearLayout) rootView, add, binding_listGroup,
          searchGroup, titleToolbar, update);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
