/*
 * Holds typed references to the views of the activity_case_details_new layout, whose root must be
 * a LinearLayout. Among them are the two horizontal selector widgets, a sticky scroll view with a
 * sliding tab strip and MyViewPager, several grouping LinearLayouts, and many text views, two of
 * which are RadiusTextView. As in the other bindings, both inflate overloads end in bind. bind
 * looks up 24 children by id, in declaration order, and uses the root itself for one more field.
 * It then either builds the immutable binding or throws a NullPointerException naming the earliest
 * missing id.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.widget.HorizontalSelectedAjztView;
import com.cn.talrovo.chinafree.widget.HorizontalSelectedView;
import com.cn.talrovo.chinafree.widget.MyViewPager;
import com.cn.talrovo.chinafree.widget.StickyScrollView;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityCaseDetailsNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalSelectedAjztView hsvCzzt;

  @NonNull
  public final HorizontalSelectedView hsvCzzt2;

  @NonNull
  public final ImageView ivSoundRecord;

  @NonNull
  public final LinearLayout layoutBase;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llMore;

  /**
   * Not looked up by id: bind fills it with the root view, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llParentView;

  @NonNull
  public final StickyScrollView ssvView;

  @NonNull
  public final SlidingTabLayout tabLayoutSliding;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDtpd;

  @NonNull
  public final TextView tvFloor;

  @NonNull
  public final RadiusTextView tvLevel;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNav;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final RadiusTextView tvType;

  @NonNull
  public final TextView tvZysx;

  @NonNull
  public final MyViewPager vpContent;

  private ActivityCaseDetailsNewBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalSelectedAjztView hsvCzzt, @NonNull HorizontalSelectedView hsvCzzt2,
      @NonNull ImageView ivSoundRecord, @NonNull LinearLayout layoutBase,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llContent, @NonNull LinearLayout llMore,
      @NonNull LinearLayout llParentView, @NonNull StickyScrollView ssvView,
      @NonNull SlidingTabLayout tabLayoutSliding, @NonNull Toolbar titleToolbar,
      @NonNull TextView tvAddress, @NonNull TextView tvArea, @NonNull TextView tvDate,
      @NonNull TextView tvDtpd, @NonNull TextView tvFloor, @NonNull RadiusTextView tvLevel,
      @NonNull TextView tvMobile, @NonNull TextView tvName, @NonNull TextView tvNav,
      @NonNull TextView tvPeople, @NonNull TextView tvPlace, @NonNull RadiusTextView tvType,
      @NonNull TextView tvZysx, @NonNull MyViewPager vpContent) {
    this.rootView = rootView;
    this.hsvCzzt = hsvCzzt;
    this.hsvCzzt2 = hsvCzzt2;
    this.ivSoundRecord = ivSoundRecord;
    this.layoutBase = layoutBase;
    this.llAddress = llAddress;
    this.llContent = llContent;
    this.llMore = llMore;
    this.llParentView = llParentView;
    this.ssvView = ssvView;
    this.tabLayoutSliding = tabLayoutSliding;
    this.titleToolbar = titleToolbar;
    this.tvAddress = tvAddress;
    this.tvArea = tvArea;
    this.tvDate = tvDate;
    this.tvDtpd = tvDtpd;
    this.tvFloor = tvFloor;
    this.tvLevel = tvLevel;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvNav = tvNav;
    this.tvPeople = tvPeople;
    this.tvPlace = tvPlace;
    this.tvType = tvType;
    this.tvZysx = tvZysx;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root LinearLayout, which is also the object held in llParentView.
    return rootView;
  }

  @NonNull
  public static ActivityCaseDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaseDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root is returned and searched by bind. A
    // non-null parent still lends its layout params.
    View root = inflater.inflate(R.layout.activity_case_details_new, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, before any lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaseDetailsNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The search order below follows the field order, so when several views are missing the one
      // reported is always the earliest in this sequence.
      id = com.cn.talrovo.chinafree.wxz.R.id.hsv_czzt;
      HorizontalSelectedAjztView hsvCzzt = rootView.findViewById(id);
      if (hsvCzzt == null) {
        break missingId;
      }

      // This id comes from the app's own R, while its neighbours come from other modules' R
      // classes. findViewById treats both kinds alike, as integers.
      id = R.id.hsv_czzt2;
      HorizontalSelectedView hsvCzzt2 = rootView.findViewById(id);
      if (hsvCzzt2 == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.iv_sound_record;
      ImageView ivSoundRecord = rootView.findViewById(id);
      if (ivSoundRecord == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.layout_base;
      LinearLayout layoutBase = rootView.findViewById(id);
      if (layoutBase == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ll_address;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ll_more;
      LinearLayout llMore = rootView.findViewById(id);
      if (llMore == null) {
        break missingId;
      }

      // The root is cast directly rather than searched for. If it is not a LinearLayout,
      // ClassCastException is thrown here, after the first seven lookups have already succeeded.
      LinearLayout llParentView = (LinearLayout) rootView;

      // id is reassigned before each lookup. If this one returns null, the name reported is
      // ssv_view, not an earlier id.
      id = com.cn.talrovo.chinafree.wxz.R.id.ssv_view;
      StickyScrollView ssvView = rootView.findViewById(id);
      if (ssvView == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tabLayout_sliding;
      SlidingTabLayout tabLayoutSliding = rootView.findViewById(id);
      if (tabLayoutSliding == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      // This id is taken from yet another module's R class. Like every lookup here, it only
      // succeeds if a view with this exact id sits somewhere under rootView.
      id = com.galsafen.im_middleware.R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_dtpd;
      TextView tvDtpd = rootView.findViewById(id);
      if (tvDtpd == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_floor;
      TextView tvFloor = rootView.findViewById(id);
      if (tvFloor == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_level;
      // Declared as RadiusTextView. A plain TextView carrying this id would throw
      // ClassCastException at this assignment rather than be reported as missing.
      RadiusTextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_mobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_nav;
      TextView tvNav = rootView.findViewById(id);
      if (tvNav == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_people;
      TextView tvPeople = rootView.findViewById(id);
      if (tvPeople == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_place;
      TextView tvPlace = rootView.findViewById(id);
      if (tvPlace == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_type;
      RadiusTextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_zysx;
      TextView tvZysx = rootView.findViewById(id);
      if (tvZysx == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.vp_content;
      // Last lookup. Reaching the constructor needs all 24 searched views to be non-null.
      MyViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llParentView, so both fields refer
      // to the same LinearLayout.
      return new ActivityCaseDetailsNewBinding((LinearLayout) rootView, hsvCzzt, hsvCzzt2,
          ivSoundRecord, layoutBase, llAddress, llContent, llMore, llParentView, ssvView,
          tabLayoutSliding, titleToolbar, tvAddress, tvArea, tvDate, tvDtpd, tvFloor, tvLevel,
          tvMobile, tvName, tvNav, tvPeople, tvPlace, tvType, tvZysx, vpContent);
    }
    // Example: if everything through tv_floor is found but tv_level is missing, id holds tv_level,
    // and the message reads Missing required view with ID: followed by its qualified
    // package:id/tv_level name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
