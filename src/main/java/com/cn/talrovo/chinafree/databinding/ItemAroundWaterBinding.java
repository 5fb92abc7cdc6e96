/*
 * Binds the views of the item_around_water layout to typed fields so callers avoid repeated
 * lookups. The static inflate overloads create the view tree and pass it to bind. bind resolves
 * each required child by id in a fixed order and only then calls the private constructor. A
 * missing child aborts with a NullPointerException naming that resource, so a returned binding
 * holds every view. The root layout fills both the private root and the public container field.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ItemAroundWaterBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind sets it to the same object as container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivNav;

  @NonNull
  public final RadiusTextView rtvGj;

  @NonNull
  public final RadiusTextView rtvLl;

  @NonNull
  public final RadiusTextView rtvRl;

  @NonNull
  public final RadiusTextView rtvShgd;

  @NonNull
  public final RadiusTextView rtvSy;

  @NonNull
  public final TextView rtvSyqk;

  @NonNull
  public final TagFlowLayout tagLayoutCar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvFlowTitle;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, after every lookup has returned non-null, so the fields need no null
   * checks later.
   */
  private ItemAroundWaterBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull ImageView ivIcon, @NonNull ImageView ivNav, @NonNull RadiusTextView rtvGj,
      @NonNull RadiusTextView rtvLl, @NonNull RadiusTextView rtvRl, @NonNull RadiusTextView rtvShgd,
      @NonNull RadiusTextView rtvSy, @NonNull TextView rtvSyqk, @NonNull TagFlowLayout tagLayoutCar,
      @NonNull TextView tvAddress, @NonNull TextView tvDistance, @NonNull TextView tvFlowTitle,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.container = container;
    this.ivIcon = ivIcon;
    this.ivNav = ivNav;
    this.rtvGj = rtvGj;
    this.rtvLl = rtvLl;
    this.rtvRl = rtvRl;
    this.rtvShgd = rtvShgd;
    this.rtvSy = rtvSy;
    this.rtvSyqk = rtvSyqk;
    this.tagLayoutCar = tagLayoutCar;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvFlowTitle = tvFlowTitle;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no parent-derived layout params until
   * a caller adds it somewhere.
   */
  @NonNull
  public static ItemAroundWaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAroundWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing false lets the inflater build layout params for that parent
    // without adding the root yet.
    View root = inflater.inflate(R.layout.item_around_water, parent, false);
    // Attaches by hand only when asked; parent must be non-null here, since a null parent with
    // attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, such as a recycled item view; the root
   * must be a ConstraintLayout or the casts throw ClassCastException.
   */
  @NonNull
  public static ItemAroundWaterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // There is no lookup for container: the root itself is reused, so this step can fail only on
      // a wrong type, never on a missing view.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Each id is stored before its lookup so that, after a break, id still holds the one that
      // failed; e.g. with iv_icon found and ivNav absent, id equals R.id.ivNav when control leaves
      // the block.
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivNav;
      ImageView ivNav = rootView.findViewById(id);
      if (ivNav == null) {
        break missingId;
      }

      id = R.id.rtv_gj;
      RadiusTextView rtvGj = rootView.findViewById(id);
      if (rtvGj == null) {
        break missingId;
      }

      id = R.id.rtv_ll;
      RadiusTextView rtvLl = rootView.findViewById(id);
      if (rtvLl == null) {
        break missingId;
      }

      id = R.id.rtv_rl;
      RadiusTextView rtvRl = rootView.findViewById(id);
      if (rtvRl == null) {
        break missingId;
      }

      id = R.id.rtv_shgd;
      RadiusTextView rtvShgd = rootView.findViewById(id);
      if (rtvShgd == null) {
        break missingId;
      }

      id = R.id.rtv_sy;
      RadiusTextView rtvSy = rootView.findViewById(id);
      if (rtvSy == null) {
        break missingId;
      }

      id = R.id.rtv_syqk;
      TextView rtvSyqk = rootView.findViewById(id);
      if (rtvSyqk == null) {
        break missingId;
      }

      id = R.id.tag_layout_car;
      TagFlowLayout tagLayoutCar = rootView.findViewById(id);
      if (tagLayoutCar == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_flow_title;
      TextView tvFlowTitle = rootView.findViewById(id);
      if (tvFlowTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded, so every constructor argument is
      // non-null.
      return new ItemAroundWaterBinding((ConstraintLayout) rootView, container, ivIcon, ivNav,
          rtvGj, rtvLl, rtvRl, rtvShgd, rtvSy, rtvSyqk, tagLayoutCar, tvAddress, tvDistance,
          tvFlowTitle, tvName);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full resource name so
    // the message is readable, and it throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, even if several are absent from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
