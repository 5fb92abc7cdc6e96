/*
 * Binds the fragment_command_car layout: a RelativeLayout root holding a LinearLayout
 * (layout_list), a FrameLayout (layout_map), a RecyclerView, a SuperButton and a RadiusTextView.
 * inflate creates the view tree and hands it to bind, which resolves all five IDs and returns an
 * instance only when every one exists. Fields never change after construction, so one binding
 * stays tied to one inflated tree.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.cn.talrovo.chinafree.R;
import com.vincent.abcl.library_core.widget.radius.RadiusTextView;

public final class FragmentCommandCarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutList;

  @NonNull
  public final FrameLayout layoutMap;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SuperButton stvSubmit;

  @NonNull
  public final RadiusTextView tvChange;

  private FragmentCommandCarBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutList, @NonNull FrameLayout layoutMap,
      @NonNull RecyclerView rvList, @NonNull SuperButton stvSubmit,
      @NonNull RadiusTextView tvChange) {
    this.rootView = rootView;
    this.layoutList = layoutList;
    this.layoutMap = layoutMap;
    this.rvList = rvList;
    this.stvSubmit = stvSubmit;
    this.tvChange = tvChange;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommandCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommandCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to compute the root's layout params; attachToParent is honoured
    // separately through addView, which throws NullPointerException if parent is null at that
    // point.
    View root = inflater.inflate(R.layout.fragment_command_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommandCarBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id still set to that view's ID; for example, if
    // layout_map is absent, the lookups for rv_list, stv_submit and tv_change are skipped.
    missingId: {
      id = R.id.layout_list;
      LinearLayout layoutList = rootView.findViewById(id);
      if (layoutList == null) {
        break missingId;
      }

      id = R.id.layout_map;
      FrameLayout layoutMap = rootView.findViewById(id);
      if (layoutMap == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.stv_submit;
      SuperButton stvSubmit = rootView.findViewById(id);
      if (stvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_change;
      RadiusTextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with ClassCastException rather than the missing-view error.
      return new FragmentCommandCarBinding((RelativeLayout) rootView, layoutList, layoutMap,
          rvList, stvSubmit, tvChange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
