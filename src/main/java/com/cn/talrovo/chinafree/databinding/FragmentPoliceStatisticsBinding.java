/*
 * Gives typed access to the views of the fragment_police_statistics layout, so callers do not have
 * to look each view up again. A caller gets an instance in one of two ways: inflate builds the
 * view tree and hands its root to bind, or bind is called directly on a tree that is already
 * inflated. bind looks up every required view by id in a fixed order and passes them all to the
 * private constructor, so an instance exists only when every lookup succeeded. The root must be a
 * LinearLayout and is exposed through getRoot. The layout resource comes from the app's R class,
 * while most view ids come from the R class in the wxz package and one comes from a third module's
 * R class.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Every field is final and set once in the constructor, so an instance never changes after bind
 * returns. The non-null annotations hold because bind throws instead of constructing when any view
 * is missing.
 */
public final class FragmentPoliceStatisticsBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and reachable only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAllInstruction;

  @NonNull
  public final RadiusLinearLayout llHzpj;

  @NonNull
  public final LinearLayout llQt;

  @NonNull
  public final LinearLayout llQxjy;

  @NonNull
  public final LinearLayout llShjz;

  /**
   * Chart view from the MPAndroidChart library, found under the pieChart id in the wxz R class.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RadiusLinearLayout rllDeptName;

  @NonNull
  public final RadiusLinearLayout rllXzqh;

  /**
   * Declared as a plain TextView even though its name matches the RadiusTextView fields, so only
   * TextView methods are available without a cast.
   */
  @NonNull
  public final TextView rtvDeptName;

  @NonNull
  public final RadiusTextView rtvFkpb;

  @NonNull
  public final RadiusTextView rtvGwzq;

  @NonNull
  public final RadiusTextView rtvHzpj;

  @NonNull
  public final RadiusTextView rtvHzpjIcon;

  @NonNull
  public final RadiusTextView rtvHzpjTip;

  @NonNull
  public final RadiusTextView rtvQt;

  @NonNull
  public final RadiusTextView rtvQtIcon;

  @NonNull
  public final RadiusTextView rtvQtTip;

  @NonNull
  public final RadiusTextView rtvQxjy;

  @NonNull
  public final RadiusTextView rtvQxjyIcon;

  @NonNull
  public final RadiusTextView rtvQxjyTip;

  @NonNull
  public final RadiusTextView rtvShjz;

  @NonNull
  public final RadiusTextView rtvShjzIcon;

  @NonNull
  public final RadiusTextView rtvShjzTip;

  @NonNull
  public final RadiusTextView rtvTimeEnd;

  @NonNull
  public final RadiusTextView rtvTimeStart;

  /**
   * Also declared as a plain TextView despite the rtv prefix, matching the type bind assigns it.
   */
  @NonNull
  public final TextView rtvXzqh;

  /**
   * Its id comes from a separate module's R class, so the layout must use that module's rv_list id
   * for the lookup in bind to find it.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Spinner spinnerType;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvTimeStartEnd;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private so that bind is the only way to create an instance, which keeps the guarantee that no
   * field is null.
   */
  private FragmentPoliceStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAllInstruction, @NonNull RadiusLinearLayout llHzpj,
      @NonNull LinearLayout llQt, @NonNull LinearLayout llQxjy, @NonNull LinearLayout llShjz,
      @NonNull PieChart pieChart, @NonNull RadiusLinearLayout rllDeptName,
      @NonNull RadiusLinearLayout rllXzqh, @NonNull TextView rtvDeptName,
      @NonNull RadiusTextView rtvFkpb, @NonNull RadiusTextView rtvGwzq,
      @NonNull RadiusTextView rtvHzpj, @NonNull RadiusTextView rtvHzpjIcon,
      @NonNull RadiusTextView rtvHzpjTip, @NonNull RadiusTextView rtvQt,
      @NonNull RadiusTextView rtvQtIcon, @NonNull RadiusTextView rtvQtTip,
      @NonNull RadiusTextView rtvQxjy, @NonNull RadiusTextView rtvQxjyIcon,
      @NonNull RadiusTextView rtvQxjyTip, @NonNull RadiusTextView rtvShjz,
      @NonNull RadiusTextView rtvShjzIcon, @NonNull RadiusTextView rtvShjzTip,
      @NonNull RadiusTextView rtvTimeEnd, @NonNull RadiusTextView rtvTimeStart,
      @NonNull TextView rtvXzqh, @NonNull RecyclerView rvList, @NonNull Spinner spinnerType,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tvTimeStartEnd,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.ivAllInstruction = ivAllInstruction;
    this.llHzpj = llHzpj;
    this.llQt = llQt;
    this.llQxjy = llQxjy;
    this.llShjz = llShjz;
    this.pieChart = pieChart;
    this.rllDeptName = rllDeptName;
    this.rllXzqh = rllXzqh;
    this.rtvDeptName = rtvDeptName;
    this.rtvFkpb = rtvFkpb;
    this.rtvGwzq = rtvGwzq;
    this.rtvHzpj = rtvHzpj;
    this.rtvHzpjIcon = rtvHzpjIcon;
    this.rtvHzpjTip = rtvHzpjTip;
    this.rtvQt = rtvQt;
    this.rtvQtIcon = rtvQtIcon;
    this.rtvQtTip = rtvQtTip;
    this.rtvQxjy = rtvQxjy;
    this.rtvQxjyIcon = rtvQxjyIcon;
    this.rtvQxjyTip = rtvQxjyTip;
    this.rtvShjz = rtvShjz;
    this.rtvShjzIcon = rtvShjzIcon;
    this.rtvShjzTip = rtvShjzTip;
    this.rtvTimeEnd = rtvTimeEnd;
    this.rtvTimeStart = rtvTimeStart;
    this.rtvXzqh = rtvXzqh;
    this.rvList = rvList;
    this.spinnerType = spinnerType;
    this.swipeLayout = swipeLayout;
    this.tvTimeStartEnd = tvTimeStartEnd;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout object that bind received and cast, not a copy.
    return rootView;
  }

  @NonNull
  public static FragmentPoliceStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent: the root view gets no LayoutParams from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoliceStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, but a non-null parent still
    // supplies LayoutParams for the root. Attaching separately afterwards means bind gets the
    // layout's own root; inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_police_statistics, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or the addView call
    // below throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // From here on, construction and validation are the same as when a caller uses bind directly.
    return bind(root);
  }

  @NonNull
  public static FragmentPoliceStatisticsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block used as a single failure exit: any lookup that returns null breaks out with id
    // still holding the id that failed. On success the method returns from inside the block, so
    // the code after it runs only on failure.
    missingId: {
      // findViewById searches rootView and all its descendants and returns the first match, so
      // duplicate ids in the layout resolve to whichever view it meets first.
      id = R.id.iv_all_instruction;
      ImageView ivAllInstruction = rootView.findViewById(id);
      if (ivAllInstruction == null) {
        break missingId;
      }

      // From here, ids are taken from the wxz package's R class rather than the app's own R class.
      id = com.cn.talrovo.chinafree.wxz.R.id.ll_hzpj;
      RadiusLinearLayout llHzpj = rootView.findViewById(id);
      if (llHzpj == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ll_qt;
      LinearLayout llQt = rootView.findViewById(id);
      if (llQt == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ll_qxjy;
      LinearLayout llQxjy = rootView.findViewById(id);
      if (llQxjy == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ll_shjz;
      LinearLayout llShjz = rootView.findViewById(id);
      if (llShjz == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.pieChart;
      PieChart pieChart = rootView.findViewById(id);
      if (pieChart == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rll_dept_name;
      RadiusLinearLayout rllDeptName = rootView.findViewById(id);
      if (rllDeptName == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rll_xzqh;
      RadiusLinearLayout rllXzqh = rootView.findViewById(id);
      if (rllXzqh == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rtv_dept_name;
      TextView rtvDeptName = rootView.findViewById(id);
      if (rtvDeptName == null) {
        break missingId;
      }

      // This id and the next one are taken from the app's own R class again.
      id = R.id.rtv_fkpb;
      RadiusTextView rtvFkpb = rootView.findViewById(id);
      if (rtvFkpb == null) {
        break missingId;
      }

      id = R.id.rtv_gwzq;
      RadiusTextView rtvGwzq = rootView.findViewById(id);
      if (rtvGwzq == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rtv_hzpj;
      RadiusTextView rtvHzpj = rootView.findViewById(id);
      if (rtvHzpj == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rtv_hzpj_icon;
      RadiusTextView rtvHzpjIcon = rootView.findViewById(id);
      if (rtvHzpjIcon == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rtv_hzpj_tip;
      RadiusTextView rtvHzpjTip = rootView.findViewById(id);
      if (rtvHzpjTip == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rtv_qt;
      RadiusTextView rtvQt = rootView.findViewById(id);
      if (rtvQt == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rtv_qt_icon;
      RadiusTextView rtvQtIcon = rootView.findViewById(id);
      if (rtvQtIcon == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rtv_qt_tip;
      RadiusTextView rtvQtTip = rootView.findViewById(id);
      if (rtvQtTip == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rtv_qxjy;
      RadiusTextView rtvQxjy = rootView.findViewById(id);
      if (rtvQxjy == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rtv_qxjy_icon;
      RadiusTextView rtvQxjyIcon = rootView.findViewById(id);
      if (rtvQxjyIcon == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rtv_qxjy_tip;
      RadiusTextView rtvQxjyTip = rootView.findViewById(id);
      if (rtvQxjyTip == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rtv_shjz;
      RadiusTextView rtvShjz = rootView.findViewById(id);
      if (rtvShjz == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rtv_shjz_icon;
      RadiusTextView rtvShjzIcon = rootView.findViewById(id);
      if (rtvShjzIcon == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rtv_shjz_tip;
      RadiusTextView rtvShjzTip = rootView.findViewById(id);
      if (rtvShjzTip == null) {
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

      id = com.cn.talrovo.chinafree.wxz.R.id.rtv_xzqh;
      TextView rtvXzqh = rootView.findViewById(id);
      if (rtvXzqh == null) {
        break missingId;
      }

      // The only id taken from the third module's R class.
      id = com.galsafen.imlibrary.R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.spinner_type;
      Spinner spinnerType = rootView.findViewById(id);
      if (spinnerType == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_time_start_end;
      TextView tvTimeStartEnd = rootView.findViewById(id);
      if (tvTimeStartEnd == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout. If the root has another type, this throws
      // ClassCastException even though every lookup succeeded.
      return new FragmentPoliceStatisticsBinding((LinearLayout) rootView, ivAllInstruction, llHzpj,
          llQt, llQxjy, llShjz, pieChart, rllDeptName, rllXzqh, rtvDeptName, rtvFkpb, rtvGwzq,
          rtvHzpj, rtvHzpjIcon, rtvHzpjTip, rtvQt, rtvQtIcon, rtvQtTip, rtvQxjy, rtvQxjyIcon,
          rtvQxjyTip, rtvShjz, rtvShjzIcon, rtvShjzTip, rtvTimeEnd, rtvTimeStart, rtvXzqh, rvList,
          spinnerType, swipeLayout, tvTimeStartEnd, tvTotal);
    }
    // Turns the int id of the first missing view into a readable resource name for the message.
    // For example, if rtv_fkpb is absent, every lookup up to rtv_dept_name succeeds, id holds the
    // rtv_fkpb id, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a layout that does not match this class fails as soon
    // as bind runs rather than at a later view access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
