/*
 * Holds typed references to the views of the activity_case_sample layout: a RecyclerView, the
 * toolbar and five text views, under a LinearLayout root. The one-argument inflate delegates to
 * the three-argument inflate. That overload inflates the layout, attaches it only on request, and
 * passes the root to bind. bind searches for the seven children in a fixed order and either
 * returns a binding with all fields filled or throws, naming the first id that was not found. The
 * fields are public and final, so they stay bound to the same views for the binding's lifetime.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ActivityCaseSampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvDept;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ActivityCaseSampleBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvInfo,
      @NonNull Toolbar titleToolbar, @NonNull TextView tvDept, @NonNull TextView tvDetail,
      @NonNull TextView tvInfo, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.rvInfo = rvInfo;
    this.titleToolbar = titleToolbar;
    this.tvDept = tvDept;
    this.tvDetail = tvDetail;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same LinearLayout instance that bind was called with.
    return rootView;
  }

  @NonNull
  public static ActivityCaseSampleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaseSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the returned view. This matters
    // because bind must search beneath that root, not beneath the parent.
    View root = inflater.inflate(R.layout.activity_case_sample, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent here throws before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaseSampleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before searching, so a break leaves id naming exactly the view
      // that was missing.
      id = com.cn.talrovo.chinafree.wxz.R.id.rvInfo;
      RecyclerView rvInfo = rootView.findViewById(id);
      if (rvInfo == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_dept;
      TextView tvDept = rootView.findViewById(id);
      if (tvDept == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_time;
      // A view found under this id that is not a TextView fails with ClassCastException here, not
      // with the missing-view message.
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed. The root must be a LinearLayout, or the cast
      // throws.
      return new ActivityCaseSampleBinding((LinearLayout) rootView, rvInfo, titleToolbar, tvDept,
          tvDetail, tvInfo, tvName, tvTime);
    }
    // Example: if rvInfo and title_toolbar are found but tv_dept is missing, id holds tv_dept, and
    // the message ends with its package:id/tv_dept name. The remaining four ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
