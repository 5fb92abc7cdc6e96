/*
 * Binds a RelativeLayout layout that holds an icon ImageView and a TextView. inflate creates the
 * tree and passes its root to bind. bind finds the icon first, then the text, and builds the
 * holder with the cast root.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

/**
 * A view binding class for the layout file R.layout.layout_point.
 */
@SuppressWarnings("unused")
public final class LayoutPointBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names follow the ids icon_ponit and text_ponit, spelled as they appear in the layout.
   */
  @NonNull
  public final ImageView iconPonit;

  @NonNull
  public final TextView textPonit;

  private LayoutPointBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconPonit,
      @NonNull TextView textPonit) {
    this.rootView = rootView;
    this.iconPonit = iconPonit;
    this.textPonit = textPonit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only shapes layout parameters; the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.layout_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPointBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // If both children are missing, only icon_ponit is reported, because the first break ends
      // the checks.
      id = R.id.icon_ponit;
      ImageView iconPonit = rootView.findViewById(id);
      if (iconPonit == null) {
        break missingId;
      }

      id = R.id.text_ponit;
      TextView textPonit = rootView.findViewById(id);
      if (textPonit == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws a ClassCastException here instead of the
      // missing-view error.
      return new LayoutPointBinding((RelativeLayout) rootView, iconPonit, textPonit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
