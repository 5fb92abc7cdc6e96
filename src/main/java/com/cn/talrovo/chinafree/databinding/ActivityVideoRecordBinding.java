/*
 * Maps the activity_video_record layout onto nine typed view fields under a RelativeLayout root:
 * four buttons, two LinearLayout containers, a progress bar, a SurfaceView and a tip TextView. The
 * inflate overloads build the view tree, and bind resolves each view by id in declaration order.
 * bind constructs the binding only after all nine are found. On the first absent view it stops and
 * throws a NullPointerException carrying that view's resource name. The binding keeps only these
 * references and has no other state.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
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

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ActivityVideoRecordBinding implements ViewBinding {
  /**
   * The root is exposed through getRoot with its concrete RelativeLayout type rather than as a
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button mBtnCancle;

  @NonNull
  public final Button mBtnPlay;

  @NonNull
  public final Button mBtnRecord;

  @NonNull
  public final Button mBtnSubmit;

  @NonNull
  public final LinearLayout mLlRecordBtn;

  @NonNull
  public final LinearLayout mLlRecordOp;

  /**
   * This progress bar comes from the materialprogressbar library, and bind assigns it through
   * findViewById's generic return type.
   */
  @NonNull
  public final MaterialProgressBar mProgress;

  /**
   * The SurfaceView is bound like any other view here, and nothing in this class touches its
   * surface.
   */
  @NonNull
  public final SurfaceView mSurfaceview;

  @NonNull
  public final TextView mTvRecordTip;

  /**
   * The constructor is private, and every argument is non-null because bind checks each one before
   * calling it.
   */
  private ActivityVideoRecordBinding(@NonNull RelativeLayout rootView, @NonNull Button mBtnCancle,
      @NonNull Button mBtnPlay, @NonNull Button mBtnRecord, @NonNull Button mBtnSubmit,
      @NonNull LinearLayout mLlRecordBtn, @NonNull LinearLayout mLlRecordOp,
      @NonNull MaterialProgressBar mProgress, @NonNull SurfaceView mSurfaceview,
      @NonNull TextView mTvRecordTip) {
    this.rootView = rootView;
    this.mBtnCancle = mBtnCancle;
    this.mBtnPlay = mBtnPlay;
    this.mBtnRecord = mBtnRecord;
    this.mBtnSubmit = mBtnSubmit;
    this.mLlRecordBtn = mLlRecordBtn;
    this.mLlRecordOp = mLlRecordOp;
    this.mProgress = mProgress;
    this.mSurfaceview = mSurfaceview;
    this.mTvRecordTip = mTvRecordTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form equals passing a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens manually after a detached inflate, so bind always receives the layout root
    // rather than the parent. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_video_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The checks run in the same order as the fields. With both mBtnPlay and mSurfaceview
      // missing, for example, the break happens at mBtnPlay and only its name is reported.
      id = R.id.mBtnCancle;
      Button mBtnCancle = rootView.findViewById(id);
      if (mBtnCancle == null) {
        break missingId;
      }

      id = R.id.mBtnPlay;
      Button mBtnPlay = rootView.findViewById(id);
      if (mBtnPlay == null) {
        break missingId;
      }

      id = R.id.mBtnRecord;
      Button mBtnRecord = rootView.findViewById(id);
      if (mBtnRecord == null) {
        break missingId;
      }

      id = R.id.mBtnSubmit;
      Button mBtnSubmit = rootView.findViewById(id);
      if (mBtnSubmit == null) {
        break missingId;
      }

      id = R.id.mLlRecordBtn;
      LinearLayout mLlRecordBtn = rootView.findViewById(id);
      if (mLlRecordBtn == null) {
        break missingId;
      }

      id = R.id.mLlRecordOp;
      LinearLayout mLlRecordOp = rootView.findViewById(id);
      if (mLlRecordOp == null) {
        break missingId;
      }

      id = R.id.mProgress;
      // If the layout declares a different view class under this id, the assignment fails with
      // ClassCastException, not the missing-view exception.
      MaterialProgressBar mProgress = rootView.findViewById(id);
      if (mProgress == null) {
        break missingId;
      }

      id = R.id.mSurfaceview;
      SurfaceView mSurfaceview = rootView.findViewById(id);
      if (mSurfaceview == null) {
        break missingId;
      }

      id = R.id.mTvRecordTip;
      TextView mTvRecordTip = rootView.findViewById(id);
      if (mTvRecordTip == null) {
        break missingId;
      }

      // The layout's top view must be a RelativeLayout for this cast to succeed.
      return new ActivityVideoRecordBinding((RelativeLayout) rootView, mBtnCancle, mBtnPlay,
          mBtnRecord, mBtnSubmit, mLlRecordBtn, mLlRecordOp, mProgress, mSurfaceview, mTvRecordTip);
    }
    // The id left in id by the break becomes its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
