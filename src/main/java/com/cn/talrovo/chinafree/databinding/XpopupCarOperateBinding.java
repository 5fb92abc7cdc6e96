/*
 * Binds _xpopup_car_operate, a RelativeLayout root holding a status image and text views for name,
 * number and status. bind resolves them in that order. The name id comes from the wxz R class and
 * the other three come from the app's R. It stops at the first view it cannot find. Both inflate
 * methods funnel into bind, so every binding has all four views.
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

public final class XpopupCarOperateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemIvStatus;

  @NonNull
  public final TextView itemTvName;

  @NonNull
  public final TextView itemTvNumber;

  @NonNull
  public final TextView itemTvStatus;

  /**
   * Private: the only caller is bind, which has already checked each argument for null.
   */
  private XpopupCarOperateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemIvStatus, @NonNull TextView itemTvName,
      @NonNull TextView itemTvNumber, @NonNull TextView itemTvStatus) {
    this.rootView = rootView;
    this.itemIvStatus = itemIvStatus;
    this.itemTvName = itemTvName;
    this.itemTvNumber = itemTvNumber;
    this.itemTvStatus = itemTvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupCarOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupCarOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams here. Attaching is done by hand below, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout._xpopup_car_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupCarOperateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The lookup order decides which id is reported. With item_iv_status present and
      // item_tv_name absent, the loop breaks here on the second step and the message names
      // item_tv_name.
      id = R.id.item_iv_status;
      ImageView itemIvStatus = rootView.findViewById(id);
      if (itemIvStatus == null) {
        break missingId;
      }

      // This id is read from a different R class than its neighbours, so the view in the layout
      // must carry exactly this int value.
      id = com.cn.talrovo.chinafree.wxz.R.id.item_tv_name;
      TextView itemTvName = rootView.findViewById(id);
      if (itemTvName == null) {
        break missingId;
      }

      id = R.id.item_tv_number;
      TextView itemTvNumber = rootView.findViewById(id);
      if (itemTvNumber == null) {
        break missingId;
      }

      id = R.id.item_tv_status;
      TextView itemTvStatus = rootView.findViewById(id);
      if (itemTvStatus == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new XpopupCarOperateBinding((RelativeLayout) rootView, itemIvStatus, itemTvName,
          itemTvNumber, itemTvStatus);
    }
    // id is whatever the last assignment set before the break, which is always the first view
    // found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
