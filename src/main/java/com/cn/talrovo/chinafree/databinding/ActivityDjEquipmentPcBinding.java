/*
 * Binds the activity_dj_equipment_pc layout, exposing an add image, an update text view, the
 * toolbar and the list area. Both inflate overloads end in bind, which checks the required
 * children in the order add, list, title_toolbar, update and throws at the first one it cannot
 * find. The list child is not kept as a raw view. It is wrapped through
 * LayoutRefreshRecyclerBinding.bind, so callers reach its inner views through that nested binding.
 */
package com.cn.talrovo.chinafree.databinding;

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
import com.cn.talrovo.chinafree.R;

public final class ActivityDjEquipmentPcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView add;

  /**
   * Holds a nested binding rather than a view; its root is the view found under R.id.list.
   */
  @NonNull
  public final LayoutRefreshRecyclerBinding list;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final RadiusTextView update;

  private ActivityDjEquipmentPcBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView add,
      @NonNull LayoutRefreshRecyclerBinding list, @NonNull Toolbar titleToolbar,
      @NonNull RadiusTextView update) {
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

  @NonNull
  public static ActivityDjEquipmentPcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the inflated root itself, so bind gets the
    // layout's root and not the parent.
    View root = inflater.inflate(R.layout.activity_dj_equipment_pc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDjEquipmentPcBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.add;
      ImageView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.list;
      // Typed as a plain View because only its presence is checked here; its own children are
      // resolved by the nested bind call.
      View list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never gets a null root; anything it
      // throws passes out of this method unchanged.
      LayoutRefreshRecyclerBinding binding_list = LayoutRefreshRecyclerBinding.bind(list);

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

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivityDjEquipmentPcBinding((ConstraintLayout) rootView, add, binding_list,
          titleToolbar, update);
    }
    // Only the first absent view is reported: if both add and update are missing, the loop breaks
    // at add and the message names add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
