/*
 * Wraps a tips popup of three RadiusTextView children, a tip text and cancel and OK controls,
 * under a LinearLayout root. inflate creates the views from the layout resource and passes the
 * root to bind. bind finds the three IDs from a sub-package R class in order and returns a binding
 * with all of them. If any lookup fails, it throws with the first missing ID's resource name.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class XpopupModifyCarStatusTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusTextView rtvCancel;

  @NonNull
  public final RadiusTextView rtvOk;

  @NonNull
  public final RadiusTextView rtvTips;

  private XpopupModifyCarStatusTipsBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusTextView rtvCancel, @NonNull RadiusTextView rtvOk,
      @NonNull RadiusTextView rtvTips) {
    this.rootView = rootView;
    this.rtvCancel = rtvCancel;
    this.rtvOk = rtvOk;
    this.rtvTips = rtvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupModifyCarStatusTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupModifyCarStatusTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params but is not attached to during inflation. The addView
    // below attaches only when asked and requires a non-null parent.
    View root = inflater.inflate(R.layout._xpopup_modify_car_status_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupModifyCarStatusTipsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out to the missing-view error below.
    int id;
    missingId: {
      // Checks run cancel, OK, then tips. With both rtv_ok and rtv_tips missing, the error names
      // rtv_ok, since the block is left at the first null.
      id = com.cn.talrovo.chinafree.wxz.R.id.rtv_cancel;
      RadiusTextView rtvCancel = rootView.findViewById(id);
      if (rtvCancel == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rtv_ok;
      RadiusTextView rtvOk = rootView.findViewById(id);
      if (rtvOk == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rtv_tips;
      RadiusTextView rtvTips = rootView.findViewById(id);
      if (rtvTips == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root is another type,
      // even when all three children were found.
      return new XpopupModifyCarStatusTipsBinding((LinearLayout) rootView, rtvCancel, rtvOk,
          rtvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
