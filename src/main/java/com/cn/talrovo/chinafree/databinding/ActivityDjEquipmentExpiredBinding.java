/*
 * Wraps the inflated activity_dj_equipment_expired layout so callers reach its RecyclerView and
 * toolbar through typed final fields instead of repeated lookups. Both inflate overloads end in
 * bind, which can also be called directly on a tree that is already inflated. bind checks each
 * required child by ID and either returns a filled instance or throws, so an instance never holds
 * a null view.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ActivityDjEquipmentExpiredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Toolbar titleToolbar;

  private ActivityDjEquipmentExpiredBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView list, @NonNull Toolbar titleToolbar) {
    this.rootView = rootView;
    this.list = list;
    this.titleToolbar = titleToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDjEquipmentExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDjEquipmentExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, which is
    // what bind needs; any attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_dj_equipment_expired, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null even though it
      // is marked @Nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDjEquipmentExpiredBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding exactly the
    // ID that was not found.
    missingId: {
      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // This ID comes from the imlibrary module's R class, not this app's, so the layout must
      // carry that library's title_toolbar ID.
      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActivityDjEquipmentExpiredBinding((LinearLayout) rootView, list, titleToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
