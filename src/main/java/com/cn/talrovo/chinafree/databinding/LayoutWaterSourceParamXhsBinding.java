/*
 * Gives typed access to layout_water_source_param_xhs: a LinearLayout root with three EditText
 * fields and six SuperTextView rows. inflate inflates the layout, optionally adds it to a parent,
 * and hands the root to bind. bind walks the nine ids in order, keeping the current id so that a
 * miss can be named. Construction happens only after every lookup has returned a view. No state is
 * kept beyond the final view references.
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

public final class LayoutWaterSourceParamXhsBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to it; getRoot returns this same instance.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three EditText fields and six SuperTextView fields are final and non-null for the life of
   * the binding, as bind builds it only after finding each one.
   */
  @NonNull
  public final EditText etLl;

  @NonNull
  public final EditText etYl;

  @NonNull
  public final EditText etZj;

  @NonNull
  public final SuperTextView stvSourceJkXs;

  @NonNull
  public final SuperTextView stvSourceLl;

  @NonNull
  public final SuperTextView stvSourceSsgwmc;

  @NonNull
  public final SuperTextView stvSourceXs;

  @NonNull
  public final SuperTextView stvSourceYl;

  @NonNull
  public final SuperTextView stvSourceZj;

  /**
   * Private constructor taking views that bind has already found; it only stores them.
   */
  private LayoutWaterSourceParamXhsBinding(@NonNull LinearLayout rootView, @NonNull EditText etLl,
      @NonNull EditText etYl, @NonNull EditText etZj, @NonNull SuperTextView stvSourceJkXs,
      @NonNull SuperTextView stvSourceLl, @NonNull SuperTextView stvSourceSsgwmc,
      @NonNull SuperTextView stvSourceXs, @NonNull SuperTextView stvSourceYl,
      @NonNull SuperTextView stvSourceZj) {
    this.rootView = rootView;
    this.etLl = etLl;
    this.etYl = etYl;
    this.etZj = etZj;
    this.stvSourceJkXs = stvSourceJkXs;
    this.stvSourceLl = stvSourceLl;
    this.stvSourceSsgwmc = stvSourceSsgwmc;
    this.stvSourceXs = stvSourceXs;
    this.stvSourceYl = stvSourceYl;
    this.stvSourceZj = stvSourceZj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWaterSourceParamXhsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container: the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWaterSourceParamXhsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; adding to it is done separately
    // and only when attachToParent is true, in which case a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_water_source_param_xhs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWaterSourceParamXhsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // etLl, etYl, etZj, stvSourceJkXs, stvSourceSsgwmc and stvSourceXs resolve through the wxz R
      // class; stvSourceLl, stvSourceYl and stvSourceZj resolve through this module's R.
      // Reordering these checks changes which id gets reported when several are missing.
      id = com.cn.talrovo.chinafree.wxz.R.id.etLl;
      EditText etLl = rootView.findViewById(id);
      if (etLl == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.etYl;
      EditText etYl = rootView.findViewById(id);
      if (etYl == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.etZj;
      EditText etZj = rootView.findViewById(id);
      if (etZj == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stvSourceJkXs;
      SuperTextView stvSourceJkXs = rootView.findViewById(id);
      if (stvSourceJkXs == null) {
        break missingId;
      }

      id = R.id.stvSourceLl;
      SuperTextView stvSourceLl = rootView.findViewById(id);
      if (stvSourceLl == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stvSourceSsgwmc;
      SuperTextView stvSourceSsgwmc = rootView.findViewById(id);
      if (stvSourceSsgwmc == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stvSourceXs;
      SuperTextView stvSourceXs = rootView.findViewById(id);
      if (stvSourceXs == null) {
        break missingId;
      }

      id = R.id.stvSourceYl;
      SuperTextView stvSourceYl = rootView.findViewById(id);
      if (stvSourceYl == null) {
        break missingId;
      }

      id = R.id.stvSourceZj;
      SuperTextView stvSourceZj = rootView.findViewById(id);
      if (stvSourceZj == null) {
        break missingId;
      }

      // Runs only after all nine views were found; a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new LayoutWaterSourceParamXhsBinding((LinearLayout) rootView, etLl, etYl, etZj,
          stvSourceJkXs, stvSourceLl, stvSourceSsgwmc, stvSourceXs, stvSourceYl, stvSourceZj);
    }
    // Only reached through a break, with id set to the lookup that returned null. If etLl and etYl
    // exist but etZj does not, the message carries etZj's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
