/*
 * Binds the add-choose item layout, a LinearLayout with three TextViews, to final fields. Either
 * inflate overload ends in bind, which finds chooseValue, isMust and title in that order. If one
 * is missing, bind fails and names that ID instead of returning a partial object.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

/**
 * A view binding class for the layout {@link com.cn.talrovo.chinafree.R.layout#item_add_choose}.
 */
public final class ItemAddChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chooseValue;

  @NonNull
  public final TextView isMust;

  @NonNull
  public final TextView title;

  private ItemAddChooseBinding(@NonNull LinearLayout rootView, @NonNull TextView chooseValue,
      @NonNull TextView isMust, @NonNull TextView title) {
    this.rootView = rootView;
    this.chooseValue = chooseValue;
    this.isMust = isMust;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and its layout params are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_choose, parent, false);
    // When attaching, parent must not be null; the view is added here rather than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddChooseBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is then reported.
    int id;
    // If choose_value is missing the block exits at once, so a layout lacking both choose_value
    // and title reports only choose_value.
    missingId: {
      id = R.id.choose_value;
      TextView chooseValue = rootView.findViewById(id);
      if (chooseValue == null) {
        break missingId;
      }

      id = R.id.is_must;
      TextView isMust = rootView.findViewById(id);
      if (isMust == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a LinearLayout.
      return new ItemAddChooseBinding((LinearLayout) rootView, chooseValue, isMust, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
