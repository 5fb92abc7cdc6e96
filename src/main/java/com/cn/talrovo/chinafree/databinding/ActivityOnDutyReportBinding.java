/*
 * Collects the views of the activity_on_duty_report layout into one object with final public
 * fields: a SuperButton, an EditLayout, an ImageView, three LinearLayout containers, a toolbar and
 * four TextViews. A binding is built through inflate, which creates the view tree and forwards its
 * root to bind, or through bind on a tree inflated elsewhere. bind resolves the eleven required
 * children one by one in a fixed order. The first absent child aborts the whole binding with a
 * NullPointerException naming that ID, so a partly filled instance never exists.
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

import com.allen.library.SuperButton;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.widget.EditLayout;

public final class ActivityOnDutyReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnSubmit;

  /**
   * The view with ID et_remarks must be an EditLayout, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final EditLayout etRemarks;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LinearLayout llAddPerson;

  @NonNull
  public final LinearLayout llCl;

  @NonNull
  public final LinearLayout llZzb;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvCl;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZbry;

  @NonNull
  public final TextView tvZzb;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the argument order
   * must match the order in which bind passes them.
   */
  private ActivityOnDutyReportBinding(@NonNull LinearLayout rootView,
      @NonNull SuperButton btnSubmit, @NonNull EditLayout etRemarks, @NonNull ImageView ivAdd,
      @NonNull LinearLayout llAddPerson, @NonNull LinearLayout llCl, @NonNull LinearLayout llZzb,
      @NonNull Toolbar titleToolbar, @NonNull TextView tvCl, @NonNull TextView tvTitle,
      @NonNull TextView tvZbry, @NonNull TextView tvZzb) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etRemarks = etRemarks;
    this.ivAdd = ivAdd;
    this.llAddPerson = llAddPerson;
    this.llCl = llCl;
    this.llZzb = llZzb;
    this.titleToolbar = titleToolbar;
    this.tvCl = tvCl;
    this.tvTitle = tvTitle;
    this.tvZbry = tvZbry;
    this.tvZzb = tvZzb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnDutyReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnDutyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params and attaching by hand below keeps both inflate overloads
    // on the same path into bind.
    View root = inflater.inflate(R.layout.activity_on_duty_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnDutyReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break jumps straight to the error code after this labeled block with id left at the failed
    // lookup's value, so the success path needs no flags.
    missingId: {
      id = R.id.btn_submit;
      SuperButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_remarks;
      EditLayout etRemarks = rootView.findViewById(id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ll_add_person;
      LinearLayout llAddPerson = rootView.findViewById(id);
      if (llAddPerson == null) {
        break missingId;
      }

      id = R.id.ll_cl;
      LinearLayout llCl = rootView.findViewById(id);
      if (llCl == null) {
        break missingId;
      }

      id = R.id.ll_zzb;
      LinearLayout llZzb = rootView.findViewById(id);
      if (llZzb == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.tv_cl;
      TextView tvCl = rootView.findViewById(id);
      if (tvCl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_zbry;
      TextView tvZbry = rootView.findViewById(id);
      if (tvZbry == null) {
        break missingId;
      }

      id = R.id.tv_zzb;
      TextView tvZzb = rootView.findViewById(id);
      if (tvZzb == null) {
        break missingId;
      }

      // Casts the root itself; a root of any other class throws ClassCastException here, after all
      // child lookups have passed.
      return new ActivityOnDutyReportBinding((LinearLayout) rootView, btnSubmit, etRemarks, ivAdd,
          llAddPerson, llCl, llZzb, titleToolbar, tvCl, tvTitle, tvZbry, tvZzb);
    }
    // Example: if ll_cl exists but ll_zzb does not, id equals R.id.ll_zzb, its resource name goes
    // into the message, and the remaining five lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
