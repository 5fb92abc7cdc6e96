/*
 * Gives typed, named access to the views of the _xpopup_add_room_user layout, whose root is a
 * RelativeLayout. inflate builds the tree and passes it to bind, and bind can also wrap a tree
 * that was inflated elsewhere. bind searches the tree for eleven views whose ids come from three
 * different R classes. It constructs the object only when all of them are found, so every public
 * field of an instance is non-null.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;
import com.lxj.xpopup.widget.VerticalRecyclerView;

public final class XpopupAddRoomUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Declared as plain View, so the lookup needs no cast and accepts any widget type with this id.
   */
  @NonNull
  public final View ivView;

  /**
   * The cast in bind requires the view with this id to be a VerticalRecyclerView or a subclass;
   * any other type throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final VerticalRecyclerView recyclerView;

  @NonNull
  public final RadiusLinearLayout rrlSearch;

  @NonNull
  public final RadiusTextView rtvSure;

  @NonNull
  public final TextView tvSelectInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleInfo;

  private XpopupAddRoomUserBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull ImageView ivClear, @NonNull ImageView ivClose,
      @NonNull ImageView ivSearch, @NonNull View ivView,
      @NonNull VerticalRecyclerView recyclerView, @NonNull RadiusLinearLayout rrlSearch,
      @NonNull RadiusTextView rtvSure, @NonNull TextView tvSelectInfo, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleInfo) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivClose = ivClose;
    this.ivSearch = ivSearch;
    this.ivView = ivView;
    this.recyclerView = recyclerView;
    this.rrlSearch = rrlSearch;
    this.rtvSure = rtvSure;
    this.tvSelectInfo = tvSelectInfo;
    this.tvTitle = tvTitle;
    this.tvTitleInfo = tvTitleInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupAddRoomUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached tree: parent is null, which works only because attachToParent is
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupAddRoomUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that the returned view is the layout root, not the parent;
    // attaching happens on the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout._xpopup_add_room_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupAddRoomUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step records the id before searching; on the first null result control leaves the block
    // with id still set to that view, and all later checks are skipped. For example, if ivClose
    // and tvTitle are both absent, the error names ivClose's id.
    missingId: {
      id = com.cn.talrovo.chinafree.wxz.R.id.et_search;
      AppCompatEditText etSearch = (AppCompatEditText) rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.iv_clear;
      ImageView ivClear = (ImageView) rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      // Ids from other R classes are still searched only within this inflated tree, so the
      // matching views must be part of this layout.
      id = com.galsafen.imlibrary.R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.iv_search;
      ImageView ivSearch = (ImageView) rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_view;
      View ivView = rootView.findViewById(id);
      if (ivView == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.recyclerView;
      VerticalRecyclerView recyclerView = (VerticalRecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rrl_search;
      RadiusLinearLayout rrlSearch = (RadiusLinearLayout) rootView.findViewById(id);
      if (rrlSearch == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rtv_sure;
      RadiusTextView rtvSure = (RadiusTextView) rootView.findViewById(id);
      if (rtvSure == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_select_info;
      TextView tvSelectInfo = (TextView) rootView.findViewById(id);
      if (tvSelectInfo == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_title_info;
      TextView tvTitleInfo = (TextView) rootView.findViewById(id);
      if (tvTitleInfo == null) {
        break missingId;
      }

      // The root itself is cast, so a layout whose top view is not a RelativeLayout fails here
      // with ClassCastException after all lookups have succeeded.
      return new XpopupAddRoomUserBinding((RelativeLayout) rootView, etSearch, ivClear, ivClose,
          ivSearch, ivView, recyclerView, rrlSearch, rtvSure, tvSelectInfo, tvTitle, tvTitleInfo);
    }
    // Reached only by a break; the resource name of the failed id goes into the exception message,
    // and nothing is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
