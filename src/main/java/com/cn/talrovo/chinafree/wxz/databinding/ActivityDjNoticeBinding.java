/*
 * Inflates or binds a ConstraintLayout-rooted layout holding a RecyclerView, a SwipeRefreshLayout,
 * a Toolbar and an included search layout that is wrapped in LayoutDjSearchBinding. The inflate
 * overloads create the hierarchy unattached, optionally add it to a parent, and pass it to bind.
 * bind resolves list, refreshLayout, search_group and title_toolbar in that order and throws on
 * the first absent id. Otherwise it returns an immutable holder.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.wxz.R;

public final class ActivityDjNoticeBinding implements ViewBinding {
  /**
   * getRoot returns this. The value comes from casting the bound view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * A nested binding, not a view. Its own fields give access to the search layout's children.
   */
  @NonNull
  public final LayoutDjSearchBinding searchGroup;

  @NonNull
  public final Toolbar titleToolbar;

  /**
   * Private. bind calls it only after every lookup and the nested bind have succeeded.
   */
  private ActivityDjNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull LayoutDjSearchBinding searchGroup,
      @NonNull Toolbar titleToolbar) {
    this.rootView = rootView;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.searchGroup = searchGroup;
    this.titleToolbar = titleToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDjNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDjNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root instead of the parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.activity_dj_notice, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDjNoticeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.list;
      // A view with this id that is not a RecyclerView throws ClassCastException here rather than
      // being reported as missing.
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_group;
      // Looked up as a plain View because only its presence is checked here. Its children are
      // resolved by the nested binding.
      View searchGroup = rootView.findViewById(id);
      if (searchGroup == null) {
        break missingId;
      }
      // Hands the included root to LayoutDjSearchBinding.bind, which resolves that layout's own
      // children. It runs before title_toolbar is checked.
      LayoutDjSearchBinding binding_searchGroup = LayoutDjSearchBinding.bind(searchGroup);

      id = R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityDjNoticeBinding((ConstraintLayout) rootView, list, refreshLayout,
          binding_searchGroup, titleToolbar);
    }
    // For example, if search_group is absent, id is R.id.search_group and the message ends with
    // "…:id/search_group". title_toolbar is never checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
