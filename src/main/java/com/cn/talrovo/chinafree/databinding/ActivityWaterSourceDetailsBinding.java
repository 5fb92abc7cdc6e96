/*
 * Gives typed, final references to the views of the activity_water_source_details layout, whose
 * root is a LinearLayout. Both inflate overloads end in bind, which looks up fourteen child views
 * by id in a fixed order and passes them to the private constructor. If any lookup fails, bind
 * throws instead of returning a partial binding. Most ids come from com.cn.talrovo.chinafree.wxz.R
 * while the layout itself comes from com.cn.talrovo.chinafree.R, so both resource classes must
 * agree with the XML.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.R;

public final class ActivityWaterSourceDetailsBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot; it is the same view bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout layoutIndicator;

  @NonNull
  public final RelativeLayout layoutIndicators;

  @NonNull
  public final RecyclerView rvFeedback;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SuperTextView stvAddress;

  @NonNull
  public final SuperTextView stvDate;

  @NonNull
  public final SuperTextView stvName;

  @NonNull
  public final SuperTextView stvNumber;

  @NonNull
  public final SuperTextView stvStatus;

  @NonNull
  public final SuperButton stvSubmit;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvImgTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind after every lookup has returned a view, which is what makes the NonNull
   * annotations on the public fields hold.
   */
  private ActivityWaterSourceDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMore, @NonNull LinearLayout layoutIndicator,
      @NonNull RelativeLayout layoutIndicators, @NonNull RecyclerView rvFeedback,
      @NonNull RecyclerView rvList, @NonNull SuperTextView stvAddress,
      @NonNull SuperTextView stvDate, @NonNull SuperTextView stvName,
      @NonNull SuperTextView stvNumber, @NonNull SuperTextView stvStatus,
      @NonNull SuperButton stvSubmit, @NonNull Toolbar titleToolbar, @NonNull TextView tvImgTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.layoutIndicator = layoutIndicator;
    this.layoutIndicators = layoutIndicators;
    this.rvFeedback = rvFeedback;
    this.rvList = rvList;
    this.stvAddress = stvAddress;
    this.stvDate = stvDate;
    this.stvName = stvName;
    this.stvNumber = stvNumber;
    this.stvStatus = stvStatus;
    this.stvSubmit = stvSubmit;
    this.titleToolbar = titleToolbar;
    this.tvImgTip = tvImgTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaterSourceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no LayoutParams for the root, so the root
    // element's layout_ attributes are ignored until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaterSourceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, inflate would return the parent rather than
    // the new view, and bind needs the layout's own root. Passing the parent still lets the root
    // get LayoutParams suited to that container.
    View root = inflater.inflate(R.layout.activity_water_source_details, parent, false);
    // Attaching is done by hand after inflation; attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaterSourceDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Every step assigns id before its lookup, so a break leaves id set to the view that failed.
    // Because the checks run in declaration order, if both iv_more and stv_date are absent the
    // error names iv_more. findViewById also matches rootView itself, not only its descendants.
    missingId: {
      id = com.cn.talrovo.chinafree.wxz.R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.layout_indicator;
      LinearLayout layoutIndicator = rootView.findViewById(id);
      if (layoutIndicator == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.layout_indicators;
      RelativeLayout layoutIndicators = rootView.findViewById(id);
      if (layoutIndicators == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rv_feedback;
      RecyclerView rvFeedback = rootView.findViewById(id);
      if (rvFeedback == null) {
        break missingId;
      }

      // This id and the toolbar and title ids come from com.galsafen.imlibrary.R, so the layout must
      // use those library ids, not local ones.
      id = com.galsafen.imlibrary.R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_address;
      SuperTextView stvAddress = rootView.findViewById(id);
      if (stvAddress == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_date;
      SuperTextView stvDate = rootView.findViewById(id);
      if (stvDate == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_name;
      SuperTextView stvName = rootView.findViewById(id);
      if (stvName == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_number;
      SuperTextView stvNumber = rootView.findViewById(id);
      if (stvNumber == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_status;
      SuperTextView stvStatus = rootView.findViewById(id);
      if (stvStatus == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_submit;
      SuperButton stvSubmit = rootView.findViewById(id);
      if (stvSubmit == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_img_tip;
      TextView tvImgTip = rootView.findViewById(id);
      if (tvImgTip == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all fourteen lookups pass, so a layout whose ids are
      // all present but whose root is another type fails here with ClassCastException.
      return new ActivityWaterSourceDetailsBinding((LinearLayout) rootView, ivMore, layoutIndicator,
          layoutIndicators, rvFeedback, rvList, stvAddress, stvDate, stvName, stvNumber, stvStatus,
          stvSubmit, titleToolbar, tvImgTip, tvTitle);
    }
    // getResourceName yields a package:type/entry name, so a missing stv_status produces a message
    // ending in id/stv_status; an id absent from the resource table makes this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
