/*
 * Holds the views of layout_water_source_param_xfsc: five EditText inputs and seven SuperTextView
 * rows under a LinearLayout root. Callers get an instance from inflate, which inflates the layout
 * and delegates to bind, or by calling bind on a view tree they already have. bind checks the
 * twelve children one at a time and only builds the object when all are present. So a caller never
 * sees a binding with a null field, and a layout that drifts from these ids fails with the missing
 * id's name.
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

public final class LayoutWaterSourceParamXfscBinding implements ViewBinding {
  /**
   * bind casts the supplied root to LinearLayout; the layout's top element has to stay a
   * LinearLayout or binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each view field is final and non-null once construction finishes, because bind constructs only
   * after all twelve lookups succeed.
   */
  @NonNull
  public final EditText etScHeigh;

  @NonNull
  public final EditText etScJsl;

  @NonNull
  public final EditText etScRl;

  @NonNull
  public final EditText etTcSl;

  @NonNull
  public final EditText etTcWz;

  @NonNull
  public final SuperTextView stvSourceGc;

  @NonNull
  public final SuperTextView stvSourceJsGwXs;

  @NonNull
  public final SuperTextView stvSourceJsGwXsLl;

  @NonNull
  public final SuperTextView stvSourceRl;

  @NonNull
  public final SuperTextView stvSourceTcSl;

  @NonNull
  public final SuperTextView stvSourceTcWz;

  @NonNull
  public final SuperTextView stvSourceTrsy;

  /**
   * Only reachable from bind; the argument order here must match the order bind passes the found
   * views.
   */
  private LayoutWaterSourceParamXfscBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etScHeigh, @NonNull EditText etScJsl, @NonNull EditText etScRl,
      @NonNull EditText etTcSl, @NonNull EditText etTcWz, @NonNull SuperTextView stvSourceGc,
      @NonNull SuperTextView stvSourceJsGwXs, @NonNull SuperTextView stvSourceJsGwXsLl,
      @NonNull SuperTextView stvSourceRl, @NonNull SuperTextView stvSourceTcSl,
      @NonNull SuperTextView stvSourceTcWz, @NonNull SuperTextView stvSourceTrsy) {
    this.rootView = rootView;
    this.etScHeigh = etScHeigh;
    this.etScJsl = etScJsl;
    this.etScRl = etScRl;
    this.etTcSl = etTcSl;
    this.etTcWz = etTcWz;
    this.stvSourceGc = stvSourceGc;
    this.stvSourceJsGwXs = stvSourceJsGwXs;
    this.stvSourceJsGwXsLl = stvSourceJsGwXsLl;
    this.stvSourceRl = stvSourceRl;
    this.stvSourceTcSl = stvSourceTcSl;
    this.stvSourceTcWz = stvSourceTcWz;
    this.stvSourceTrsy = stvSourceTrsy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWaterSourceParamXfscBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so the root is returned detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWaterSourceParamXfscBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that container
    // without adding it. The explicit addView then attaches it only on request, which dereferences
    // parent, so parent cannot be null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_water_source_param_xfsc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the same missing-view check guards inflated and externally
    // supplied trees alike.
    return bind(root);
  }

  @NonNull
  public static LayoutWaterSourceParamXfscBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The first seven ids checked, from etScHeigh through stvSourceJsGwXs, mix R classes. All
      // five EditText ids, stvSourceJsGwXs and stvSourceTrsy come from the wxz R class, while
      // stvSourceGc, stvSourceJsGwXsLl, stvSourceRl, stvSourceTcSl and stvSourceTcWz come from
      // this module's R.
      id = com.cn.talrovo.chinafree.wxz.R.id.etScHeigh;
      EditText etScHeigh = rootView.findViewById(id);
      if (etScHeigh == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.etScJsl;
      EditText etScJsl = rootView.findViewById(id);
      if (etScJsl == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.etScRl;
      EditText etScRl = rootView.findViewById(id);
      if (etScRl == null) {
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

      id = com.cn.talrovo.chinafree.wxz.R.id.stvSourceJsGwXs;
      SuperTextView stvSourceJsGwXs = rootView.findViewById(id);
      if (stvSourceJsGwXs == null) {
        break missingId;
      }

      // Reached only once the seven earlier lookups have found their views; a miss from here on
      // still reports just this first absent id.
      id = R.id.stvSourceJsGwXsLl;
      SuperTextView stvSourceJsGwXsLl = rootView.findViewById(id);
      if (stvSourceJsGwXsLl == null) {
        break missingId;
      }

      id = R.id.stvSourceRl;
      SuperTextView stvSourceRl = rootView.findViewById(id);
      if (stvSourceRl == null) {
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

      id = com.cn.talrovo.chinafree.wxz.R.id.stvSourceTrsy;
      SuperTextView stvSourceTrsy = rootView.findViewById(id);
      if (stvSourceTrsy == null) {
        break missingId;
      }

      return new LayoutWaterSourceParamXfscBinding((LinearLayout) rootView, etScHeigh, etScJsl,
          etScRl, etTcSl, etTcWz, stvSourceGc, stvSourceJsGwXs, stvSourceJsGwXsLl, stvSourceRl,
          stvSourceTcSl, stvSourceTcWz, stvSourceTrsy);
    }
    // Runs only when a lookup broke out of the block, with id left at the failing view's id.
    // getResourceName converts it to a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
