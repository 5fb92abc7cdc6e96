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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cn.talrovo.chinafree.R;

public final class ActivityCaseDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView base;

  @NonNull
  public final LinearLayout layoutIndicator;

  @NonNull
  public final RelativeLayout layoutIndicators;

  @NonNull
  public final RelativeLayout layoutTodo;

  @NonNull
  public final ViewPager2 rvList;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvTOdo;

  private ActivityCaseDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView base,
      @NonNull LinearLayout layoutIndicator, @NonNull RelativeLayout layoutIndicators,
      @NonNull RelativeLayout layoutTodo, @NonNull ViewPager2 rvList,
      @NonNull Toolbar titleToolbar, @NonNull TextView tvTOdo) {
    this.rootView = rootView;
    this.base = base;
    this.layoutIndicator = layoutIndicator;
    this.layoutIndicators = layoutIndicators;
    this.layoutTodo = layoutTodo;
    this.rvList = rvList;
    this.titleToolbar = titleToolbar;
    this.tvTOdo = tvTOdo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object that bind was given, exposed with its LinearLayout type.
    return rootView;
  }

  @NonNull
  public static ActivityCaseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose: the root itself, not the parent, must come back so that
    // bind can search beneath it. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_case_details, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaseDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step first stores the id, so that a null result leaves id pointing at the view that
      // was missing. Ids from the app's own R and from other modules' R classes are looked up the
      // same way.
      id = R.id.base;
      TextView base = rootView.findViewById(id);
      if (base == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.layout_indicator;
      LinearLayout layoutIndicator = rootView.findViewById(id);
      if (layoutIndicator == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.layout_indicators;
      RelativeLayout layoutIndicators = rootView.findViewById(id);
      if (layoutIndicators == null) {
        break missingId;
      }

      id = R.id.layoutTodo;
      RelativeLayout layoutTodo = rootView.findViewById(id);
      if (layoutTodo == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rvList;
      // A view with this id that is not a ViewPager2 does not take the missing-id path. It fails
      // with ClassCastException at this assignment instead.
      ViewPager2 rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.tvTOdo;
      TextView tvTOdo = rootView.findViewById(id);
      if (tvTOdo == null) {
        break missingId;
      }

      // Reached only when all seven lookups return non-null. The cast then requires the root to be
      // a LinearLayout.
      return new ActivityCaseDetailsBinding((LinearLayout) rootView, base, layoutIndicator,
          layoutIndicators, layoutTodo, rvList, titleToolbar, tvTOdo);
    }
    // Example: with base, both indicator layouts and layoutTodo present but rvList absent, id
    // holds rvList and the exception names it. Views later in the order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
