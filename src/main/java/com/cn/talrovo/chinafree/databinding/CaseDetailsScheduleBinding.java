/*
 * Binds the views of the case_details_schedule layout, whose root is a LinearLayout, through
 * inflate or bind. bind casts the root first, then looks up each child by id in order. It throws
 * naming the first id it cannot find. Two fields, rootLayout and layoutDetailsSchedule, hold the
 * same root object. The public field named rootView is a different LinearLayout, found by the
 * root_view id.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.R;

public final class CaseDetailsScheduleBinding implements ViewBinding {
  /**
   * The object getRoot returns. It is the same reference as layoutDetailsSchedule.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout layoutDetailsSchedule;

  /**
   * Not the binding root but a LinearLayout found by id. Code that needs the root must call
   * getRoot instead.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * A RecyclerView obtained only by lookup. Its adapter and layout manager are left to the caller.
   */
  @NonNull
  public final RecyclerView rvCar;

  @NonNull
  public final SuperTextView stvBzMobile;

  @NonNull
  public final SuperTextView stvCar;

  @NonNull
  public final SuperTextView stvCommander;

  @NonNull
  public final SuperTextView stvDate;

  @NonNull
  public final SuperTextView stvHjNumber;

  @NonNull
  public final SuperTextView stvLeader;

  @NonNull
  public final SuperTextView stvMember;

  @NonNull
  public final SuperTextView stvPdNumber;

  @NonNull
  public final SuperTextView stvType;

  @NonNull
  public final SuperTextView stvZzb;

  private CaseDetailsScheduleBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout layoutDetailsSchedule, @NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCar, @NonNull SuperTextView stvBzMobile, @NonNull SuperTextView stvCar,
      @NonNull SuperTextView stvCommander, @NonNull SuperTextView stvDate,
      @NonNull SuperTextView stvHjNumber, @NonNull SuperTextView stvLeader,
      @NonNull SuperTextView stvMember, @NonNull SuperTextView stvPdNumber,
      @NonNull SuperTextView stvType, @NonNull SuperTextView stvZzb) {
    this.rootLayout = rootLayout;
    this.layoutDetailsSchedule = layoutDetailsSchedule;
    this.rootView = rootView;
    this.rvCar = rvCar;
    this.stvBzMobile = stvBzMobile;
    this.stvCar = stvCar;
    this.stvCommander = stvCommander;
    this.stvDate = stvDate;
    this.stvHjNumber = stvHjNumber;
    this.stvLeader = stvLeader;
    this.stvMember = stvMember;
    this.stvPdNumber = stvPdNumber;
    this.stvType = stvType;
    this.stvZzb = stvZzb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CaseDetailsScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params unless attachToParent is true, in which case addView is
   * called on parent, so parent must not be null.
   */
  @NonNull
  public static CaseDetailsScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.case_details_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseDetailsScheduleBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // id is reassigned before each lookup so that a break leaves the failing id for the message
    // below.
    missingId: {
      // The root is cast before any lookup. A root of the wrong type therefore throws
      // ClassCastException even when every id is present.
      LinearLayout layoutDetailsSchedule = (LinearLayout) rootView;

      id = com.cn.talrovo.chinafree.wxz.R.id.root_view;
      // Named rootView1 because the parameter already uses rootView. findViewById also checks the
      // root, so a root carrying this id would be returned here.
      LinearLayout rootView1 = rootView.findViewById(id);
      if (rootView1 == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rv_car;
      RecyclerView rvCar = rootView.findViewById(id);
      if (rvCar == null) {
        break missingId;
      }

      id = R.id.stv_bzMobile;
      SuperTextView stvBzMobile = rootView.findViewById(id);
      if (stvBzMobile == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_car;
      SuperTextView stvCar = rootView.findViewById(id);
      if (stvCar == null) {
        break missingId;
      }

      id = R.id.stv_commander;
      SuperTextView stvCommander = rootView.findViewById(id);
      if (stvCommander == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_date;
      SuperTextView stvDate = rootView.findViewById(id);
      if (stvDate == null) {
        break missingId;
      }

      id = R.id.stv_hjNumber;
      SuperTextView stvHjNumber = rootView.findViewById(id);
      if (stvHjNumber == null) {
        break missingId;
      }

      id = R.id.stv_leader;
      SuperTextView stvLeader = rootView.findViewById(id);
      if (stvLeader == null) {
        break missingId;
      }

      id = R.id.stv_member;
      SuperTextView stvMember = rootView.findViewById(id);
      if (stvMember == null) {
        break missingId;
      }

      id = R.id.stv_pdNumber;
      SuperTextView stvPdNumber = rootView.findViewById(id);
      if (stvPdNumber == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_type;
      SuperTextView stvType = rootView.findViewById(id);
      if (stvType == null) {
        break missingId;
      }

      id = R.id.stv_zzb;
      SuperTextView stvZzb = rootView.findViewById(id);
      if (stvZzb == null) {
        break missingId;
      }

      // Passes the root twice, once as rootLayout and once as layoutDetailsSchedule.
      return new CaseDetailsScheduleBinding((LinearLayout) rootView, layoutDetailsSchedule,
          rootView1, rvCar, stvBzMobile, stvCar, stvCommander, stvDate, stvHjNumber, stvLeader,
          stvMember, stvPdNumber, stvType, stvZzb);
    }
    // The message uses the package:type/entry name of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
