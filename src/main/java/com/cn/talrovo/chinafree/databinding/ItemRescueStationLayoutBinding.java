/*
 * Binds the item_rescue_station_layout item: a RadiusLinearLayout root holding a check box, two
 * AppCompat image views, two AppCompat text views and a RadiusTextView. Inflation goes through the
 * three-argument inflate, which attaches to the parent only after inflating and then calls bind.
 * bind finds the six children by id in field order. It either builds the binding or throws, naming
 * the first id it could not find.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemRescueStationLayoutBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout rootView;

  @NonNull
  public final CheckBox cbIndex;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * Typed as AppCompatImageView, and bind assigns the tv_edite lookup into this type, so that view
   * in the layout must be an image view or a ClassCastException follows.
   */
  @NonNull
  public final AppCompatImageView tvEdite;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final RadiusTextView tvStatus;

  private ItemRescueStationLayoutBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull CheckBox cbIndex, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatImageView tvEdite,
      @NonNull AppCompatTextView tvName, @NonNull RadiusTextView tvStatus) {
    this.rootView = rootView;
    this.cbIndex = cbIndex;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvEdite = tvEdite;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRescueStationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRescueStationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params. The addView
    // below needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_rescue_station_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRescueStationLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id sources differ per view: cb_index comes from the app's R class, iv_icon, tv_edite
      // and tv_status from the wxz R class, and tv_content and tv_name from imlibrary's.
      id = R.id.cb_index;
      CheckBox cbIndex = rootView.findViewById(id);
      if (cbIndex == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.iv_icon;
      AppCompatImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_content;
      AppCompatTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_edite;
      AppCompatImageView tvEdite = rootView.findViewById(id);
      if (tvEdite == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_status;
      // Last lookup: if only tv_status is missing, every earlier lookup succeeds and the exception
      // names tv_status.
      RadiusTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemRescueStationLayoutBinding((RadiusLinearLayout) rootView, cbIndex, ivIcon,
          tvContent, tvEdite, tvName, tvStatus);
    }
    // id still holds the value from the failed lookup, because each assignment comes before its
    // findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
