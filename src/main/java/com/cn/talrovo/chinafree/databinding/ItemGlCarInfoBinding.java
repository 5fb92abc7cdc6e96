/*
 * Wraps a layout rooted in a ConstraintLayout and exposes its five TextViews and three ImageViews
 * as final fields. inflate produces the view tree, attaches it to the parent only when asked, and
 * delegates to bind. bind looks up each child through the app's own R ids in a fixed order and
 * builds the instance only when all eight are present. Otherwise it throws with the missing id's
 * resource name, so callers never see a partly bound instance.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ItemGlCarInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView carChange;

  @NonNull
  public final TextView carDelete;

  @NonNull
  public final ImageView carIcon;

  @NonNull
  public final TextView carNum;

  @NonNull
  public final TextView carSize;

  @NonNull
  public final ImageView carSizeIcon;

  @NonNull
  public final TextView carType;

  @NonNull
  public final ImageView carTypeIcon;

  private ItemGlCarInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView carChange,
      @NonNull TextView carDelete, @NonNull ImageView carIcon, @NonNull TextView carNum,
      @NonNull TextView carSize, @NonNull ImageView carSizeIcon, @NonNull TextView carType,
      @NonNull ImageView carTypeIcon) {
    this.rootView = rootView;
    this.carChange = carChange;
    this.carDelete = carDelete;
    this.carIcon = carIcon;
    this.carNum = carNum;
    this.carSize = carSize;
    this.carSizeIcon = carSizeIcon;
    this.carType = carType;
    this.carTypeIcon = carTypeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGlCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGlCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params for the root, while attachment is decided by the flag
    // below; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gl_car_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGlCarInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      // Resource names are snake_case and map to camelCase fields, e.g. car_size_icon is held in
      // carSizeIcon.
      id = R.id.car_change;
      TextView carChange = rootView.findViewById(id);
      if (carChange == null) {
        break missingId;
      }

      id = R.id.car_delete;
      TextView carDelete = rootView.findViewById(id);
      if (carDelete == null) {
        break missingId;
      }

      id = R.id.car_icon;
      ImageView carIcon = rootView.findViewById(id);
      if (carIcon == null) {
        break missingId;
      }

      id = R.id.car_num;
      TextView carNum = rootView.findViewById(id);
      if (carNum == null) {
        break missingId;
      }

      id = R.id.car_size;
      TextView carSize = rootView.findViewById(id);
      if (carSize == null) {
        break missingId;
      }

      id = R.id.car_size_icon;
      ImageView carSizeIcon = rootView.findViewById(id);
      if (carSizeIcon == null) {
        break missingId;
      }

      id = R.id.car_type;
      TextView carType = rootView.findViewById(id);
      if (carType == null) {
        break missingId;
      }

      // car_type_icon is the last lookup, so its absence is reported only if every other child was
      // found.
      id = R.id.car_type_icon;
      ImageView carTypeIcon = rootView.findViewById(id);
      if (carTypeIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemGlCarInfoBinding((ConstraintLayout) rootView, carChange, carDelete, carIcon,
          carNum, carSize, carSizeIcon, carType, carTypeIcon);
    }
    // getResourceName gives the failed id in package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
