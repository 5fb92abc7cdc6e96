/*
 * Gives typed access to the views of the fragment_disaster_sxh layout, whose root is a
 * SwipeRefreshLayout. Both inflate overloads end in bind. bind looks up each required child by id
 * in a fixed order and builds an instance only when every one is found. The root also serves as
 * swipeLayout, so getRoot and swipeLayout return the same object. The first missing child stops
 * the lookups and raises a NullPointerException that names its id.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.R;

public final class FragmentDisasterSxhBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSortChange;

  @NonNull
  public final RadiusLinearLayout rrlSearch;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Holds the same object as rootView, because bind casts the root instead of searching for a
   * child with this id.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvSearch;

  private FragmentDisasterSxhBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView ivClear, @NonNull ImageView ivSortChange,
      @NonNull RadiusLinearLayout rrlSearch, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tvKey, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.ivClear = ivClear;
    this.ivSortChange = ivSortChange;
    this.rrlSearch = rrlSearch;
    this.rvList = rvList;
    this.swipeLayout = swipeLayout;
    this.tvKey = tvKey;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisasterSxhBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is never
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisasterSxhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root and not the parent,
    // which bind needs. The parent still supplies layout params. Attaching happens below as a
    // separate step, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_disaster_sxh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisasterSxhBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Ids come from more than one R class (wxz here, imlibrary for rv_list). Each lookup
      // searches rootView and its descendants, and a null result leaves the block with id still
      // set to that view's id.
      id = com.cn.talrovo.chinafree.wxz.R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.iv_sort_change;
      ImageView ivSortChange = rootView.findViewById(id);
      if (ivSortChange == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rrl_search;
      RadiusLinearLayout rrlSearch = rootView.findViewById(id);
      if (rrlSearch == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a SwipeRefreshLayout; no id
      // lookup is made for this view.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_key;
      TextView tvKey = rootView.findViewById(id);
      if (tvKey == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      return new FragmentDisasterSxhBinding((SwipeRefreshLayout) rootView, ivClear, ivSortChange,
          rrlSearch, rvList, swipeLayout, tvKey, tvSearch);
    }
    // Turns the numeric id into its full resource name for the message; for example, an absent
    // tv_key gives a message ending in that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
