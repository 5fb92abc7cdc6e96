/*
 * Binds item_route_strategy, a FrameLayout root with a single RadiusTextView, strategyText.
 * inflate builds the tree and bind checks that one ID, so the missing-view path can only ever
 * report strategy_text.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.wxz.R;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the returned View is always the new
    // root, which bind needs.
    View root = inflater.inflate(R.layout.item_route_strategy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteStrategyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.strategy_text;
      RadiusTextView strategyText = rootView.findViewById(id);
      if (strategyText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new ItemRouteStrategyBinding((FrameLayout) rootView, strategyText);
    }
    // Only reached when strategy_text is absent; id still holds that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
