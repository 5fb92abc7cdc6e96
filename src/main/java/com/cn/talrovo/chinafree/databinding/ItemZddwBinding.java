/*
 * Holds typed references to the views of the item_zddw layout: a RadiusRelativeLayout root and
 * seven TextView children found by ID. inflate creates the tree and delegates to bind. bind checks
 * each required ID in a fixed order and either returns a holder with every view or throws on the
 * first one that is absent. The root is stored twice, as the private rootLayout returned by
 * getRoot and as the public rootView field, and both refer to the same object.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.cn.talrovo.chinafree.R;

public final class ItemZddwBinding implements ViewBinding {
  @NonNull
  private final RadiusRelativeLayout rootLayout;

  @NonNull
  public final RadiusRelativeLayout rootView;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDwAddress;

  @NonNull
  public final TextView tvDwName;

  @NonNull
  public final TextView tvDwPhone;

  @NonNull
  public final TextView tvFzrPhone;

  @NonNull
  public final TextView tvXz;

  @NonNull
  public final TextView tvYasl;

  private ItemZddwBinding(@NonNull RadiusRelativeLayout rootLayout,
      @NonNull RadiusRelativeLayout rootView, @NonNull TextView tvDistance,
      @NonNull TextView tvDwAddress, @NonNull TextView tvDwName, @NonNull TextView tvDwPhone,
      @NonNull TextView tvFzrPhone, @NonNull TextView tvXz, @NonNull TextView tvYasl) {
    this.rootLayout = rootLayout;
    this.rootView = rootView;
    this.tvDistance = tvDistance;
    this.tvDwAddress = tvDwAddress;
    this.tvDwName = tvDwName;
    this.tvDwPhone = tvDwPhone;
    this.tvFzrPhone = tvFzrPhone;
    this.tvXz = tvXz;
    this.tvYasl = tvYasl;
  }

  @Override
  @NonNull
  public RadiusRelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemZddwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZddwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_zddw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZddwBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so when a break leaves this block it still names the view
    // that was not found; the statements after the block run only on that path.
    missingId: {
      // The cast comes before any lookup, so a root that is not a RadiusRelativeLayout fails with
      // ClassCastException rather than with the missing-view message.
      RadiusRelativeLayout rootView_ = (RadiusRelativeLayout) rootView;

      // IDs come from more than one R class (this package's R and com.cn.talrovo.chinafree.wxz.R);
      // findViewById only compares the integer value with the IDs in the inflated tree.
      id = com.cn.talrovo.chinafree.wxz.R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_dw_address;
      TextView tvDwAddress = rootView.findViewById(id);
      if (tvDwAddress == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_dw_name;
      TextView tvDwName = rootView.findViewById(id);
      if (tvDwName == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_dw_phone;
      TextView tvDwPhone = rootView.findViewById(id);
      if (tvDwPhone == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_fzr_phone;
      TextView tvFzrPhone = rootView.findViewById(id);
      if (tvFzrPhone == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_xz;
      TextView tvXz = rootView.findViewById(id);
      if (tvXz == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_yasl;
      TextView tvYasl = rootView.findViewById(id);
      if (tvYasl == null) {
        break missingId;
      }

      // Both root parameters receive the same cast rootView, so rootLayout and rootView end up as
      // one object.
      return new ItemZddwBinding((RadiusRelativeLayout) rootView, rootView_, tvDistance,
          tvDwAddress, tvDwName, tvDwPhone, tvFzrPhone, tvXz, tvYasl);
    }
    // For example, if tv_dw_phone is absent but the three views checked before it exist, id holds
    // tv_dw_phone's value, and the exception message ends with that resource's full name from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
