/*
 * Holds typed references to the six named child views of the item_ld_lq layout, whose root is a
 * FrameLayout. Callers either inflate the layout through one of the two inflate overloads or pass
 * an already inflated view to bind. Both routes end in bind, which looks each child up by id and
 * builds the instance. The fields are final and set once, so an instance stays tied to the one
 * view tree it was built from.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusFrameLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.wxz.R;

public final class ItemLdLqBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadiusTextView delete;

  @NonNull
  public final TextView dwdz;

  @NonNull
  public final TextView dwmc;

  @NonNull
  public final RadiusTextView edit;

  @NonNull
  public final RadiusFrameLayout group;

  @NonNull
  public final TextView name;

  private ItemLdLqBinding(@NonNull FrameLayout rootView, @NonNull RadiusTextView delete,
      @NonNull TextView dwdz, @NonNull TextView dwmc, @NonNull RadiusTextView edit,
      @NonNull RadiusFrameLayout group, @NonNull TextView name) {
    this.rootView = rootView;
    this.delete = delete;
    this.dwdz = dwdz;
    this.dwmc = dwmc;
    this.edit = edit;
    this.group = group;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLdLqBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params on the root element of item_ld_lq are not applied, and the
    // view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLdLqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the return value the item's own root rather than
    // the parent, which is what bind needs. Attaching, when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.item_ld_lq, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this fails with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLdLqBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order. If delete and dwdz are found but dwmc is not, id still holds
    // R.id.dwmc when the block is left, so dwmc is the name reported.
    missingId: {
      id = R.id.delete;
      RadiusTextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.dwdz;
      TextView dwdz = rootView.findViewById(id);
      if (dwdz == null) {
        break missingId;
      }

      id = R.id.dwmc;
      TextView dwmc = rootView.findViewById(id);
      if (dwmc == null) {
        break missingId;
      }

      id = R.id.edit;
      RadiusTextView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.group;
      RadiusFrameLayout group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even when every child
      // was found.
      return new ItemLdLqBinding((FrameLayout) rootView, delete, dwdz, dwmc, edit, group, name);
    }
    // getResourceName gives the package:type/entry form, and it throws Resources.NotFoundException
    // if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
