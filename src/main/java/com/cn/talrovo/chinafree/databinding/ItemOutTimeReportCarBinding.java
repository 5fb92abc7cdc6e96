/*
 * Binds the item_out_time_report_car layout. inflate builds the tree and hands its root to bind,
 * which finds four required text views. bind builds the binding only when all four are present,
 * pairing them with the RadiusLinearLayout root. The first missing view stops bind with a
 * NullPointerException naming its id.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.R;

public final class ItemOutTimeReportCarBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGdsj;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  private ItemOutTimeReportCarBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvGdsj, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvGdsj = tvGdsj;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutTimeReportCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutTimeReportCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; the inflater does not add the view.
    View root = inflater.inflate(R.layout.item_out_time_report_car, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Four lookups run in field order. The root is cast to RadiusLinearLayout only after all of them
   * succeed, so a root of another type fails with ClassCastException at that point.
   */
  @NonNull
  public static ItemOutTimeReportCarBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Each id comes from the R class written on its line, and it must match the id the layout
      // gives that view.
      id = com.galsafen.imlibrary.R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_gdsj;
      TextView tvGdsj = rootView.findViewById(id);
      if (tvGdsj == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemOutTimeReportCarBinding((RadiusLinearLayout) rootView, tvContent, tvGdsj,
          tvStatus, tvTitle);
    }
    // id names the failed lookup; if tv_status is missing, tv_content and tv_gdsj were found first
    // and the message names tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
