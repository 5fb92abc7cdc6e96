/*
 * Binds the new-duty layout: a toolbar holding a title, an edit icon and edit text, a ViewPager2
 * and a bottom navigation bar. bind tries the six ids in field order and throws a
 * NullPointerException naming the first absent view. Otherwise it builds the binding through the
 * private constructor, the only way one is made. Both inflate overloads end in bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cn.talrovo.chinafree.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityNewDutyBinding implements ViewBinding {
  /**
   * Must be a LinearLayout; bind casts the root to it after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomBar;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ViewPager2 mainContainer;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTitle;

  private ActivityNewDutyBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bottomBar, @NonNull ImageView ivEdit,
      @NonNull ViewPager2 mainContainer, @NonNull Toolbar titleToolbar, @NonNull TextView tvEdit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.ivEdit = ivEdit;
    this.mainContainer = mainContainer;
    this.titleToolbar = titleToolbar;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewDutyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent with no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewDutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so the layout root, not the parent, is returned and
    // bound; the parent only shapes LayoutParams.
    View root = inflater.inflate(R.layout.activity_new_duty, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewDutyBinding bind(@NonNull View rootView) {
    int id;
    // Every null result breaks to the error path below with id still set to the failed lookup.
    missingId: {
      id = com.cn.talrovo.chinafree.wxz.R.id.bottom_bar;
      // findViewById matches the root itself as well as its descendants. The assignment casts to
      // the field's type and throws ClassCastException on a mismatch.
      BottomNavigationView bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.main_container;
      ViewPager2 mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityNewDutyBinding((LinearLayout) rootView, bottomBar, ivEdit, mainContainer,
          titleToolbar, tvEdit, tvTitle);
    }
    // Example: with tv_edit missing, the first four lookups pass, id holds tv_edit's id, and the
    // message ends with id/tv_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
