/*
 * Wraps the fragment_disaster_detail layout in a typed holder, whose root is a RadiusLinearLayout
 * holding eleven required child views. inflate builds the view tree and hands its root to bind, or
 * a caller can call bind on an existing tree. bind looks up each view by id in field order and
 * calls the private constructor only when every lookup succeeds, so every public field of a
 * returned instance is non-null.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.R;

public final class FragmentDisasterDetailBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns the concrete RadiusLinearLayout type
   * so callers can use its methods without a cast.
   */
  @NonNull
  private final RadiusLinearLayout rootView;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final TextView rtvAqtsWd;

  @NonNull
  public final TextView rtvCzydWd;

  @NonNull
  public final SuperTextView stvAqts;

  @NonNull
  public final SuperTextView stvCzyd;

  @NonNull
  public final SuperTextView stvJdal;

  @NonNull
  public final SuperTextView stvLddw;

  @NonNull
  public final SuperTextView stvXcwxxfz;

  @NonNull
  public final SuperTextView stvYjxx;

  @NonNull
  public final SuperTextView stvZddw;

  @NonNull
  public final TextView tvDescribe;

  /**
   * Reachable only through bind, after every argument has been checked for null. It stores the
   * references unchanged.
   */
  private FragmentDisasterDetailBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull LinearLayout llLayout, @NonNull TextView rtvAqtsWd, @NonNull TextView rtvCzydWd,
      @NonNull SuperTextView stvAqts, @NonNull SuperTextView stvCzyd,
      @NonNull SuperTextView stvJdal, @NonNull SuperTextView stvLddw,
      @NonNull SuperTextView stvXcwxxfz, @NonNull SuperTextView stvYjxx,
      @NonNull SuperTextView stvZddw, @NonNull TextView tvDescribe) {
    this.rootView = rootView;
    this.llLayout = llLayout;
    this.rtvAqtsWd = rtvAqtsWd;
    this.rtvCzydWd = rtvCzydWd;
    this.stvAqts = stvAqts;
    this.stvCzyd = stvCzyd;
    this.stvJdal = stvJdal;
    this.stvLddw = stvLddw;
    this.stvXcwxxfz = stvXcwxxfz;
    this.stvYjxx = stvYjxx;
    this.stvZddw = stvZddw;
    this.tvDescribe = tvDescribe;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisasterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisasterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for LayoutParams, since attach is always false here. Attaching
    // is done below, so bind receives the inflated root and not the parent. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_disaster_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisasterDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so breaking out leaves it on the first view not found. For
    // example, if ll_layout and rtv_aqts_wd are found but rtv_czyd_wd is not, id is
    // R.id.rtv_czyd_wd and the eight later lookups never run.
    missingId: {
      id = R.id.ll_layout;
      LinearLayout llLayout = rootView.findViewById(id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.rtv_aqts_wd;
      TextView rtvAqtsWd = rootView.findViewById(id);
      if (rtvAqtsWd == null) {
        break missingId;
      }

      id = R.id.rtv_czyd_wd;
      TextView rtvCzydWd = rootView.findViewById(id);
      if (rtvCzydWd == null) {
        break missingId;
      }

      id = R.id.stv_aqts;
      SuperTextView stvAqts = rootView.findViewById(id);
      if (stvAqts == null) {
        break missingId;
      }

      id = R.id.stv_czyd;
      SuperTextView stvCzyd = rootView.findViewById(id);
      if (stvCzyd == null) {
        break missingId;
      }

      id = R.id.stv_jdal;
      SuperTextView stvJdal = rootView.findViewById(id);
      if (stvJdal == null) {
        break missingId;
      }

      id = R.id.stv_lddw;
      SuperTextView stvLddw = rootView.findViewById(id);
      if (stvLddw == null) {
        break missingId;
      }

      id = R.id.stv_xcwxxfz;
      SuperTextView stvXcwxxfz = rootView.findViewById(id);
      if (stvXcwxxfz == null) {
        break missingId;
      }

      id = R.id.stv_yjxx;
      SuperTextView stvYjxx = rootView.findViewById(id);
      if (stvYjxx == null) {
        break missingId;
      }

      id = R.id.stv_zddw;
      SuperTextView stvZddw = rootView.findViewById(id);
      if (stvZddw == null) {
        break missingId;
      }

      id = R.id.tvDescribe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      // This is reached only when all eleven views were found. The cast fails with
      // ClassCastException if the root is not a RadiusLinearLayout.
      return new FragmentDisasterDetailBinding((RadiusLinearLayout) rootView, llLayout, rtvAqtsWd,
          rtvCzydWd, stvAqts, stvCzyd, stvJdal, stvLddw, stvXcwxxfz, stvYjxx, stvZddw, tvDescribe);
    }
    // Converts the failing id to its resource name so the exception message names the missing
    // view. bind never returns a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
