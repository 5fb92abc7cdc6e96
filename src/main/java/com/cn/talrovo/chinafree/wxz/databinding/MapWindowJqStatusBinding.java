/*
 * Binds map_window_jq_status, a FrameLayout root holding an ImageView nav and a RadiusTextView
 * status. inflate creates the tree, optionally attaches it, and passes it to bind. bind requires
 * both children and throws, naming the first one not found.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.wxz.R;

/**
 * Use the static factory methods to create instances of MapWindowJqStatusBinding
 * from a LayoutInflater or ViewGroup.
 */
public final class MapWindowJqStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView nav;

  @NonNull
  public final RadiusTextView status;

  private MapWindowJqStatusBinding(@NonNull FrameLayout rootView, @NonNull ImageView nav,
      @NonNull RadiusTextView status) {
    this.rootView = rootView;
    this.nav = nav;
    this.status = status;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapWindowJqStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapWindowJqStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_window_jq_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapWindowJqStatusBinding bind(@NonNull View rootView) {
    // id is assigned just before each break, so Java's definite-assignment rules accept its use
    // after the block: every path reaching the throw has set it.
    int id;
    missingId: {
      ImageView nav = rootView.findViewById(R.id.nav);
      if (nav == null) {
        id = R.id.nav;
        break missingId;
      }
      RadiusTextView status = rootView.findViewById(R.id.status);
      if (status == null) {
        id = R.id.status;
        break missingId;
      }
      // The FrameLayout cast runs only after both lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new MapWindowJqStatusBinding((FrameLayout) rootView, nav, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
