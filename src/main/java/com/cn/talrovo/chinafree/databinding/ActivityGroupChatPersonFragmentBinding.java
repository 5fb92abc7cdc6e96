/*
 * Gives typed, non-null access to the ten views of the activity_group_chat_person_fragment layout:
 * the LinearLayout root, a menu icon, a RadiusTextView, three RecyclerViews, a SmartRefreshLayout,
 * the toolbar and two texts. inflate builds the tree from the layout resource and hands it to
 * bind, and bind can also wrap a tree inflated elsewhere. bind resolves the nine child IDs one by
 * one and builds the binding only if all exist; otherwise it throws an exception naming the first
 * missing ID. An instance keeps the references and nothing else.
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

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A view binding class for the layout {@code activity_group_chat_person_fragment.xml}.
 */
public final class ActivityGroupChatPersonFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final RadiusTextView rtvQhtb;

  /**
   * These are three separate RecyclerViews, each looked up by its own ID; the binding attaches no
   * adapter or layout manager to any of them.
   */
  @NonNull
  public final RecyclerView rvCommonUse;

  @NonNull
  public final RecyclerView rvPeople;

  @NonNull
  public final RecyclerView rvUnit;

  @NonNull
  public final SmartRefreshLayout srfLayout;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final TextView tvTitleAlert;

  /**
   * The constructor is private; bind calls it only after all nine lookups have returned views, so
   * no field is ever null.
   */
  private ActivityGroupChatPersonFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMenu, @NonNull RadiusTextView rtvQhtb,
      @NonNull RecyclerView rvCommonUse, @NonNull RecyclerView rvPeople,
      @NonNull RecyclerView rvUnit, @NonNull SmartRefreshLayout srfLayout,
      @NonNull Toolbar titleToolbar, @NonNull TextView tvIndicator,
      @NonNull TextView tvTitleAlert) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.rtvQhtb = rtvQhtb;
    this.rvCommonUse = rvCommonUse;
    this.rvPeople = rvPeople;
    this.rvUnit = rvUnit;
    this.srfLayout = srfLayout;
    this.titleToolbar = titleToolbar;
    this.tvIndicator = tvIndicator;
    this.tvTitleAlert = tvTitleAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupChatPersonFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent, so the root comes back detached with its XML layout params
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupChatPersonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; when attachToParent is true the root is added here
    // instead, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_group_chat_person_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupChatPersonFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow field order and id is set before each one, so a break leaves id on the first
    // missing view. Some IDs here are camelCase, such as rvCommonUse, and they appear that way in
    // the error.
    missingId: {
      id = R.id.iv_menu;
      ImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.rtv_qhtb;
      RadiusTextView rtvQhtb = rootView.findViewById(id);
      if (rtvQhtb == null) {
        break missingId;
      }

      id = R.id.rvCommonUse;
      RecyclerView rvCommonUse = rootView.findViewById(id);
      if (rvCommonUse == null) {
        break missingId;
      }

      id = R.id.rvPeople;
      RecyclerView rvPeople = rootView.findViewById(id);
      if (rvPeople == null) {
        break missingId;
      }

      id = R.id.rvUnit;
      RecyclerView rvUnit = rootView.findViewById(id);
      if (rvUnit == null) {
        break missingId;
      }

      id = R.id.srf_layout;
      SmartRefreshLayout srfLayout = rootView.findViewById(id);
      if (srfLayout == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.tvIndicator;
      TextView tvIndicator = rootView.findViewById(id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.tv_title_alert;
      TextView tvTitleAlert = rootView.findViewById(id);
      if (tvTitleAlert == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups pass, so a root of another type
      // ends in ClassCastException rather than the missing-view error.
      return new ActivityGroupChatPersonFragmentBinding((LinearLayout) rootView, ivMenu, rtvQhtb,
          rvCommonUse, rvPeople, rvUnit, srfLayout, titleToolbar, tvIndicator, tvTitleAlert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
