/*
 * Binds the item_dj_notice layout to typed view references. One inflate overload delegates to the
 * other, which inflates the layout and hands its root to bind. bind looks up five child views by
 * ID and wraps them, with the root, in one immutable object. Callers read the public view fields
 * after inflate or bind returns, and getRoot gives the outer RadiusConstraintLayout.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.wxz.R;
import com.cn.talrovo.chinafree.wxz.widget.RadiusConstraintLayout;

public final class ItemDjNoticeBinding implements ViewBinding {
  @NonNull
  private final RadiusConstraintLayout rootView;

  @NonNull
  public final TextView address;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDjNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply layout parameters while the call still returns
    // the layout's own root rather than parent, which is the view bind needs. Attaching is then
    // done by hand below.
    View root = inflater.inflate(R.layout.item_dj_notice, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDjNoticeBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID looked up, so a break out of this block leaves the first missing view's
    // ID in it. For example, if address and new_v are found but time is not, the exception names
    // the time entry.
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.new_v;
      RadiusTextView newV = rootView.findViewById(id);
      if (newV == null) {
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

      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a RadiusConstraintLayout; any other root
      // type fails here with ClassCastException.
      return new ItemDjNoticeBinding((RadiusConstraintLayout) rootView, address, newV, time, title,
          type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
