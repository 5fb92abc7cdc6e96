/*
 * Binds the _xpop_dj_set_search_data layout: a ConstraintLayout holding a close image, a title,
 * start and end SuperTextViews, RadiusTextViews named one_month, three_month, six_month and sure,
 * and a nested quick_date ConstraintLayout. bind resolves nine ids in field order, drawing them
 * from three different R classes, and throws naming the first missing one. The root field is the
 * root view itself. Both inflate overloads route through bind.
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

import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class XpopDjSetSearchDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RadiusTextView oneMonth;

  /**
   * A child ConstraintLayout found by id, which is a different object from root, the top-level
   * view.
   */
  @NonNull
  public final ConstraintLayout quickDate;

  /**
   * The same object as rootView and getRoot(), kept as its own public field.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RadiusTextView sixMonth;

  @NonNull
  public final SuperTextView stvEndDate;

  @NonNull
  public final SuperTextView stvStartDate;

  @NonNull
  public final RadiusTextView sure;

  @NonNull
  public final RadiusTextView threeMonth;

  @NonNull
  public final TextView tvTitle;

  private XpopDjSetSearchDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull RadiusTextView oneMonth,
      @NonNull ConstraintLayout quickDate, @NonNull ConstraintLayout root,
      @NonNull RadiusTextView sixMonth, @NonNull SuperTextView stvEndDate,
      @NonNull SuperTextView stvStartDate, @NonNull RadiusTextView sure,
      @NonNull RadiusTextView threeMonth, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.oneMonth = oneMonth;
    this.quickDate = quickDate;
    this.root = root;
    this.sixMonth = sixMonth;
    this.stvEndDate = stvEndDate;
    this.stvStartDate = stvStartDate;
    this.sure = sure;
    this.threeMonth = threeMonth;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopDjSetSearchDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopDjSetSearchDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._xpop_dj_set_search_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopDjSetSearchDataBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // iv_close and tv_title come from the imlibrary R class, the stv date ids and sure come from
      // the wxz R class, and the rest come from this module. All of them are searched only under
      // this root, so the inflated layout must define every one.
      id = com.galsafen.imlibrary.R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.one_month;
      RadiusTextView oneMonth = rootView.findViewById(id);
      if (oneMonth == null) {
        break missingId;
      }

      id = R.id.quick_date;
      ConstraintLayout quickDate = rootView.findViewById(id);
      if (quickDate == null) {
        break missingId;
      }

      // Assigned between the quick_date and six_month lookups without a check, so a missing view
      // can never be reported as the root.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.six_month;
      RadiusTextView sixMonth = rootView.findViewById(id);
      if (sixMonth == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_end_date;
      SuperTextView stvEndDate = rootView.findViewById(id);
      if (stvEndDate == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_start_date;
      SuperTextView stvStartDate = rootView.findViewById(id);
      if (stvStartDate == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.sure;
      RadiusTextView sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.three_month;
      RadiusTextView threeMonth = rootView.findViewById(id);
      if (threeMonth == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new XpopDjSetSearchDataBinding((ConstraintLayout) rootView, ivClose, oneMonth,
          quickDate, root, sixMonth, stvEndDate, stvStartDate, sure, threeMonth, tvTitle);
    }
    // Example: if every view is present except sure, control leaves the block after the
    // stv_start_date check, id holds the wxz sure id, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
