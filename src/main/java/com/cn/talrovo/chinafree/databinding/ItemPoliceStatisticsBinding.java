/*
 * Binds item_police_statistics, whose root is a RadiusLinearLayout holding a RadiusTextView and
 * two text views. bind looks up the three ids in order and stops at the first absent one with a
 * NullPointerException naming it. Otherwise it casts the root and builds the instance through the
 * private constructor. None of the three ids comes from the app's own R class.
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
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemPoliceStatisticsBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout rootView;

  /**
   * Assigned from a generic findViewById, so a different widget under rtv_type fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final RadiusTextView rtvType;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ItemPoliceStatisticsBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull RadiusTextView rtvType, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rtvType = rtvType;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPoliceStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPoliceStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.item_police_statistics, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPoliceStatisticsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // rtv_type comes from the com.cn.talrovo.chinafree.wxz R class, while tv_content and
      // tv_title below come from com.galsafen.imlibrary.
      id = com.cn.talrovo.chinafree.wxz.R.id.rtv_type;
      RadiusTextView rtvType = rootView.findViewById(id);
      if (rtvType == null) {
        break missingId;
      }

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

      // The cast comes after all three lookups, so a wrong root type fails only after every child
      // has been found.
      return new ItemPoliceStatisticsBinding((RadiusLinearLayout) rootView, rtvType, tvContent,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
