/*
 * Gives typed access to the item_summary_on_duty_report layout: a RadiusLinearLayout root, an
 * inner LinearLayout, and title and content TextViews. inflate builds the tree, attaches it if
 * asked, and calls bind. bind resolves ll_content, casts the root, then resolves tv_content and
 * tv_title. It returns the binding when all are present and otherwise throws NullPointerException
 * with the resource name of the first missing id. root and rootView are the same object.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.R;

public final class ItemSummaryOnDutyReportBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout root;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Holds the same instance as root; both come from the view passed to bind.
   */
  @NonNull
  public final RadiusLinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ItemSummaryOnDutyReportBinding(@NonNull RadiusLinearLayout root,
      @NonNull LinearLayout llContent, @NonNull RadiusLinearLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.root = root;
    this.llContent = llContent;
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSummaryOnDutyReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSummaryOnDutyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_summary_on_duty_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSummaryOnDutyReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = com.cn.talrovo.chinafree.wxz.R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      // This cast runs after llContent is found but before the TextViews are looked up. A root of
      // the wrong type that does contain ll_content therefore fails with ClassCastException, not a
      // missing-id error.
      RadiusLinearLayout rootView_ = (RadiusLinearLayout) rootView;
      // tv_content and tv_title are read from a different R class than ll_content. Each must match
      // the id used in the layout for findViewById to return the view.
      id = com.galsafen.imlibrary.R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSummaryOnDutyReportBinding((RadiusLinearLayout) rootView, llContent, rootView_,
          tvContent, tvTitle);
    }
    // id reflects the last lookup attempted, for example tv_title when ll_content and tv_content
    // were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
