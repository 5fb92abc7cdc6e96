/*
 * Binds the item_expired_equipment layout, a LinearLayout root holding a FrameLayout and four
 * TextViews, to typed public fields. inflate builds the tree and passes the root to bind. bind
 * resolves the five children by ID in order and throws NullPointerException naming the first one
 * missing, so a returned binding always has every field set.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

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
    // Inflation uses the parent only for layout params. The add is done separately below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_expired_equipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpiredEquipmentBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID here, which is what lets the code after the labelled block
    // report the view that failed.
    int id;
    missingId: {
      id = R.id.content;
      FrameLayout content = (FrameLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.jjgq;
      TextView jjgq = (TextView) rootView.findViewById(id);
      if (jjgq == null) {
        break missingId;
      }

      // status is the only ID in this method that comes from the wxz R class; the other four come
      // from this package's R.
      id = com.cn.talrovo.chinafree.wxz.R.id.status;
      TextView status = (TextView) rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = (TextView) rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      id = R.id.zs;
      TextView zs = (TextView) rootView.findViewById(id);
      if (zs == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top-level view is not a
      // LinearLayout.
      return new ItemExpiredEquipmentBinding((LinearLayout) rootView, content, jjgq, status, type,
          zs);
    }
    // Example: with content, jjgq and status present but type missing, id holds type's ID. The
    // message then ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
