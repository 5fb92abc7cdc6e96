/*
 * Holds typed references to a layout rooted in a DragRelativeLayout, with one RelativeLayout
 * content area and two DragChildRelativeLayout children. inflate builds the view tree and hands
 * its root to bind. bind checks the three children in turn and casts the root before it constructs
 * the holder. A missing child ends in a NullPointerException that names its id.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.widget.DragChildRelativeLayout;
import com.cn.talrovo.chinafree.widget.DragRelativeLayout;

/**
 * A view binding class for the layout file R.layout.layout_float_view.
 */
@SuppressWarnings("unused")
public final class LayoutFloatViewBinding implements ViewBinding {
  @NonNull
  private final DragRelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final DragChildRelativeLayout rlGiveAnEncore;

  @NonNull
  public final DragChildRelativeLayout rlReturnTempTeam;

  private LayoutFloatViewBinding(@NonNull DragRelativeLayout rootView,
      @NonNull RelativeLayout rlContent, @NonNull DragChildRelativeLayout rlGiveAnEncore,
      @NonNull DragChildRelativeLayout rlReturnTempTeam) {
    this.rootView = rootView;
    this.rlContent = rlContent;
    this.rlGiveAnEncore = rlGiveAnEncore;
    this.rlReturnTempTeam = rlReturnTempTeam;
  }

  @Override
  @NonNull
  public DragRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters and is not attached here. When
    // attachToParent is true, the view is added by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_float_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // These ids come from the app's own R class. findViewById searches the root and all its
      // descendants, so a child may sit at any depth.
      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_give_an_encore;
      DragChildRelativeLayout rlGiveAnEncore = rootView.findViewById(id);
      if (rlGiveAnEncore == null) {
        break missingId;
      }

      id = R.id.rl_return_temp_team;
      DragChildRelativeLayout rlReturnTempTeam = rootView.findViewById(id);
      if (rlReturnTempTeam == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root is not a DragRelativeLayout, and in
      // that case no missing-view message is produced.
      return new LayoutFloatViewBinding((DragRelativeLayout) rootView, rlContent, rlGiveAnEncore,
          rlReturnTempTeam);
    }
    // For example, if rl_give_an_encore is absent, id still holds that id here, and the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
