/*
 * Gives typed access to the views of the fragment_examine_approve layout, whose root is an
 * EasyStatusView. bind finds a RecyclerView and a SmartRefreshLayout by id. It exposes the root
 * itself again as statusView, so statusView and getRoot return the same object. A missing child
 * raises a NullPointerException naming its id.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;
import com.obvovio.easystatelibrary.EasyStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentExamineApproveBinding implements ViewBinding {
  @NonNull
  private final EasyStatusView rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srfLayout;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final EasyStatusView statusView;

  private FragmentExamineApproveBinding(@NonNull EasyStatusView rootView,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srfLayout,
      @NonNull EasyStatusView statusView) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.srfLayout = srfLayout;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public EasyStatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamineApproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamineApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, reaches bind. The parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_examine_approve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamineApproveBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // rv_list comes from the imlibrary R class and srf_layout from wxz; either being absent ends
      // the block with its id.
      id = com.galsafen.imlibrary.R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.srf_layout;
      SmartRefreshLayout srfLayout = rootView.findViewById(id);
      if (srfLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not an EasyStatusView. This check is reached only
      // after both child lookups succeed.
      EasyStatusView statusView = (EasyStatusView) rootView;

      return new FragmentExamineApproveBinding((EasyStatusView) rootView, rvList, srfLayout,
          statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
