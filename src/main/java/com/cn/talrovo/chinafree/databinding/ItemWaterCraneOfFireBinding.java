/*
 * Binds the item_water_crane_of_fire layout to eight typed child views under a RelativeLayout
 * root: two action images, a rounded edit label and five text fields. inflate creates the
 * hierarchy and passes the root to bind, which resolves the children one at a time in declaration
 * order. The first lookup that returns null ends the sequence, and the method throws
 * NullPointerException carrying that view's resource name. Only a complete set of eight produces a
 * binding.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemWaterCraneOfFireBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, typed as RelativeLayout; getRoot exposes it for adding
   * to a list or container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivNav;

  @NonNull
  public final RadiusTextView tvEdit;

  @NonNull
  public final TextView tvFlow;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvSubhead;

  @NonNull
  public final TextView tvTraffic;

  @NonNull
  public final TextView tvUnit;

  private ItemWaterCraneOfFireBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivNav,
      @NonNull RadiusTextView tvEdit, @NonNull TextView tvFlow, @NonNull TextView tvHeight,
      @NonNull TextView tvSubhead, @NonNull TextView tvTraffic, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivNav = ivNav;
    this.tvEdit = tvEdit;
    this.tvFlow = tvFlow;
    this.tvHeight = tvHeight;
    this.tvSubhead = tvSubhead;
    this.tvTraffic = tvTraffic;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaterCraneOfFireBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with a null parent and no attaching, so the root's layout params come
    // only from the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaterCraneOfFireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the item root, which bind needs, while
    // a non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.item_water_crane_of_fire, parent, false);
    if (attachToParent) {
      // This line throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaterCraneOfFireBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each of the eight lookups overwrites id before calling findViewById, so id always matches
      // the view under test when the block is left early. For example, with tvFlow missing, the
      // first three succeed and the fourth breaks with id equal to R.id.tvFlow.
      id = R.id.ivDelete;
      AppCompatImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivNav;
      AppCompatImageView ivNav = rootView.findViewById(id);
      if (ivNav == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      RadiusTextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvFlow;
      TextView tvFlow = rootView.findViewById(id);
      if (tvFlow == null) {
        break missingId;
      }

      id = R.id.tvHeight;
      TextView tvHeight = rootView.findViewById(id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tvSubhead;
      TextView tvSubhead = rootView.findViewById(id);
      if (tvSubhead == null) {
        break missingId;
      }

      id = R.id.tvTraffic;
      TextView tvTraffic = rootView.findViewById(id);
      if (tvTraffic == null) {
        break missingId;
      }

      // Unlike the other seven ids here, tvUnit's constant comes from the wxz R class. It must
      // equal the id defined in this layout for the lookup to succeed.
      id = com.cn.talrovo.chinafree.wxz.R.id.tvUnit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast happens only after all eight children are found, so a non-RelativeLayout root
      // fails with ClassCastException rather than the missing-view message.
      return new ItemWaterCraneOfFireBinding((RelativeLayout) rootView, ivDelete, ivNav, tvEdit,
          tvFlow, tvHeight, tvSubhead, tvTraffic, tvUnit);
    }
    // Builds the message from the resource name, in package:type/entry form. getResourceName
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
