/*
 * Holds typed references into the item_dj_cjjl layout, whose root is a FrameLayout. Seven further
 * views, including a RadiusConstraintLayout content group, a RadiusTextView and two image views,
 * are found by ID below it. inflate creates the tree and passes it to bind, which builds the
 * binding only when every lookup succeeds. getRoot returns the FrameLayout, so that outer frame is
 * what gets added to a parent.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.wxz.R;
import com.cn.talrovo.chinafree.wxz.widget.RadiusConstraintLayout;

public final class ItemDjCjjlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView address;

  /**
   * contentGroup is obtained through its own ID lookup, while rootView is simply the view passed
   * to bind.
   */
  @NonNull
  public final RadiusConstraintLayout contentGroup;

  @NonNull
  public final RadiusTextView status;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView typeIcon;

  /**
   * view1 is an ImageView here, although the same view_1 ID is bound as a TextView in the
   * equipment item layouts; each binding's field type follows its own layout.
   */
  @NonNull
  public final ImageView view1;

  private ItemDjCjjlBinding(@NonNull FrameLayout rootView, @NonNull TextView address,
      @NonNull RadiusConstraintLayout contentGroup, @NonNull RadiusTextView status,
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
    return inflate(inflater, null, false);
  }

  /**
   * The code inflates with false and then calls addView separately. This means bind always
   * receives the new layout root, not the parent that LayoutInflater returns when it attaches.
   */
  @NonNull
  public static ItemDjCjjlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dj_cjjl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDjCjjlBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its ID is reported.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.content_group;
      RadiusConstraintLayout contentGroup = rootView.findViewById(id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.status;
      RadiusTextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type_icon;
      ImageView typeIcon = rootView.findViewById(id);
      if (typeIcon == null) {
        break missingId;
      }

      id = R.id.view_1;
      ImageView view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // Casting to FrameLayout requires the layout's root element to be a FrameLayout or a
      // subclass; otherwise ClassCastException is thrown after all lookups have passed.
      return new ItemDjCjjlBinding((FrameLayout) rootView, address, contentGroup, status, time,
          title, typeIcon, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
