/*
 * Gives typed access to the twenty-five child views of the case item layout, whose root is a
 * LinearLayout. Callers either call inflate, which inflates the layout and forwards the root to
 * bind, or call bind on a root they already hold. Both paths end in the private constructor, which
 * only copies references. bind resolves the three buttons, four containers and eighteen text views
 * in declaration order and aborts at the first absent id, so an instance never holds a null field.
 * The ids are drawn from this module's R class and from R classes of other packages, mixed in one
 * sequence.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ItemCaseLayoutBinding implements ViewBinding {
  /**
   * Private. getRoot exposes it typed as LinearLayout, matching the cast bind applies to the root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child LinearLayout found by its own id, separate from the root even though both share that
   * class.
   */
  @NonNull
  public final LinearLayout baseLayout;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnCustom;

  @NonNull
  public final Button btnNext;

  /**
   * layoutCall and layoutRecord are RelativeLayouts while layoutCase is a LinearLayout. bind casts
   * each one to exactly that class, so changing a container's tag in the XML means changing its
   * field type here as well.
   */
  @NonNull
  public final RelativeLayout layoutCall;

  @NonNull
  public final LinearLayout layoutCase;

  @NonNull
  public final RelativeLayout layoutRecord;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvFloor;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvShift;

  @NonNull
  public final TextView tvSmog;

  @NonNull
  public final TextView tvStatus;

  /**
   * The four tvTip fields are separate views from tvDate, tvPeople, tvShift and tvUnit. Each one
   * has its own id, and both views of every pair must exist for bind to succeed.
   */
  @NonNull
  public final TextView tvTipDate;

  @NonNull
  public final TextView tvTipPeople;

  @NonNull
  public final TextView tvTipShift;

  @NonNull
  public final TextView tvTipUnit;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUnit;

  /**
   * Arguments arrive in the order bind looked them up, which is the order the fields are declared
   * in; the constructor does no checks of its own.
   */
  private ItemCaseLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout baseLayout,
      @NonNull Button btnBack, @NonNull Button btnCustom, @NonNull Button btnNext,
      @NonNull RelativeLayout layoutCall, @NonNull LinearLayout layoutCase,
      @NonNull RelativeLayout layoutRecord, @NonNull TextView tvAddress,
      @NonNull TextView tvArea, @NonNull TextView tvDate, @NonNull TextView tvFile,
      @NonNull TextView tvFloor, @NonNull TextView tvLevel, @NonNull TextView tvMobile,
      @NonNull TextView tvPeople, @NonNull TextView tvPerson, @NonNull TextView tvShift,
      @NonNull TextView tvSmog, @NonNull TextView tvStatus, @NonNull TextView tvTipDate,
      @NonNull TextView tvTipPeople, @NonNull TextView tvTipShift, @NonNull TextView tvTipUnit,
      @NonNull TextView tvType, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.baseLayout = baseLayout;
    this.btnBack = btnBack;
    this.btnCustom = btnCustom;
    this.btnNext = btnNext;
    this.layoutCall = layoutCall;
    this.layoutCase = layoutCase;
    this.layoutRecord = layoutRecord;
    this.tvAddress = tvAddress;
    this.tvArea = tvArea;
    this.tvDate = tvDate;
    this.tvFile = tvFile;
    this.tvFloor = tvFloor;
    this.tvLevel = tvLevel;
    this.tvMobile = tvMobile;
    this.tvPeople = tvPeople;
    this.tvPerson = tvPerson;
    this.tvShift = tvShift;
    this.tvSmog = tvSmog;
    this.tvStatus = tvStatus;
    this.tvTipDate = tvTipDate;
    this.tvTipPeople = tvTipPeople;
    this.tvTipShift = tvTipShift;
    this.tvTipUnit = tvTipUnit;
    this.tvType = tvType;
    this.tvUnit = tvUnit;
  }

  /**
   * Narrows the return type to LinearLayout for callers that need layout methods on the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment, so the root's own layout_
   * attributes get no container to resolve against.
   */
  @NonNull
  public static ItemCaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only while attachToParent is false, because attaching calls addView
   * on the parent.
   */
  @NonNull
  public static ItemCaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value even when a parent is given; the
    // parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.item_case_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a layout missing one of the ids is already attached to the
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ItemCaseLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be named in the error.
    int id;
    // Any failed lookup breaks out of this block with id still set to the lookup that failed. For
    // example, if btn_custom is absent, the throw below reports btn_custom, and btn_next and every
    // later id are never queried.
    missingId: {
      id = R.id.base_layout;
      // findViewById searches the root and all its descendants, so these ids need not be direct
      // children.
      LinearLayout baseLayout = (LinearLayout) rootView.findViewById(id);
      if (baseLayout == null) {
        break missingId;
      }

      id = R.id.btn_back;
      // Each cast names the class the layout is expected to use; a view of another class with this
      // id raises ClassCastException rather than the missing-view error.
      Button btnBack = (Button) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_custom;
      Button btnCustom = (Button) rootView.findViewById(id);
      if (btnCustom == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = (Button) rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.layout_call;
      RelativeLayout layoutCall = (RelativeLayout) rootView.findViewById(id);
      if (layoutCall == null) {
        break missingId;
      }

      id = R.id.layout_case;
      LinearLayout layoutCase = (LinearLayout) rootView.findViewById(id);
      if (layoutCase == null) {
        break missingId;
      }

      id = R.id.layout_record;
      RelativeLayout layoutRecord = (RelativeLayout) rootView.findViewById(id);
      if (layoutRecord == null) {
        break missingId;
      }

      // This id and several that follow come from R classes in other packages. Only the integer
      // value matters to findViewById, so it must match the id set in this layout.
      id = com.galsafen.im_middleware.R.id.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_area;
      TextView tvArea = (TextView) rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_file;
      TextView tvFile = (TextView) rootView.findViewById(id);
      if (tvFile == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_floor;
      TextView tvFloor = (TextView) rootView.findViewById(id);
      if (tvFloor == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_level;
      TextView tvLevel = (TextView) rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_mobile;
      TextView tvMobile = (TextView) rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_people;
      TextView tvPeople = (TextView) rootView.findViewById(id);
      if (tvPeople == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_person;
      TextView tvPerson = (TextView) rootView.findViewById(id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_shift;
      TextView tvShift = (TextView) rootView.findViewById(id);
      if (tvShift == null) {
        break missingId;
      }

      id = R.id.tv_smog;
      TextView tvSmog = (TextView) rootView.findViewById(id);
      if (tvSmog == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tip_date;
      TextView tvTipDate = (TextView) rootView.findViewById(id);
      if (tvTipDate == null) {
        break missingId;
      }

      id = R.id.tv_tip_people;
      TextView tvTipPeople = (TextView) rootView.findViewById(id);
      if (tvTipPeople == null) {
        break missingId;
      }

      id = R.id.tv_tip_shift;
      TextView tvTipShift = (TextView) rootView.findViewById(id);
      if (tvTipShift == null) {
        break missingId;
      }

      id = R.id.tv_tip_unit;
      TextView tvTipUnit = (TextView) rootView.findViewById(id);
      if (tvTipUnit == null) {
        break missingId;
      }

      // tvType is resolved through yet another package's R class, while the neighbouring tv_unit
      // uses this module's R.
      id = com.galsafen.imlibrary.R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = (TextView) rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all children have been found.
      return new ItemCaseLayoutBinding((LinearLayout) rootView, baseLayout, btnBack, btnCustom,
          btnNext, layoutCall, layoutCase, layoutRecord, tvAddress, tvArea, tvDate, tvFile, tvFloor,
          tvLevel, tvMobile, tvPeople, tvPerson, tvShift, tvSmog, tvStatus, tvTipDate, tvTipPeople,
          tvTipShift, tvTipUnit, tvType, tvUnit);
    }
    // The message ends with the full resource name, such as a package followed by ":id/tv_unit"
    // when tvUnit is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
