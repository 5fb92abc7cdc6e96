/*
 * Binds the item_expired_equipment layout, a LinearLayout whose children include a FrameLayout
 * named content and text views jjgq, status, type and zs. inflate passes the inflated root to
 * bind, which resolves the five by ID in that order. bind builds one binding holding them with the
 * root, and the first ID not found is named in the thrown exception.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.wxz.R;

public final class ItemExpiredEquipmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView jjgq;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView zs;

  private ItemExpiredEquipmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout content, @NonNull TextView jjgq, @NonNull TextView status,
      @NonNull TextView type, @NonNull TextView zs) {
    this.rootView = rootView;
    this.content = content;
    this.jjgq = jjgq;
    this.status = status;
    this.type = type;
    this.zs = zs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpiredEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpiredEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives layout parameters based on parent while still
    // returning the layout's root for bind.
    View root = inflater.inflate(R.layout.item_expired_equipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpiredEquipmentBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which ID is reported when several are missing: content is
    // checked first and zs last.
    missingId: {
      id = R.id.content;
      // content is typed as FrameLayout, so a view with this ID must be a FrameLayout or the
      // assignment throws ClassCastException.
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.jjgq;
      TextView jjgq = rootView.findViewById(id);
      if (jjgq == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      id = R.id.zs;
      TextView zs = rootView.findViewById(id);
      if (zs == null) {
        break missingId;
      }

      return new ItemExpiredEquipmentBinding((LinearLayout) rootView, content, jjgq, status, type,
          zs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
