/*
 * Inflates item_dj_notice and binds its RadiusConstraintLayout root to four TextViews and the
 * RadiusTextView newV. The inflate overloads both finish in bind. bind looks each view up by id in
 * declaration order and returns a holder only when all five are present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing one.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.wxz.widget.RadiusConstraintLayout;

public final class ItemDjNoticeBinding implements ViewBinding {
  @NonNull
  private final RadiusConstraintLayout rootView;

  @NonNull
  public final TextView address;

  /**
   * newV is a RadiusTextView, so the new_v view in the layout must be that class or a subclass, or
   * the cast in bind fails.
   */
  @NonNull
  public final RadiusTextView newV;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  private ItemDjNoticeBinding(@NonNull RadiusConstraintLayout rootView, @NonNull TextView address,
      @NonNull RadiusTextView newV, @NonNull TextView time, @NonNull TextView title,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.address = address;
    this.newV = newV;
    this.time = time;
    this.title = title;
    this.type = type;
  }

  @Override
  @NonNull
  public RadiusConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDjNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDjNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attachment follows from the flag. A true flag
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_dj_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDjNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Storing each id before its lookup lets the error report the exact view; for example, address
    // found but new_v null reports new_v's resource name.
    missingId: {
      id = R.id.address;
      TextView address = (TextView) rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.new_v;
      RadiusTextView newV = (RadiusTextView) rootView.findViewById(id);
      if (newV == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = (TextView) rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // The root cast runs last, after every child lookup has succeeded.
      return new ItemDjNoticeBinding((RadiusConstraintLayout) rootView, address, newV, time, title,
          type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
