/*
 * Binds the activity_dj_notice layout to a list, a refresh container, a toolbar and a nested
 * binding for the search area. inflate passes the inflated root to bind. bind checks four ids in
 * order and throws a NullPointerException naming the first one absent.
 */
package com.cn.talrovo.chinafree.databinding;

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

import com.cn.talrovo.chinafree.R;

public final class ActivityDjNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final LayoutDjSearchBinding searchGroup;

  @NonNull
  public final Toolbar titleToolbar;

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
    // parent only supplies layout params here; attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dj_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDjNoticeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // This id and search_group below come from another module's R class, but both views must be
      // found beneath rootView.
      id = com.cn.talrovo.chinafree.wxz.R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.search_group;
      // Found as a plain View and handed to LayoutDjSearchBinding.bind, so its inner views are
      // reached through searchGroup. That nested bind runs before title_toolbar is looked up, so
      // any exception it throws surfaces first.
      View searchGroup = rootView.findViewById(id);
      if (searchGroup == null) {
        break missingId;
      }
      LayoutDjSearchBinding binding_searchGroup = LayoutDjSearchBinding.bind(searchGroup);

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      return new ActivityDjNoticeBinding((ConstraintLayout) rootView, list, refreshLayout,
          binding_searchGroup, titleToolbar);
    }
    // Example: if list, refreshLayout and search_group are found but the toolbar is not, id holds
    // the title_toolbar id and the message ends with its qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
