/*
 * Wraps a FrameLayout-rooted layout with a single RadiusTextView, textView, from an external view
 * library. inflate creates the tree, and bind looks up textView. A holder exists only when that
 * view is found; otherwise bind throws a NullPointerException whose message carries the resource
 * name of the missing ID.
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

public final class ViewMarkerWindowTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadiusTextView textView;

  private ViewMarkerWindowTextBinding(@NonNull FrameLayout rootView,
      @NonNull RadiusTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMarkerWindowTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMarkerWindowTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_marker_window_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMarkerWindowTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_view;
      // findViewById is generic, so the result is assigned as RadiusTextView with no visible cast.
      // A view with this ID of another type fails with ClassCastException at this assignment.
      RadiusTextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new ViewMarkerWindowTextBinding((FrameLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
