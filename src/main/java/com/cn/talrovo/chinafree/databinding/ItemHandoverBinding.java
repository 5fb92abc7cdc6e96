/*
 * Wraps the item_handover view tree, whose root is a RadiusLinearLayout, with fields for a
 * LinearLayout, a RadiusTextView, a RecyclerView and four TextView children. inflate builds the
 * tree and passes it to bind. bind finds each child by id in a fixed order and throws naming the
 * first one missing. An instance is built only after every lookup succeeds, so each field refers
 * to a view that was present.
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

public final class ItemHandoverBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout rootView;

  @NonNull
  public final LinearLayout llFileItem;

  @NonNull
  public final RadiusTextView rtvConfirm;

  /**
   * Only the view is bound here, with no adapter or layout manager set, so the caller must supply
   * both before it shows items.
   */
  @NonNull
  public final RecyclerView rvItemFormFiles;

  @NonNull
  public final TextView tvCjsj;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemHandoverBinding(@NonNull RadiusLinearLayout rootView, @NonNull LinearLayout llFileItem,
      @NonNull RadiusTextView rtvConfirm, @NonNull RecyclerView rvItemFormFiles,
      @NonNull TextView tvCjsj, @NonNull TextView tvContent, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llFileItem = llFileItem;
    this.rtvConfirm = rtvConfirm;
    this.rvItemFormFiles = rvItemFormFiles;
    this.tvCjsj = tvCjsj;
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
  public static ItemHandoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHandoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get layout params suited to it while attach stays false. The
    // explicit addView below attaches the root only when asked.
    View root = inflater.inflate(R.layout.item_handover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHandoverBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below, with id
    // still holding the id that was not found.
    missingId: {
      id = com.cn.talrovo.chinafree.wxz.R.id.ll_file_item;
      LinearLayout llFileItem = rootView.findViewById(id);
      if (llFileItem == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rtv_confirm;
      RadiusTextView rtvConfirm = rootView.findViewById(id);
      if (rtvConfirm == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rv_item_form_files;
      RecyclerView rvItemFormFiles = rootView.findViewById(id);
      if (rvItemFormFiles == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_cjsj;
      TextView tvCjsj = rootView.findViewById(id);
      if (tvCjsj == null) {
        break missingId;
      }

      // From tv_content on, ids come from another package's R class. findViewById compares only
      // the int, so the layout must use these same ids.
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

      // The root is cast, not looked up, so a layout whose root is not a RadiusLinearLayout throws
      // ClassCastException instead of the missing-view error.
      return new ItemHandoverBinding((RadiusLinearLayout) rootView, llFileItem, rtvConfirm,
          rvItemFormFiles, tvCjsj, tvContent, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
