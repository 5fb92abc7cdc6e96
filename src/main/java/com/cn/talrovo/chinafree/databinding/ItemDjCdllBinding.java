/*
 * Binds the item_dj_cdll layout, holding its RadiusConstraintLayout root and two TextViews found
 * by the IDs name and status. Both inflate overloads lead into bind, which checks name before
 * status, so if both are missing only name is reported.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.wxz.widget.RadiusConstraintLayout;

public final class ItemDjCdllBinding implements ViewBinding {
  @NonNull
  private final RadiusConstraintLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView status;

  private ItemDjCdllBinding(@NonNull RadiusConstraintLayout rootView, @NonNull TextView name,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.name = name;
    this.status = status;
  }

  @Override
  @NonNull
  public RadiusConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDjCdllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDjCdllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; the view is attached below, and that step needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dj_cdll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDjCdllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // Reached only once name has been found, so a failure here always leaves id set to
      // R.id.status.
      id = R.id.status;
      TextView status = (TextView) rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      // The root is cast after both lookups, so a root of another type throws ClassCastException
      // only when both IDs are present.
      return new ItemDjCdllBinding((RadiusConstraintLayout) rootView, name, status);
    }
    // Turns the failed ID back into its full resource name, so the message reads as the missing ID
    // followed by a name ending in id/name or id/status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
