/*
 * Inflates item_dj_cjjl and binds its FrameLayout root to seven typed children: three TextViews,
 * three ImageViews and a RadiusConstraintLayout. Both inflate overloads funnel into bind, which
 * checks the children in declaration order. It throws a NullPointerException naming the first id
 * it cannot find, so a holder is only returned with every field non-null. Callers reach the
 * rounded container through contentGroup rather than through getRoot.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.wxz.widget.RadiusConstraintLayout;

public final class ItemDjCjjlBinding implements ViewBinding {
  /**
   * The root is a plain FrameLayout, and the RadiusConstraintLayout sits inside it as
   * contentGroup, so rounding or background changes go on contentGroup and not on getRoot().
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final RadiusConstraintLayout contentGroup;

  @NonNull
  public final ImageView status;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView typeIcon;

  @NonNull
  public final ImageView view1;

  private ItemDjCjjlBinding(@NonNull FrameLayout rootView, @NonNull TextView address,
      @NonNull RadiusConstraintLayout contentGroup, @NonNull ImageView status,
      @NonNull TextView time, @NonNull TextView title, @NonNull ImageView typeIcon,
      @NonNull ImageView view1) {
    this.rootView = rootView;
    this.address = address;
    this.contentGroup = contentGroup;
    this.status = status;
    this.time = time;
    this.title = title;
    this.typeIcon = typeIcon;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDjCjjlBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDjCjjlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built for the root. Attachment happens
    // just below, and only when the flag is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dj_cjjl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDjCjjlBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so after a break the exception names the view that was
    // actually missing. For example, address and contentGroup found but status null reports
    // status's resource name.
    missingId: {
      id = R.id.address;
      TextView address = (TextView) rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.content_group;
      RadiusConstraintLayout contentGroup = (RadiusConstraintLayout) rootView.findViewById(id);
      if (contentGroup == null) {
        break missingId;
      }

      // The status id is taken from the R class in the wxz package rather than the app's own R.
      // The layout must tag that view with this same id, or the lookup returns null and bind
      // throws.
      id = com.cn.talrovo.chinafree.wxz.R.id.status;
      ImageView status = (ImageView) rootView.findViewById(id);
      if (status == null) {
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

      id = R.id.type_icon;
      ImageView typeIcon = (ImageView) rootView.findViewById(id);
      if (typeIcon == null) {
        break missingId;
      }

      id = R.id.view_1;
      // Here view1 is cast to ImageView. If the layout declares another widget type under view_1,
      // the cast fails with ClassCastException rather than the missing-view message.
      ImageView view1 = (ImageView) rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // The root cast to FrameLayout happens last, so a wrong root type surfaces only after all
      // seven children were found.
      return new ItemDjCjjlBinding((FrameLayout) rootView, address, contentGroup, status, time,
          title, typeIcon, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
