/*
 * Binds a layout rooted at a RelativeLayout that holds a RadiusTextView, a RecyclerView and a
 * SwipeRefreshLayout. Both inflate overloads inflate the layout and then call bind. bind resolves
 * the three children by ID and fails fast if any is absent, so every instance holds non-null views
 * from a single tree.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class FragmentWaterSoucreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadiusTextView rtvSubmitAdd;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srfLayout1;

  private FragmentWaterSoucreBinding(@NonNull RelativeLayout rootView,
      @NonNull RadiusTextView rtvSubmitAdd, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout srfLayout1) {
    this.rootView = rootView;
    this.rtvSubmitAdd = rtvSubmitAdd;
    this.rvList = rvList;
    this.srfLayout1 = srfLayout1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaterSoucreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaterSoucreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_water_soucre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaterSoucreBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run rtv_submit_add, rvList, srf_layout1; the first null leaves the block with id
    // still set to that view's ID.
    missingId: {
      id = com.cn.talrovo.chinafree.wxz.R.id.rtv_submit_add;
      RadiusTextView rtvSubmitAdd = rootView.findViewById(id);
      if (rtvSubmitAdd == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.srf_layout1;
      SwipeRefreshLayout srfLayout1 = rootView.findViewById(id);
      if (srfLayout1 == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not the RelativeLayout root of this layout.
      return new FragmentWaterSoucreBinding((RelativeLayout) rootView, rtvSubmitAdd, rvList,
          srfLayout1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
