/*
 * Binds the target-selection popup layout, a RelativeLayout root with a close icon, a RecyclerView
 * list and back, select and title TextViews, to typed final fields. Either inflate overload
 * creates the layout and calls bind, which looks up the five children by id in declaration order
 * and constructs the binding only when every one is present. A missing child stops binding with a
 * NullPointerException naming its id.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class XpopupSelectTargetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView popupIvClose;

  @NonNull
  public final RecyclerView popupRvList;

  @NonNull
  public final TextView popupTvBack;

  @NonNull
  public final TextView popupTvSelect;

  @NonNull
  public final TextView popupTvTitle;

  private XpopupSelectTargetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView popupIvClose, @NonNull RecyclerView popupRvList,
      @NonNull TextView popupTvBack, @NonNull TextView popupTvSelect,
      @NonNull TextView popupTvTitle) {
    this.rootView = rootView;
    this.popupIvClose = popupIvClose;
    this.popupRvList = popupRvList;
    this.popupTvBack = popupTvBack;
    this.popupTvSelect = popupTvSelect;
    this.popupTvTitle = popupTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupSelectTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, so the root has no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupSelectTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done after inflation, not by the inflater, so bind always receives the
    // layout's own root; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout._xpopup_select_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupSelectTargetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the exception below reports.
    int id;
    missingId: {
      // Every id in this binding comes from the same wxz R class, yet findViewById searches the
      // whole subtree below rootView, so it can match a view at any depth.
      id = com.cn.talrovo.chinafree.wxz.R.id.popup_iv_close;
      ImageView popupIvClose = rootView.findViewById(id);
      if (popupIvClose == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.popup_rv_list;
      // The view with this id must be a RecyclerView or a subclass; a different type throws
      // ClassCastException on assignment.
      RecyclerView popupRvList = rootView.findViewById(id);
      if (popupRvList == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.popup_tv_back;
      TextView popupTvBack = rootView.findViewById(id);
      if (popupTvBack == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.popup_tv_select;
      TextView popupTvSelect = rootView.findViewById(id);
      if (popupTvSelect == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.popup_tv_title;
      TextView popupTvTitle = rootView.findViewById(id);
      if (popupTvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so the binding never holds a null view.
      return new XpopupSelectTargetBinding((RelativeLayout) rootView, popupIvClose, popupRvList,
          popupTvBack, popupTvSelect, popupTvTitle);
    }
    // Only the first missing view is reported, because the break leaves the block as soon as a
    // lookup returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
