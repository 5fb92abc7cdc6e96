/*
 * Binds the activity_dj_update_equipment layout under a LinearLayout root: an add image, an
 * included list section wrapped as a nested binding, a DjSearchView, the toolbar and an update
 * button. inflate creates the views and hands them to bind. bind checks each id in turn and builds
 * the holder only when all five are present; otherwise it throws NullPointerException with the
 * missing resource's name.
 */
package com.cn.talrovo.chinafree.databinding;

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
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.ui.wxz_djj.views.DjSearchView;

public final class ActivityDjUpdateEquipmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final LayoutRefreshRecyclerBinding listGroup;

  /**
   * Unlike add and update, its id is read from another package's id constants, so the layout must
   * use that exact id for it.
   */
  @NonNull
  public final DjSearchView searchGroup;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final RadiusTextView update;

  private ActivityDjUpdateEquipmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView add,
      @NonNull LayoutRefreshRecyclerBinding listGroup, @NonNull DjSearchView searchGroup,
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
    // Attaching is done by hand after inflating, so root stays the layout's own view.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_dj_update_equipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDjUpdateEquipmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.add;
      ImageView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.list_group;
      View listGroup = rootView.findViewById(id);
      if (listGroup == null) {
        break missingId;
      }
      // Runs the nested bind as soon as the included root is found, before the search, toolbar and
      // update checks. An exception from inside the section therefore surfaces ahead of any later
      // missing view.
      LayoutRefreshRecyclerBinding binding_listGroup = LayoutRefreshRecyclerBinding.bind(listGroup);

      id = com.cn.talrovo.chinafree.wxz.R.id.search_group;
      // The assignment checks the found view's type, so a view with this id that is not a
      // DjSearchView, or a subclass of it, fails with ClassCastException here rather than as a
      // missing view.
      DjSearchView searchGroup = rootView.findViewById(id);
      if (searchGroup == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.update;
      RadiusTextView update = rootView.findViewById(id);
      if (update == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a LinearLayout.
      return new ActivityDjUpdateEquipmentBinding((LinearLayout) rootView, add, binding_listGroup,
          searchGroup, titleToolbar, update);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
