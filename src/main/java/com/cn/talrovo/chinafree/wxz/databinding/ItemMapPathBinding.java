/*
 * Gives typed access to the three text views of the item_map_path layout, which sit under a
 * LinearLayout root. Both inflate overloads lead into bind. bind finds tv_labels, tv_length and
 * tv_time in that order and fails with a NullPointerException that names the first one absent.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.wxz.R;

public final class ItemMapPathBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLabels;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvTime;

  private ItemMapPathBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLabels,
      @NonNull TextView tvLength, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvLabels = tvLabels;
    this.tvLength = tvLength;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapPathBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that root is the LinearLayout itself; if true were passed
    // here, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.item_map_path, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapPathBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Only the first missing view is reported. With tv_labels present and tv_length absent, the
    // tv_time lookup never runs.
    missingId: {
      id = R.id.tv_labels;
      TextView tvLabels = rootView.findViewById(id);
      if (tvLabels == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = rootView.findViewById(id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ItemMapPathBinding((LinearLayout) rootView, tvLabels, tvLength, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
