/*
 * Binds a tree inflated from R.layout.activity_yu_an_list, rooted at a LinearLayout, to typed
 * fields for a Toolbar, a TextView, two ImageViews, a SmartRefreshLayout and a RecyclerView. The
 * inflate overloads create the tree from that layout and call bind, and bind can also wrap a tree
 * inflated elsewhere. The ids are split between the imlibrary R class (iv_add, rv_list,
 * title_toolbar) and the wxz R class (iv_menu, srf_layout, tv_title_dw). bind checks them in
 * alternating order and throws on the first one not found under the root.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityYuAnListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivMenu;

  /**
   * bind only finds and casts the RecyclerView. No adapter or layout manager is set here, so
   * callers configure it.
   */
  @NonNull
  public final RecyclerView rvList;

  /**
   * This SmartRefreshLayout is only referenced. Refresh and load behaviour is left to the caller.
   */
  @NonNull
  public final SmartRefreshLayout srfLayout;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvTitleDw;

  private ActivityYuAnListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivMenu, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srfLayout, @NonNull Toolbar titleToolbar,
      @NonNull TextView tvTitleDw) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivMenu = ivMenu;
    this.rvList = rvList;
    this.srfLayout = srfLayout;
    this.titleToolbar = titleToolbar;
    this.tvTitleDw = tvTitleDw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYuAnListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the returned root has no parent LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYuAnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the inflated root is returned rather than parent.
    // attachToParent true needs a non-null parent, and the view stays attached even if bind later
    // throws.
    View root = inflater.inflate(R.layout.activity_yu_an_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYuAnListBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id holding the id just tried. For example, if srf_layout is
    // missing, title_toolbar and tv_title_dw are never looked up, and the message names
    // srf_layout.
    missingId: {
      id = com.galsafen.imlibrary.R.id.iv_add;
      ImageView ivAdd = (ImageView) rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.iv_menu;
      ImageView ivMenu = (ImageView) rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.srf_layout;
      SmartRefreshLayout srfLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (srfLayout == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = (Toolbar) rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_title_dw;
      TextView tvTitleDw = (TextView) rootView.findViewById(id);
      if (tvTitleDw == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six children are found, so a root of
      // another type fails with ClassCastException.
      return new ActivityYuAnListBinding((LinearLayout) rootView, ivAdd, ivMenu, rvList, srfLayout,
          titleToolbar, tvTitleDw);
    }
    // getResourceName maps the id back to its package:type/entry name for the exception text. It
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
