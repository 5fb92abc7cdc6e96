/*
 * Holds typed references to the nine child views of the item_report_for_duty layout. Its root is
 * the RadiusLinearLayout from the vincent library_core package, not the aries one. The inflate
 * overloads funnel into bind, which resolves each child by id in a fixed order. bind returns the
 * instance only when all nine are found; otherwise it throws with the name of the first missing
 * id. The ids are read from several R classes (the app's own, the wxz one and imlibrary's), so the
 * layout's ids must match the ones those classes declare.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;
import com.vincent.abcl.library_core.widget.radius.RadiusLinearLayout;

public final class ItemReportForDutyBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout rootView;

  @NonNull
  public final LinearLayout llFileItem;

  @NonNull
  public final LinearLayout llSp;

  @NonNull
  public final RadiusTextView rtvJj;

  @NonNull
  public final RadiusTextView rtvTy;

  @NonNull
  public final RadiusTextView rtvZt;

  /**
   * Nested list inside the item; nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvItemFormFiles;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemReportForDutyBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull LinearLayout llFileItem, @NonNull LinearLayout llSp, @NonNull RadiusTextView rtvJj,
      @NonNull RadiusTextView rtvTy, @NonNull RadiusTextView rtvZt,
      @NonNull RecyclerView rvItemFormFiles, @NonNull TextView tvContent, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llFileItem = llFileItem;
    this.llSp = llSp;
    this.rtvJj = rtvJj;
    this.rtvTy = rtvTy;
    this.rtvZt = rtvZt;
    this.rvItemFormFiles = rvItemFormFiles;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportForDutyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportForDutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params, and attaching happens afterwards, so bind runs
    // on a view already added to parent. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_report_for_duty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportForDutyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing. ll_file_item is
      // checked first, so a layout lacking both it and tv_title reports ll_file_item.
      id = com.cn.talrovo.chinafree.wxz.R.id.ll_file_item;
      LinearLayout llFileItem = rootView.findViewById(id);
      if (llFileItem == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ll_sp;
      LinearLayout llSp = rootView.findViewById(id);
      if (llSp == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rtv_jj;
      RadiusTextView rtvJj = rootView.findViewById(id);
      if (rtvJj == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rtv_ty;
      RadiusTextView rtvTy = rootView.findViewById(id);
      if (rtvTy == null) {
        break missingId;
      }

      // Unlike its neighbours, rtv_zt is read from the app's own R class.
      id = R.id.rtv_zt;
      RadiusTextView rtvZt = rootView.findViewById(id);
      if (rtvZt == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rv_item_form_files;
      RecyclerView rvItemFormFiles = rootView.findViewById(id);
      if (rvItemFormFiles == null) {
        break missingId;
      }

      // The three text views use ids declared in imlibrary's R class.
      id = com.galsafen.imlibrary.R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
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

      // The root is cast only after all nine lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new ItemReportForDutyBinding((RadiusLinearLayout) rootView, llFileItem, llSp, rtvJj,
          rtvTy, rtvZt, rvItemFormFiles, tvContent, tvTime, tvTitle);
    }
    // Only reached via break, with id holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
