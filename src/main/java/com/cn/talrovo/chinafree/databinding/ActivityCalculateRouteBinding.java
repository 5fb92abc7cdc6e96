/*
 * Binds the activity_calculate_route layout, a FrameLayout root with a single required FrameLayout
 * child. inflate builds the tree and passes it to bind, which finds that child or throws.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ActivityCalculateRouteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentC;

  private ActivityCalculateRouteBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentC) {
    this.rootView = rootView;
    this.fragmentC = fragmentC;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalculateRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalculateRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_calculate_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalculateRouteBinding bind(@NonNull View rootView) {
    // With only one required child, no labeled block is used: a missing fragment_c throws at once,
    // and the message carries its resource name.
    int id = R.id.fragment_c;
    FrameLayout fragmentC = rootView.findViewById(id);
    if (fragmentC == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must itself be a FrameLayout, or this cast throws ClassCastException.
    return new ActivityCalculateRouteBinding((FrameLayout) rootView, fragmentC);
  }
}
