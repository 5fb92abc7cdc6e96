/*
 * Binds the item_map_path layout: a LinearLayout root holding three text views. The inflate
 * overloads build the tree and pass it to bind, which finds the children in a fixed order and
 * creates the binding only when all three exist. A missing child ends in a NullPointerException
 * carrying that view's resource name.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching is a separate step that requires parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_map_path, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapPathBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception naming its ID.
    int id;
    missingId: {
      // tv_labels comes from this app's R class, while tv_length and tv_time come from the
      // imlibrary R class; findViewById matches only int values.
      id = R.id.tv_labels;
      TextView tvLabels = rootView.findViewById(id);
      if (tvLabels == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_length;
      TextView tvLength = rootView.findViewById(id);
      if (tvLength == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed, so a wrong root
      // type surfaces as ClassCastException here.
      return new ItemMapPathBinding((LinearLayout) rootView, tvLabels, tvLength, tvTime);
    }
    // id still holds the failed lookup, e.g. tv_time if the first two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
