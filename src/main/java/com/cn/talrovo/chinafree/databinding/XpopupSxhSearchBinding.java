/*
 * Gives typed access to the ten views of the _xpopup_sxh_search layout: close and search images, a
 * view under iv_view, a search edit field inside a rounded layout, a submit button, two
 * SuperTextView rows, a reset text and a title. Both inflate overloads inflate the layout and hand
 * the root to bind. bind resolves the ten ids in order and throws, naming the first one absent, or
 * returns a binding whose final fields are all non-null. Only bind calls the private constructor.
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
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.cn.talrovo.chinafree.R;

public final class XpopupSxhSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Plain View type, so any widget placed under iv_view satisfies the lookup.
   */
  @NonNull
  public final View ivView;

  /**
   * Field for entered text. Reading or listening to it is up to the caller, since nothing here
   * attaches listeners.
   */
  @NonNull
  public final RadiusEditText retSearch;

  /**
   * Typed as the rounded container around the search field, and looked up separately from
   * retSearch even if retSearch sits inside it.
   */
  @NonNull
  public final RadiusRelativeLayout rrlSearch;

  @NonNull
  public final SuperButton sbtnSubmit;

  @NonNull
  public final SuperTextView stvTeamStation;

  @NonNull
  public final SuperTextView stvType;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTitle;

  private XpopupSxhSearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivSearch, @NonNull View ivView, @NonNull RadiusEditText retSearch,
      @NonNull RadiusRelativeLayout rrlSearch, @NonNull SuperButton sbtnSubmit,
      @NonNull SuperTextView stvTeamStation, @NonNull SuperTextView stvType,
      @NonNull TextView tvReset, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivSearch = ivSearch;
    this.ivView = ivView;
    this.retSearch = retSearch;
    this.rrlSearch = rrlSearch;
    this.sbtnSubmit = sbtnSubmit;
    this.stvTeamStation = stvTeamStation;
    this.stvType = stvType;
    this.tvReset = tvReset;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupSxhSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupSxhSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so a given parent only shapes the root's layout
    // params. The manual addView below does the attaching and throws a NullPointerException if
    // parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout._xpopup_sxh_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupSxhSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With ten lookups, the order matters for diagnosis: only the first missing id is reported. If
    // tv_reset and tv_title are both absent, the message names tv_reset.
    missingId: {
      id = com.galsafen.imlibrary.R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // Ids are drawn from three R classes. Only iv_view comes from this package's own R.
      id = com.cn.talrovo.chinafree.wxz.R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_view;
      View ivView = rootView.findViewById(id);
      if (ivView == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.ret_search;
      RadiusEditText retSearch = rootView.findViewById(id);
      if (retSearch == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rrl_search;
      RadiusRelativeLayout rrlSearch = rootView.findViewById(id);
      if (rrlSearch == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.sbtn_submit;
      SuperButton sbtnSubmit = rootView.findViewById(id);
      if (sbtnSubmit == null) {
        break missingId;
      }

      // The two SuperTextView rows, stv_team_station and stv_type, are distinct ids and are
      // checked one after the other.
      id = com.cn.talrovo.chinafree.wxz.R.id.stv_team_station;
      SuperTextView stvTeamStation = rootView.findViewById(id);
      if (stvTeamStation == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_type;
      SuperTextView stvType = rootView.findViewById(id);
      if (stvType == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all ten views exist. The cast to RelativeLayout may still throw a
      // ClassCastException if the root is another type.
      return new XpopupSxhSearchBinding((RelativeLayout) rootView, ivClose, ivSearch, ivView,
          retSearch, rrlSearch, sbtnSubmit, stvTeamStation, stvType, tvReset, tvTitle);
    }
    // getResourceName turns the id into package:type/name form, so the exception text names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
