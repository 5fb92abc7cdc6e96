/*
 * Binds a traffic item rooted at a RadiusLinearLayout that holds two RadiusTextViews and four
 * TextViews. The RadiusLinearLayout and RadiusTextView types are imported from different packages,
 * so changing an import changes which class the layout must declare. inflate builds the tree
 * unattached and optionally adds it to a parent, then bind finds the six children. bind throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;
import com.vincent.abcl.library_core.widget.radius.RadiusLinearLayout;

public final class ItemTrafficeLayoutBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout rootView;

  @NonNull
  public final RadiusTextView rtvDetail;

  @NonNull
  public final RadiusTextView rtvSbr;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvSbr;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemTrafficeLayoutBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull RadiusTextView rtvDetail, @NonNull RadiusTextView rtvSbr,
      @NonNull TextView tvAddress, @NonNull TextView tvSbr, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rtvDetail = rtvDetail;
    this.rtvSbr = rtvSbr;
    this.tvAddress = tvAddress;
    this.tvSbr = tvSbr;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrafficeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrafficeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root instead of the parent; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_traffice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrafficeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves the first missing id and skips the
    // rest.
    missingId: {
      id = R.id.rtv_detail;
      RadiusTextView rtvDetail = rootView.findViewById(id);
      if (rtvDetail == null) {
        break missingId;
      }

      id = R.id.rtv_sbr;
      RadiusTextView rtvSbr = rootView.findViewById(id);
      if (rtvSbr == null) {
        break missingId;
      }

      // tv_address, tv_time and tv_title resolve through other packages' R classes, so the views
      // in item_traffice_layout must use those exact id values.
      id = com.galsafen.im_middleware.R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_sbr;
      TextView tvSbr = rootView.findViewById(id);
      if (tvSbr == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be the RadiusLinearLayout type imported here; a root of any other class
      // throws ClassCastException after the lookups succeed.
      return new ItemTrafficeLayoutBinding((RadiusLinearLayout) rootView, rtvDetail, rtvSbr,
          tvAddress, tvSbr, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
