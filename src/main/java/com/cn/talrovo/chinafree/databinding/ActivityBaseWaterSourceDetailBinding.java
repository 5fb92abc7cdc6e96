/*
 * Binds the activity_base_water_source_detail layout: a FrameLayout, two TextViews, a
 * NoClickLinearLayout, a RadiusTextView and a toolbar, all under a LinearLayout root. The inflate
 * overloads build the view tree and delegate to bind. bind requires all six children, finds them
 * by IDs taken from two library R classes, and returns a binding whose final fields point into
 * that single tree.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.widget.NoClickLinearLayout;

public final class ActivityBaseWaterSourceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flParamContainer;

  @NonNull
  public final TextView ivMenu;

  @NonNull
  public final NoClickLinearLayout llDetailContainer;

  @NonNull
  public final RadiusTextView submit;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvTitleDw;

  private ActivityBaseWaterSourceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flParamContainer, @NonNull TextView ivMenu,
      @NonNull NoClickLinearLayout llDetailContainer, @NonNull RadiusTextView submit,
      @NonNull Toolbar titleToolbar, @NonNull TextView tvTitleDw) {
    this.rootView = rootView;
    this.flParamContainer = flParamContainer;
    this.ivMenu = ivMenu;
    this.llDetailContainer = llDetailContainer;
    this.submit = submit;
    this.titleToolbar = titleToolbar;
    this.tvTitleDw = tvTitleDw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseWaterSourceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseWaterSourceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left out of the inflate call; a non-null parent only supplies layout
    // params. attachToParent true then relies on the explicit addView, so parent must not be null
    // in that case.
    View root = inflater.inflate(R.layout.activity_base_water_source_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseWaterSourceDetailBinding bind(@NonNull View rootView) {
    int id;
    // Writing the ID into id ahead of each findViewById means that, after a break, id identifies
    // the view that was not found. Only the first missing child is reported: with
    // llDetailContainer and submit both absent, the message names llDetailContainer.
    missingId: {
      id = com.cn.talrovo.chinafree.wxz.R.id.flParamContainer;
      FrameLayout flParamContainer = rootView.findViewById(id);
      if (flParamContainer == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.iv_menu;
      TextView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.llDetailContainer;
      NoClickLinearLayout llDetailContainer = rootView.findViewById(id);
      if (llDetailContainer == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.submit;
      RadiusTextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_title_dw;
      TextView tvTitleDw = rootView.findViewById(id);
      if (tvTitleDw == null) {
        break missingId;
      }

      // The binding is built only after all six lookups succeed. A root that is not a LinearLayout
      // then throws ClassCastException.
      return new ActivityBaseWaterSourceDetailBinding((LinearLayout) rootView, flParamContainer,
          ivMenu, llDetailContainer, submit, titleToolbar, tvTitleDw);
    }
    // The readable resource name, not the integer, is placed in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
