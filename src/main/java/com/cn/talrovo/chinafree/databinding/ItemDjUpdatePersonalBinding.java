/*
 * Inflates item_dj_update_personal and binds its RadiusConstraintLayout root to three TextViews,
 * an ImageView and a RadiusTextView. Both inflate overloads end in bind, which looks up the five
 * children in declaration order. It returns a holder only when all five are found, otherwise
 * throwing with the resource name of the first missing id.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.wxz.widget.RadiusConstraintLayout;

public final class ItemDjUpdatePersonalBinding implements ViewBinding {
  @NonNull
  private final RadiusConstraintLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phoneNum;

  @NonNull
  public final ImageView photo;

  /**
   * status is a RadiusTextView in this layout, so the view carrying the status id must be that
   * class or a subclass.
   */
  @NonNull
  public final RadiusTextView status;

  @NonNull
  public final TextView zdy;

  private ItemDjUpdatePersonalBinding(@NonNull RadiusConstraintLayout rootView,
      @NonNull TextView name, @NonNull TextView phoneNum, @NonNull ImageView photo,
      @NonNull RadiusTextView status, @NonNull TextView zdy) {
    this.rootView = rootView;
    this.name = name;
    this.phoneNum = phoneNum;
    this.photo = photo;
    this.status = status;
    this.zdy = zdy;
  }

  @Override
  @NonNull
  public RadiusConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDjUpdatePersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDjUpdatePersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and attachment follows the flag, which needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.item_dj_update_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDjUpdatePersonalBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so for example a null phone_num after a found name reports
    // phone_num's resource name.
    missingId: {
      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone_num;
      TextView phoneNum = (TextView) rootView.findViewById(id);
      if (phoneNum == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = (ImageView) rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      // The status id comes from the R class in the wxz package. Here it is cast to
      // RadiusTextView, while item_dj_cjjl binds the same id as an ImageView, so each layout's
      // widget type must match its own binding.
      id = com.cn.talrovo.chinafree.wxz.R.id.status;
      RadiusTextView status = (RadiusTextView) rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.zdy;
      TextView zdy = (TextView) rootView.findViewById(id);
      if (zdy == null) {
        break missingId;
      }

      // The root is cast last, once all five children are resolved.
      return new ItemDjUpdatePersonalBinding((RadiusConstraintLayout) rootView, name, phoneNum,
          photo, status, zdy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
