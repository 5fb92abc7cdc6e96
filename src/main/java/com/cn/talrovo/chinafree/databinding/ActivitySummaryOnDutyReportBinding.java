/*
 * Wraps the inflated activity_summary_on_duty_report layout so callers reach its nine child views
 * through typed final fields instead of repeated findViewById calls. Either inflate overload
 * inflates the layout without attaching it, adds it to the parent when asked, and hands the root
 * to bind. bind looks up each required child by id in a fixed order and stops at the first one it
 * cannot find, throwing with that id's resource name. A binding object therefore only exists when
 * every listed view was found and the root is a LinearLayout.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ActivitySummaryOnDutyReportBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns this same instance, for example to
   * pass to setContentView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDept;

  @NonNull
  public final RadiusTextView rtvTimeEnd;

  @NonNull
  public final RadiusTextView rtvTimeStart;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srfLayout;

  @NonNull
  public final RadiusTextView submit;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvDeptName;

  @NonNull
  public final TextView tvTitle;

  private ActivitySummaryOnDutyReportBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDept, @NonNull RadiusTextView rtvTimeEnd,
      @NonNull RadiusTextView rtvTimeStart, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout srfLayout, @NonNull RadiusTextView submit,
      @NonNull Toolbar titleToolbar, @NonNull TextView tvDeptName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llDept = llDept;
    this.rtvTimeEnd = rtvTimeEnd;
    this.rtvTimeStart = rtvTimeStart;
    this.rvList = rvList;
    this.srfLayout = srfLayout;
    this.submit = submit;
    this.titleToolbar = titleToolbar;
    this.tvDeptName = tvDeptName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySummaryOnDutyReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a parent and is not added
    // to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySummaryOnDutyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than through inflate, so inflate always returns the
    // layout's own root, which is what bind needs to search and cast.
    View root = inflater.inflate(R.layout.activity_summary_on_duty_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySummaryOnDutyReportBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed, so the code after the block can name it; the return inside is only reached when all
    // nine lookups succeed.
    missingId: {
      id = com.cn.talrovo.chinafree.wxz.R.id.ll_dept;
      LinearLayout llDept = rootView.findViewById(id);
      if (llDept == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rtv_time_end;
      RadiusTextView rtvTimeEnd = rootView.findViewById(id);
      if (rtvTimeEnd == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rtv_time_start;
      RadiusTextView rtvTimeStart = rootView.findViewById(id);
      if (rtvTimeStart == null) {
        break missingId;
      }

      // Ids are taken from several R classes; findViewById only compares the int value, so each
      // must match the id the layout gave its view.
      id = com.galsafen.imlibrary.R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.srf_layout;
      SwipeRefreshLayout srfLayout = rootView.findViewById(id);
      if (srfLayout == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.submit;
      RadiusTextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_dept_name;
      TextView tvDeptName = rootView.findViewById(id);
      if (tvDeptName == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root fails
      // here with ClassCastException rather than the missing-view error.
      return new ActivitySummaryOnDutyReportBinding((LinearLayout) rootView, llDept, rtvTimeEnd,
          rtvTimeStart, rvList, srfLayout, submit, titleToolbar, tvDeptName, tvTitle);
    }
    // getResourceName turns the int id into a readable package:type/entry name, so a missing
    // rv_list is reported by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
