/*
 * Binds the item_car_maintain layout, whose root is a RadiusLinearLayout, to nine required child
 * views: two LinearLayouts, three RadiusTextViews, a RecyclerView and three TextViews. Callers use
 * inflate to build and bind the tree, or call bind on a view already inflated from this layout,
 * such as a recycled item. bind checks the children in a fixed order and stops at the first one
 * absent, throwing a NullPointerException with its resource name, so a returned binding never
 * holds a null field.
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

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemCarMaintainBinding implements ViewBinding {
  /**
   * getRoot returns this as a RadiusLinearLayout, so callers can use its methods without a cast.
   */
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
   * bind sets no adapter or layout manager on it; the binding holds only the view reference.
   */
  @NonNull
  public final RecyclerView rvItemFormFiles;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemCarMaintainBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull LinearLayout llFileItem, @NonNull LinearLayout llSp, @NonNull RadiusTextView rtvJj,
      @NonNull RadiusTextView rtvTy, @NonNull RadiusTextView rtvZt,
      @NonNull RecyclerView rvItemFormFiles, @NonNull TextView tvContent,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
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
  public static ItemCarMaintainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no parent layout params apply and the attach step never runs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarMaintainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; passing false keeps the inflater from attaching, and the
    // check below adds the root itself, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_car_maintain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarMaintainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order fixes which id gets reported: if both ll_sp and tv_title were missing, the
      // break at ll_sp comes first, so the message names ll_sp.
      id = R.id.ll_file_item;
      LinearLayout llFileItem = rootView.findViewById(id);
      if (llFileItem == null) {
        break missingId;
      }

      id = R.id.ll_sp;
      LinearLayout llSp = rootView.findViewById(id);
      if (llSp == null) {
        break missingId;
      }

      id = R.id.rtv_jj;
      RadiusTextView rtvJj = rootView.findViewById(id);
      if (rtvJj == null) {
        break missingId;
      }

      id = R.id.rtv_ty;
      RadiusTextView rtvTy = rootView.findViewById(id);
      if (rtvTy == null) {
        break missingId;
      }

      id = R.id.rtv_zt;
      RadiusTextView rtvZt = rootView.findViewById(id);
      if (rtvZt == null) {
        break missingId;
      }

      id = R.id.rv_item_form_files;
      RecyclerView rvItemFormFiles = rootView.findViewById(id);
      if (rvItemFormFiles == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null; the root cast throws
      // ClassCastException if the layout root is not a RadiusLinearLayout.
      return new ItemCarMaintainBinding((RadiusLinearLayout) rootView, llFileItem, llSp, rtvJj,
          rtvTy, rtvZt, rvItemFormFiles, tvContent, tvTime, tvTitle);
    }
    // Resolves the failed id to its resource name for the message; only the first missing view is
    // reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
