/*
 * Binds the children of dialog_config_layout: a RecyclerView, two TextViews and a SuperButton
 * under a LinearLayout root. inflate hands the new root to bind. bind finds each child by id in
 * order and returns a complete binding, or throws naming the first missing id.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.cn.talrovo.chinafree.R;

public final class DialogConfigLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCar;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final SuperButton tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private DialogConfigLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvCar,
      @NonNull TextView tvCurrent, @NonNull SuperButton tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvCar = rvCar;
    this.tvCurrent = tvCurrent;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root given to bind, for use as the dialog's content view.
    return rootView;
  }

  @NonNull
  public static DialogConfigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only. A true attachToParent needs a non-null parent, since
   * addView is called on it directly.
   */
  @NonNull
  public static DialogConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_config_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfigLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Lookups run in the order rvCar, tvCurrent, tvSubmit, tvTitle. The id of the first one that
    // returns null is left in id.
    missingId: {
      id = com.cn.talrovo.chinafree.wxz.R.id.rv_car;
      RecyclerView rvCar = rootView.findViewById(id);
      if (rvCar == null) {
        break missingId;
      }

      // This id and tv_title's come from a separate R class. The constant must equal the id set in
      // the inflated layout, or the lookup fails.
      id = com.galsafen.imlibrary.R.id.tv_current;
      TextView tvCurrent = rootView.findViewById(id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_submit;
      SuperButton tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs after every lookup. A root that is not a LinearLayout throws
      // ClassCastException here instead.
      return new DialogConfigLayoutBinding((LinearLayout) rootView, rvCar, tvCurrent, tvSubmit,
          tvTitle);
    }
    // Turns the int id into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
