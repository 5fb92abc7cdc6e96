/*
 * Binds a traffic-info item rooted at a RadiusLinearLayout that holds eight TextViews. inflate
 * builds the tree unattached, adds it to a parent on request, and passes it to bind. bind casts
 * the root first and then finds the eight text views by id in order, throwing a
 * NullPointerException for the first one missing. The root is kept twice: the private root
 * returned by getRoot and the public rootView field hold the same view object.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.R;

public final class ItemTrafficInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same instance as rootView, so both fields always refer to one
   * view.
   */
  @NonNull
  private final RadiusLinearLayout root;

  /**
   * Public alias of the root. Anything set through it, such as visibility or padding, affects the
   * same view getRoot returns.
   */
  @NonNull
  public final RadiusLinearLayout rootView;

  @NonNull
  public final TextView tvEndName;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartName;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvTitlePrice;

  @NonNull
  public final TextView tvTrans;

  private ItemTrafficInfoBinding(@NonNull RadiusLinearLayout root, @NonNull RadiusLinearLayout rootView,
      @NonNull TextView tvEndName, @NonNull TextView tvEndTime, @NonNull TextView tvStartName,
      @NonNull TextView tvStartTime, @NonNull TextView tvTitle, @NonNull TextView tvTitleName,
      @NonNull TextView tvTitlePrice, @NonNull TextView tvTrans) {
    this.root = root;
    this.rootView = rootView;
    this.tvEndName = tvEndName;
    this.tvEndTime = tvEndTime;
    this.tvStartName = tvStartName;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
    this.tvTitleName = tvTitleName;
    this.tvTitlePrice = tvTitlePrice;
    this.tvTrans = tvTrans;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTrafficInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrafficInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, which bind casts; attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_traffic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrafficInfoBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root of another type fails with ClassCastException
    // before any id is checked.
    RadiusLinearLayout root = (RadiusLinearLayout) rootView;
    int id;
    // Each id is stored before its search, so a break out of this block leaves the first missing
    // id for the message.
    missingId: {
      id = R.id.tv_end_name;
      TextView tvEndName = rootView.findViewById(id);
      if (tvEndName == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_name;
      TextView tvStartName = rootView.findViewById(id);
      if (tvStartName == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      // tv_title resolves through the imlibrary R class; the view in this layout must carry that
      // id value.
      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = rootView.findViewById(id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tv_title_price;
      TextView tvTitlePrice = rootView.findViewById(id);
      if (tvTitlePrice == null) {
        break missingId;
      }

      id = R.id.tv_trans;
      TextView tvTrans = rootView.findViewById(id);
      if (tvTrans == null) {
        break missingId;
      }

      // The first two arguments are the same object, one cast here and one cast at the top. That
      // is why root and rootView end up identical.
      return new ItemTrafficInfoBinding((RadiusLinearLayout) rootView, root, tvEndName, tvEndTime,
          tvStartName, tvStartTime, tvTitle, tvTitleName, tvTitlePrice, tvTrans);
    }
    // The message uses the package:type/entry name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
