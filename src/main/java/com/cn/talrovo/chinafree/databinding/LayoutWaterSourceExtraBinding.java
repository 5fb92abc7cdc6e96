/*
 * Wraps a layout with a LinearLayout root holding six RadiusRelativeLayout views and six ImageView
 * views, each exposed as a final field. inflate loads the layout resource, can attach it to a
 * parent, and hands the root to bind. bind looks up all twelve children by id in a fixed order and
 * builds the instance through the private constructor. If a child is missing, bind throws a
 * NullPointerException naming the first absent id.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.cn.talrovo.chinafree.R;

public final class LayoutWaterSourceExtraBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusRelativeLayout fmIcon;

  @NonNull
  public final RadiusRelativeLayout fmIcon1;

  @NonNull
  public final RadiusRelativeLayout fmIcon2;

  @NonNull
  public final RadiusRelativeLayout fmIcon3;

  @NonNull
  public final RadiusRelativeLayout fmIcon4;

  @NonNull
  public final RadiusRelativeLayout fmIcon5;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final ImageView ivIcon3;

  @NonNull
  public final ImageView ivIcon4;

  @NonNull
  public final ImageView ivIcon5;

  /**
   * Private, so bind is the only way to build an instance. The twelve child parameters come as two
   * runs of one type each. Argument order must match the call in bind, since swapping two
   * RadiusRelativeLayout or two ImageView arguments would still compile.
   */
  private LayoutWaterSourceExtraBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusRelativeLayout fmIcon, @NonNull RadiusRelativeLayout fmIcon1,
      @NonNull RadiusRelativeLayout fmIcon2, @NonNull RadiusRelativeLayout fmIcon3,
      @NonNull RadiusRelativeLayout fmIcon4, @NonNull RadiusRelativeLayout fmIcon5,
      @NonNull ImageView ivIcon, @NonNull ImageView ivIcon1, @NonNull ImageView ivIcon2,
      @NonNull ImageView ivIcon3, @NonNull ImageView ivIcon4, @NonNull ImageView ivIcon5) {
    this.rootView = rootView;
    this.fmIcon = fmIcon;
    this.fmIcon1 = fmIcon1;
    this.fmIcon2 = fmIcon2;
    this.fmIcon3 = fmIcon3;
    this.fmIcon4 = fmIcon4;
    this.fmIcon5 = fmIcon5;
    this.ivIcon = ivIcon;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.ivIcon4 = ivIcon4;
    this.ivIcon5 = ivIcon5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWaterSourceExtraBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWaterSourceExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for it. Attachment is left to
    // the step below.
    View root = inflater.inflate(R.layout.layout_water_source_extra, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWaterSourceExtraBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each lookup stores its id before searching, so a break carries the id of the first missing
      // view. If fmIcon2 and ivIcon4 are both absent, the error names fmIcon2.
      id = com.cn.talrovo.chinafree.wxz.R.id.fmIcon;
      RadiusRelativeLayout fmIcon = rootView.findViewById(id);
      if (fmIcon == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.fmIcon1;
      RadiusRelativeLayout fmIcon1 = rootView.findViewById(id);
      if (fmIcon1 == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.fmIcon2;
      RadiusRelativeLayout fmIcon2 = rootView.findViewById(id);
      if (fmIcon2 == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.fmIcon3;
      RadiusRelativeLayout fmIcon3 = rootView.findViewById(id);
      if (fmIcon3 == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.fmIcon4;
      RadiusRelativeLayout fmIcon4 = rootView.findViewById(id);
      if (fmIcon4 == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.fmIcon5;
      RadiusRelativeLayout fmIcon5 = rootView.findViewById(id);
      if (fmIcon5 == null) {
        break missingId;
      }

      // This id comes from the imlibrary R class, while the other eleven use the wxz R class. The
      // view in the layout must carry that id or this lookup returns null.
      id = com.galsafen.imlibrary.R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ivIcon1;
      ImageView ivIcon1 = rootView.findViewById(id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ivIcon2;
      ImageView ivIcon2 = rootView.findViewById(id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ivIcon3;
      ImageView ivIcon3 = rootView.findViewById(id);
      if (ivIcon3 == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ivIcon4;
      ImageView ivIcon4 = rootView.findViewById(id);
      if (ivIcon4 == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ivIcon5;
      ImageView ivIcon5 = rootView.findViewById(id);
      if (ivIcon5 == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned views.
      return new LayoutWaterSourceExtraBinding((LinearLayout) rootView, fmIcon, fmIcon1, fmIcon2,
          fmIcon3, fmIcon4, fmIcon5, ivIcon, ivIcon1, ivIcon2, ivIcon3, ivIcon4, ivIcon5);
    }
    // getResourceName gives the "package:type/entry" form. For example, if only ivIcon5 is
    // missing, the message ends in "id/ivIcon5".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
