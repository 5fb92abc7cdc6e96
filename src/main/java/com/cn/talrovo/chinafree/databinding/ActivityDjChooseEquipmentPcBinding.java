/*
 * Binds the activity_dj_choose_equipment_pc layout, whose root must be a ConstraintLayout, to
 * typed fields. Both inflate overloads end in bind. bind looks up the list container, the toolbar
 * and the update button in that order, and wraps the list container in a
 * LayoutRefreshRecyclerBinding. If any lookup fails, it throws with the name of the first missing
 * id.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ActivityDjChooseEquipmentPcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding object that LayoutRefreshRecyclerBinding.bind returns for the view with id
   * list, not that view itself.
   */
  @NonNull
  public final LayoutRefreshRecyclerBinding list;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final RadiusTextView update;

  private ActivityDjChooseEquipmentPcBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutRefreshRecyclerBinding list, @NonNull Toolbar titleToolbar,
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
    // Inflates detached so the return value is this layout's root, then adds it to parent only
    // when asked; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_dj_choose_equipment_pc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDjChooseEquipmentPcBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.list;
      // Fetched as a plain View because it is only checked for presence here before being handed
      // to the nested binding.
      View list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }
      // Reached only after list is found, so a missing list is reported by R.id.list before the
      // nested bind ever runs.
      LayoutRefreshRecyclerBinding binding_list = LayoutRefreshRecyclerBinding.bind(list);

      // The toolbar id comes from com.galsafen.imlibrary.R rather than this package's R.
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

      return new ActivityDjChooseEquipmentPcBinding((ConstraintLayout) rootView, binding_list,
          titleToolbar, update);
    }
    // Example: a layout that has list and title_toolbar but no update leaves id at R.id.update, so
    // the message names update.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
