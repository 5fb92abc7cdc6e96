/*
 * Binds a tree inflated from R.layout.activity_wxz_pad_home, whose root is a LinearLayoutCompat,
 * to twelve typed child references: six FrameLayouts and six RadiusTextViews. Callers get an
 * instance from inflate, which inflates the tree, optionally attaches it and then calls bind. They
 * can also call bind on a tree inflated elsewhere. bind reads every id from the app's R class and
 * resolves them in field order. It throws a NullPointerException naming the first absent one, so a
 * binding is never built holding a null reference.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ActivityWxzPadHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout flPadHomeCl;

  @NonNull
  public final FrameLayout flPadHomeJq;

  @NonNull
  public final FrameLayout flPadHomeRy;

  @NonNull
  public final FrameLayout flPadHomeTz;

  @NonNull
  public final FrameLayout flPadHomeZb;

  @NonNull
  public final FrameLayout flPadHomeZpb;

  @NonNull
  public final RadiusTextView rtPadHomeJqCl;

  @NonNull
  public final RadiusTextView rtPadHomeJqCount;

  @NonNull
  public final RadiusTextView rtPadHomeJqRy;

  @NonNull
  public final RadiusTextView rtPadHomeJqTz;

  @NonNull
  public final RadiusTextView rtPadHomeJqZb;

  @NonNull
  public final RadiusTextView rtPadHomeJqZpb;

  /**
   * Private, so the inflate and bind factories are the only way to create an instance, and both go
   * through bind's checks.
   */
  private ActivityWxzPadHomeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout flPadHomeCl, @NonNull FrameLayout flPadHomeJq,
      @NonNull FrameLayout flPadHomeRy, @NonNull FrameLayout flPadHomeTz,
      @NonNull FrameLayout flPadHomeZb, @NonNull FrameLayout flPadHomeZpb,
      @NonNull RadiusTextView rtPadHomeJqCl, @NonNull RadiusTextView rtPadHomeJqCount,
      @NonNull RadiusTextView rtPadHomeJqRy, @NonNull RadiusTextView rtPadHomeJqTz,
      @NonNull RadiusTextView rtPadHomeJqZb, @NonNull RadiusTextView rtPadHomeJqZpb) {
    this.rootView = rootView;
    this.flPadHomeCl = flPadHomeCl;
    this.flPadHomeJq = flPadHomeJq;
    this.flPadHomeRy = flPadHomeRy;
    this.flPadHomeTz = flPadHomeTz;
    this.flPadHomeZb = flPadHomeZb;
    this.flPadHomeZpb = flPadHomeZpb;
    this.rtPadHomeJqCl = rtPadHomeJqCl;
    this.rtPadHomeJqCount = rtPadHomeJqCount;
    this.rtPadHomeJqRy = rtPadHomeJqRy;
    this.rtPadHomeJqTz = rtPadHomeJqTz;
    this.rtPadHomeJqZb = rtPadHomeJqZb;
    this.rtPadHomeJqZpb = rtPadHomeJqZpb;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxzPadHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The root gets no parent LayoutParams and is
    // not attached to any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxzPadHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false here so that the returned view is the inflated root even when a
    // parent is given. The parent still provides LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_wxz_pad_home, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. The view is added before bind runs,
      // so it remains attached if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxzPadHomeBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with id holding its id. For example, if only rt_pad_home_jq_zpb is
    // missing, the eleven earlier lookups succeed, id ends as rt_pad_home_jq_zpb, and the message
    // names it.
    missingId: {
      id = R.id.fl_pad_home_cl;
      FrameLayout flPadHomeCl = (FrameLayout) rootView.findViewById(id);
      if (flPadHomeCl == null) {
        break missingId;
      }

      id = R.id.fl_pad_home_jq;
      FrameLayout flPadHomeJq = (FrameLayout) rootView.findViewById(id);
      if (flPadHomeJq == null) {
        break missingId;
      }

      id = R.id.fl_pad_home_ry;
      FrameLayout flPadHomeRy = (FrameLayout) rootView.findViewById(id);
      if (flPadHomeRy == null) {
        break missingId;
      }

      id = R.id.fl_pad_home_tz;
      FrameLayout flPadHomeTz = (FrameLayout) rootView.findViewById(id);
      if (flPadHomeTz == null) {
        break missingId;
      }

      id = R.id.fl_pad_home_zb;
      FrameLayout flPadHomeZb = (FrameLayout) rootView.findViewById(id);
      if (flPadHomeZb == null) {
        break missingId;
      }

      id = R.id.fl_pad_home_zpb;
      FrameLayout flPadHomeZpb = (FrameLayout) rootView.findViewById(id);
      if (flPadHomeZpb == null) {
        break missingId;
      }

      id = R.id.rt_pad_home_jq_cl;
      RadiusTextView rtPadHomeJqCl = (RadiusTextView) rootView.findViewById(id);
      if (rtPadHomeJqCl == null) {
        break missingId;
      }

      id = R.id.rt_pad_home_jq_count;
      RadiusTextView rtPadHomeJqCount = (RadiusTextView) rootView.findViewById(id);
      if (rtPadHomeJqCount == null) {
        break missingId;
      }

      id = R.id.rt_pad_home_jq_ry;
      RadiusTextView rtPadHomeJqRy = (RadiusTextView) rootView.findViewById(id);
      if (rtPadHomeJqRy == null) {
        break missingId;
      }

      id = R.id.rt_pad_home_jq_tz;
      RadiusTextView rtPadHomeJqTz = (RadiusTextView) rootView.findViewById(id);
      if (rtPadHomeJqTz == null) {
        break missingId;
      }

      id = R.id.rt_pad_home_jq_zb;
      RadiusTextView rtPadHomeJqZb = (RadiusTextView) rootView.findViewById(id);
      if (rtPadHomeJqZb == null) {
        break missingId;
      }

      id = R.id.rt_pad_home_jq_zpb;
      RadiusTextView rtPadHomeJqZpb = (RadiusTextView) rootView.findViewById(id);
      if (rtPadHomeJqZpb == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only after every child is found. A wrong root type
      // therefore surfaces as ClassCastException and not as a missing-id error.
      return new ActivityWxzPadHomeBinding((LinearLayoutCompat) rootView, flPadHomeCl, flPadHomeJq,
          flPadHomeRy, flPadHomeTz, flPadHomeZb, flPadHomeZpb, rtPadHomeJqCl, rtPadHomeJqCount,
          rtPadHomeJqRy, rtPadHomeJqTz, rtPadHomeJqZb, rtPadHomeJqZpb);
    }
    // The message carries the resource name in the package:type/entry form that getResourceName
    // returns, not the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
