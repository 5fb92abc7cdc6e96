/*
 * Gives typed access to the activity_calculate_route layout. inflate builds the view tree and
 * passes it to bind, which looks up the single required child, fragment_c, and wraps it with the
 * root. The root is cast to FrameLayout, so the layout's top element must be one.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.wxz.R;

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
    // Inflates with attachToParent false and adds the view by hand, so bind always gets the layout
    // root; with attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_calculate_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalculateRouteBinding bind(@NonNull View rootView) {
    int id = R.id.fragment_c;
    FrameLayout fragmentC = rootView.findViewById(id);
    // A missing child becomes a NullPointerException naming the resource.
    if (fragmentC == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityCalculateRouteBinding((FrameLayout) rootView, fragmentC);
  }
}
