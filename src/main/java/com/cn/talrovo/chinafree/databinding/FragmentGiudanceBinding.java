/*
 * Gives typed access to the views of the fragment_giudance layout, whose root is a LinearLayout.
 * inflate creates the tree and passes its root to bind. bind resolves an edit text, a search row,
 * a list, a refresh layout, a toolbar and three text views by id. The root itself is exposed again
 * as llLayout. The first missing view raises a NullPointerException naming its id.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vincent.abcl.library_core.widget.radius.RadiusEditText;

public final class FragmentGiudanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusEditText etKey;

  /**
   * Same object as rootView; bind obtains it by casting the root, not through an id lookup.
   */
  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final RelativeLayout rlRearch;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srfLayout;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvTitleChat;

  @NonNull
  public final RadiusTextView tvTypeName;

  /**
   * Reached only from bind once every lookup is non-null; the constructor then stores each
   * reference unchanged.
   */
  private FragmentGiudanceBinding(@NonNull LinearLayout rootView, @NonNull RadiusEditText etKey,
      @NonNull LinearLayout llLayout, @NonNull RelativeLayout rlRearch,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srfLayout,
      @NonNull Toolbar titleToolbar, @NonNull TextView tvPerson, @NonNull TextView tvTitleChat,
      @NonNull RadiusTextView tvTypeName) {
    this.rootView = rootView;
    this.etKey = etKey;
    this.llLayout = llLayout;
    this.rlRearch = rlRearch;
    this.rvList = rvList;
    this.srfLayout = srfLayout;
    this.titleToolbar = titleToolbar;
    this.tvPerson = tvPerson;
    this.tvTitleChat = tvTitleChat;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiudanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiudanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root reaches bind; the parent only supplies layout
    // params. When attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_giudance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiudanceBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // The et_key view is typed as RadiusEditText from library_core. A view of another type at
      // this id fails the implicit cast with ClassCastException.
      id = com.cn.talrovo.chinafree.wxz.R.id.et_key;
      RadiusEditText etKey = rootView.findViewById(id);
      if (etKey == null) {
        break missingId;
      }

      // The cast runs after the et_key check and before the other lookups. A root missing et_key
      // is reported as a missing view, while a root with et_key that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout llLayout = (LinearLayout) rootView;

      id = com.cn.talrovo.chinafree.wxz.R.id.rl_rearch;
      RelativeLayout rlRearch = rootView.findViewById(id);
      if (rlRearch == null) {
        break missingId;
      }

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

      // title_toolbar and rv_list come from the imlibrary R class, while the text views and
      // refresh layout use ids from wxz.
      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_person;
      TextView tvPerson = rootView.findViewById(id);
      if (tvPerson == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_title_chat;
      TextView tvTitleChat = rootView.findViewById(id);
      if (tvTitleChat == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_type_name;
      RadiusTextView tvTypeName = rootView.findViewById(id);
      if (tvTypeName == null) {
        break missingId;
      }

      // The root is cast again here for rootView. That cast always succeeds, because the same cast
      // for llLayout has already passed.
      return new FragmentGiudanceBinding((LinearLayout) rootView, etKey, llLayout, rlRearch, rvList,
          srfLayout, titleToolbar, tvPerson, tvTitleChat, tvTypeName);
    }
    // id still holds the failed lookup, and its resource name completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
