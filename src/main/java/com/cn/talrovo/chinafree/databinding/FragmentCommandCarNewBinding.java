/*
 * Binds the fragment_command_car_new layout: a RelativeLayout root with layout_list, rv_list,
 * stv_submit, swipeLayout and tv_change as required descendants. inflate produces the tree and
 * delegates to bind, which resolves every ID in that order and builds the binding only when all
 * five are present. Unlike the fragment_command_car binding, it has a SwipeRefreshLayout and no
 * layout_map.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.cn.talrovo.chinafree.R;
import com.vincent.abcl.library_core.widget.radius.RadiusTextView;

public final class FragmentCommandCarNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutList;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SuperButton stvSubmit;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final RadiusTextView tvChange;

  private FragmentCommandCarNewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutList, @NonNull RecyclerView rvList,
      @NonNull SuperButton stvSubmit, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull RadiusTextView tvChange) {
    this.rootView = rootView;
    this.layoutList = layoutList;
    this.rvList = rvList;
    this.stvSubmit = stvSubmit;
    this.swipeLayout = swipeLayout;
    this.tvChange = tvChange;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommandCarNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommandCarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching returns the new root and still sizes it by
    // parent's layout params; addView then attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_command_car_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommandCarNewBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches the root and its descendants, so swipeLayout may sit anywhere under
    // the root; the first lookup returning null breaks out with id naming it, e.g. a missing
    // R.id.swipeLayout leaves tv_change unchecked.
    missingId: {
      id = R.id.layout_list;
      LinearLayout layoutList = rootView.findViewById(id);
      if (layoutList == null) {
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

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tv_change;
      RadiusTextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      // Every argument here has already been checked non-null, which is what lets all the fields
      // be marked NonNull.
      return new FragmentCommandCarNewBinding((RelativeLayout) rootView, layoutList, rvList,
          stvSubmit, swipeLayout, tvChange);
    }
    // The message is built from the resource entry name of id, giving text ending in
    // id/swipeLayout for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
