/*
 * Wraps the item_route_strategy layout, a FrameLayout root with one RadiusTextView, strategyText,
 * that bind finds by id.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemRouteStrategyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadiusTextView strategyText;

  private ItemRouteStrategyBinding(@NonNull FrameLayout rootView,
      @NonNull RadiusTextView strategyText) {
    this.rootView = rootView;
    this.strategyText = strategyText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_route_strategy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteStrategyBinding bind(@NonNull View rootView) {
    // With only one child there is no labelled block; a missing view throws directly from the
    // check below.
    int id = R.id.strategy_text;
    RadiusTextView strategyText = rootView.findViewById(id);
    if (strategyText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast comes after the lookup, so a root that is not a FrameLayout but contains
    // strategy_text throws ClassCastException.
    return new ItemRouteStrategyBinding((FrameLayout) rootView, strategyText);
  }
}
