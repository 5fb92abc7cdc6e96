/*
 * Wraps an inflated layout_water_source_param_xfmt view tree: a LinearLayout root plus three
 * EditText and five SuperTextView children, exposed as public fields. Both inflate overloads
 * inflate the layout and pass the root to bind. bind finds each child by id and only then calls
 * the private constructor, so every field of a built instance holds a view that was found. A root
 * that lacks any of the ids makes bind throw rather than return a partial binding.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.R;

public final class LayoutWaterSourceParamXfmtBinding implements ViewBinding {
  /**
   * Must be a LinearLayout. bind casts the view it is given, so any other root type fails with
   * ClassCastException, and only after every child lookup has already succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and assigned once, from a lookup in bind that returned
   * non-null. Callers read and set widget state through these references.
   */
  @NonNull
  public final EditText etGc;

  @NonNull
  public final EditText etTcSl;

  @NonNull
  public final EditText etTcWz;

  @NonNull
  public final SuperTextView stvSourceGc;

  @NonNull
  public final SuperTextView stvSourceTcSl;

  @NonNull
  public final SuperTextView stvSourceTcWz;

  @NonNull
  public final SuperTextView stvSourceYwSb;

  @NonNull
  public final SuperTextView stvTrsy;

  /**
   * Private, so instances come only from bind, which passes in views it has already located.
   */
  private LayoutWaterSourceParamXfmtBinding(@NonNull LinearLayout rootView, @NonNull EditText etGc,
      @NonNull EditText etTcSl, @NonNull EditText etTcWz, @NonNull SuperTextView stvSourceGc,
      @NonNull SuperTextView stvSourceTcSl, @NonNull SuperTextView stvSourceTcWz,
      @NonNull SuperTextView stvSourceYwSb, @NonNull SuperTextView stvTrsy) {
    this.rootView = rootView;
    this.etGc = etGc;
    this.etTcSl = etTcSl;
    this.etTcWz = etTcWz;
    this.stvSourceGc = stvSourceGc;
    this.stvSourceTcSl = stvSourceTcSl;
    this.stvSourceTcWz = stvSourceTcWz;
    this.stvSourceYwSb = stvSourceYwSb;
    this.stvTrsy = stvTrsy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWaterSourceParamXfmtBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWaterSourceParamXfmtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is passed only so the inflater can build matching layout params; the false
    // flag leaves attaching to the addView below. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_water_source_param_xfmt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWaterSourceParamXfmtBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only the earliest missing
      // view is reported. etGc, etTcSl, etTcWz, stvSourceYwSb and stvTrsy take their ids from the
      // wxz R class; the other three come from this module's R.
      id = com.cn.talrovo.chinafree.wxz.R.id.etGc;
      EditText etGc = rootView.findViewById(id);
      if (etGc == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.etTcSl;
      EditText etTcSl = rootView.findViewById(id);
      if (etTcSl == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.etTcWz;
      EditText etTcWz = rootView.findViewById(id);
      if (etTcWz == null) {
        break missingId;
      }

      id = R.id.stvSourceGc;
      SuperTextView stvSourceGc = rootView.findViewById(id);
      if (stvSourceGc == null) {
        break missingId;
      }

      id = R.id.stvSourceTcSl;
      SuperTextView stvSourceTcSl = rootView.findViewById(id);
      if (stvSourceTcSl == null) {
        break missingId;
      }

      id = R.id.stvSourceTcWz;
      SuperTextView stvSourceTcWz = rootView.findViewById(id);
      if (stvSourceTcWz == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stvSourceYwSb;
      SuperTextView stvSourceYwSb = rootView.findViewById(id);
      if (stvSourceYwSb == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stvTrsy;
      SuperTextView stvTrsy = rootView.findViewById(id);
      if (stvTrsy == null) {
        break missingId;
      }

      return new LayoutWaterSourceParamXfmtBinding((LinearLayout) rootView, etGc, etTcSl, etTcWz,
          stvSourceGc, stvSourceTcSl, stvSourceTcWz, stvSourceYwSb, stvTrsy);
    }
    // getResourceName turns the int kept in id into the full resource name. If etGc is found but
    // etTcSl is not, id still holds etTcSl's id, so the message names etTcSl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
