/*
 * Binds the activity_title_fragment layout, a LinearLayout with a container frame, a search icon,
 * a toolbar and two text views, to typed fields. inflate inflates without attaching, optionally
 * adds the root to the parent, then bind resolves the five children in order. The first missing
 * child ends the lookup with a NullPointerException naming its id, so a built binding always has
 * all five views.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ActivityTitleFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvTitleChat;

  private ActivityTitleFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivSearch,
      @NonNull Toolbar titleToolbar, @NonNull TextView tvPerson,
      @NonNull TextView tvTitleChat) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivSearch = ivSearch;
    this.titleToolbar = titleToolbar;
    this.tvPerson = tvPerson;
    this.tvTitleChat = tvTitleChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityTitleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTitleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_title_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTitleFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // fl_container comes from the app's own R while the other ids come from other R classes;
      // findViewById matches only the int value.
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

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

      // The cast expects a LinearLayout root; any other root fails here with ClassCastException.
      return new ActivityTitleFragmentBinding((LinearLayout) rootView, flContainer, ivSearch,
          titleToolbar, tvPerson, tvTitleChat);
    }
    // id holds whichever lookup failed, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
