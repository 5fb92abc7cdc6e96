/*
 * Maps the item_pad_jq layout, whose root is a ConstraintLayout, to nine typed child references:
 * three RadiusTextViews, three ImageViews and three TextViews. Instances come only from bind,
 * which the two inflate overloads call after building the view tree. bind looks up all nine ids in
 * a fixed order and stops at the first one missing. The fields are final and set once, so a
 * binding stays tied to the view it was made from.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.wxz.R;

public final class ItemPadJqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadiusTextView btn;

  @NonNull
  public final RadiusTextView dj;

  @NonNull
  public final TextView jqAddress;

  @NonNull
  public final ImageView jqIcon;

  @NonNull
  public final ImageView jqIconAddress;

  @NonNull
  public final ImageView jqIconTime;

  @NonNull
  public final TextView jqTime;

  @NonNull
  public final TextView jqTitle;

  @NonNull
  public final RadiusTextView zt;

  /**
   * The constructor is private so that every instance passes through bind's checks; it does no
   * validation itself.
   */
  private ItemPadJqBinding(@NonNull ConstraintLayout rootView, @NonNull RadiusTextView btn,
      @NonNull RadiusTextView dj, @NonNull TextView jqAddress, @NonNull ImageView jqIcon,
      @NonNull ImageView jqIconAddress, @NonNull ImageView jqIconTime, @NonNull TextView jqTime,
      @NonNull TextView jqTitle, @NonNull RadiusTextView zt) {
    this.rootView = rootView;
    this.btn = btn;
    this.dj = dj;
    this.jqAddress = jqAddress;
    this.jqIcon = jqIcon;
    this.jqIconAddress = jqIconAddress;
    this.jqIconTime = jqIconTime;
    this.jqTime = jqTime;
    this.jqTitle = jqTitle;
    this.zt = zt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPadJqBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached item whose root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPadJqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root as the ConstraintLayout, so bind receives the item and not
    // parent.
    View root = inflater.inflate(R.layout.item_pad_jq, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPadJqBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The id variable is reassigned before each lookup. If the first three views are found but
    // jq_icon is absent, the message names jq_icon and the remaining five lookups are skipped.
    missingId: {
      id = R.id.btn;
      RadiusTextView btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.dj;
      RadiusTextView dj = rootView.findViewById(id);
      if (dj == null) {
        break missingId;
      }

      id = R.id.jq_address;
      TextView jqAddress = rootView.findViewById(id);
      if (jqAddress == null) {
        break missingId;
      }

      id = R.id.jq_icon;
      ImageView jqIcon = rootView.findViewById(id);
      if (jqIcon == null) {
        break missingId;
      }

      id = R.id.jq_icon_address;
      ImageView jqIconAddress = rootView.findViewById(id);
      if (jqIconAddress == null) {
        break missingId;
      }

      id = R.id.jq_icon_time;
      ImageView jqIconTime = rootView.findViewById(id);
      if (jqIconTime == null) {
        break missingId;
      }

      id = R.id.jq_time;
      TextView jqTime = rootView.findViewById(id);
      if (jqTime == null) {
        break missingId;
      }

      id = R.id.jq_title;
      TextView jqTitle = rootView.findViewById(id);
      if (jqTitle == null) {
        break missingId;
      }

      id = R.id.zt;
      RadiusTextView zt = rootView.findViewById(id);
      if (zt == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemPadJqBinding((ConstraintLayout) rootView, btn, dj, jqAddress, jqIcon,
          jqIconAddress, jqIconTime, jqTime, jqTitle, zt);
    }
    // getResourceName throws Resources.NotFoundException if the id is not in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
