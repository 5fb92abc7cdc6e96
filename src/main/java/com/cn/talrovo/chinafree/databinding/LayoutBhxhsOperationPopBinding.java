/*
 * Holds references to four TextViews in a pop-up layout whose root must be a LinearLayout. The
 * inflate overloads build the view tree and pass it to bind. bind looks up each TextView by its
 * snake_case ID and either returns a binding or throws, naming the first ID that is missing.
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

public final class LayoutBhxhsOperationPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBs;

  @NonNull
  public final TextView tvDs;

  @NonNull
  public final TextView tvDx;

  @NonNull
  public final TextView tvSbjhq;

  /**
   * Private, so bind is the only way to create an instance; it stores the views it is given.
   */
  private LayoutBhxhsOperationPopBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBs,
      @NonNull TextView tvDs, @NonNull TextView tvDx, @NonNull TextView tvSbjhq) {
    this.rootView = rootView;
    this.tvBs = tvBs;
    this.tvDs = tvDs;
    this.tvDx = tvDx;
    this.tvSbjhq = tvSbjhq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBhxhsOperationPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBhxhsOperationPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the addView below does the attaching, so root is
    // this layout's root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bhxhs_operation_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBhxhsOperationPopBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in the order tv_bs, tv_ds, tv_dx, tv_sbjhq. If two of them are absent, only the
    // earlier one in this order is reported.
    missingId: {
      id = R.id.tv_bs;
      TextView tvBs = rootView.findViewById(id);
      if (tvBs == null) {
        break missingId;
      }

      id = R.id.tv_ds;
      TextView tvDs = rootView.findViewById(id);
      if (tvDs == null) {
        break missingId;
      }

      id = R.id.tv_dx;
      TextView tvDx = rootView.findViewById(id);
      if (tvDx == null) {
        break missingId;
      }

      id = R.id.tv_sbjhq;
      TextView tvSbjhq = rootView.findViewById(id);
      if (tvSbjhq == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout, so binding a tree with another root type fails here with
      // ClassCastException.
      return new LayoutBhxhsOperationPopBinding((LinearLayout) rootView, tvBs, tvDs, tvDx,
          tvSbjhq);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
