/*
 * Wraps an inflated layout_add_zddw_view hierarchy in an object that exposes its views as typed
 * final fields. Both inflate overloads inflate the layout and pass the result to bind, which
 * checks each required ID in turn before building the object. The first ID that cannot be found
 * ends the lookup and is reported by resource name in a NullPointerException, so a partial binding
 * is never returned. Callers then use getRoot() to place the hierarchy and the fields to read or
 * change its views.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

/**
 * Each field is assigned once in the private constructor; bind creates instances only after every
 * lookup has returned a view.
 */
public final class LayoutAddZddwViewBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; getRoot returns it, and rvHead refers to the
   * same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDlwz;

  @NonNull
  public final EditText etDwdh;

  @NonNull
  public final EditText etDwjj;

  @NonNull
  public final EditText etDwmc;

  @NonNull
  public final EditText etDwpyjc;

  @NonNull
  public final EditText etFr;

  @NonNull
  public final EditText etFrdbdh;

  @NonNull
  public final EditText etFrsfz;

  @NonNull
  public final EditText etGisX;

  @NonNull
  public final EditText etGisY;

  @NonNull
  public final RadiusTextView rtvSubmit;

  /**
   * Filled from the root view itself rather than by ID, so it is always identical to rootView.
   */
  @NonNull
  public final LinearLayout rvHead;

  @NonNull
  public final SuperTextView stvCslx;

  @NonNull
  public final SuperTextView stvDept;

  @NonNull
  public final SuperTextView stvDlwz;

  @NonNull
  public final SuperTextView stvDwdh;

  @NonNull
  public final SuperTextView stvDwjj;

  @NonNull
  public final SuperTextView stvDwmc;

  @NonNull
  public final SuperTextView stvDwpyjc;

  @NonNull
  public final SuperTextView stvFr;

  @NonNull
  public final SuperTextView stvFrdbdh;

  @NonNull
  public final SuperTextView stvFrsfz;

  @NonNull
  public final SuperTextView stvGisX;

  @NonNull
  public final SuperTextView stvGisY;

  @NonNull
  public final SuperTextView stvXzqh;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind; it stores each argument unchanged.
   */
  private LayoutAddZddwViewBinding(@NonNull LinearLayout rootView, @NonNull EditText etDlwz,
      @NonNull EditText etDwdh, @NonNull EditText etDwjj, @NonNull EditText etDwmc,
      @NonNull EditText etDwpyjc, @NonNull EditText etFr, @NonNull EditText etFrdbdh,
      @NonNull EditText etFrsfz, @NonNull EditText etGisX, @NonNull EditText etGisY,
      @NonNull RadiusTextView rtvSubmit, @NonNull LinearLayout rvHead,
      @NonNull SuperTextView stvCslx, @NonNull SuperTextView stvDept, @NonNull SuperTextView stvDlwz,
      @NonNull SuperTextView stvDwdh, @NonNull SuperTextView stvDwjj,
      @NonNull SuperTextView stvDwmc, @NonNull SuperTextView stvDwpyjc, @NonNull SuperTextView stvFr,
      @NonNull SuperTextView stvFrdbdh, @NonNull SuperTextView stvFrsfz,
      @NonNull SuperTextView stvGisX, @NonNull SuperTextView stvGisY,
      @NonNull SuperTextView stvXzqh, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etDlwz = etDlwz;
    this.etDwdh = etDwdh;
    this.etDwjj = etDwjj;
    this.etDwmc = etDwmc;
    this.etDwpyjc = etDwpyjc;
    this.etFr = etFr;
    this.etFrdbdh = etFrdbdh;
    this.etFrsfz = etFrsfz;
    this.etGisX = etGisX;
    this.etGisY = etGisY;
    this.rtvSubmit = rtvSubmit;
    this.rvHead = rvHead;
    this.stvCslx = stvCslx;
    this.stvDept = stvDept;
    this.stvDlwz = stvDlwz;
    this.stvDwdh = stvDwdh;
    this.stvDwjj = stvDwjj;
    this.stvDwmc = stvDwmc;
    this.stvDwpyjc = stvDwpyjc;
    this.stvFr = stvFr;
    this.stvFrdbdh = stvFrdbdh;
    this.stvFrsfz = stvFrsfz;
    this.stvGisX = stvGisX;
    this.stvGisY = stvGisY;
    this.stvXzqh = stvXzqh;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddZddwViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddZddwViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root's layout parameters come from parent
    // while attachment stays under the caller's control.
    View root = inflater.inflate(R.layout.layout_add_zddw_view, parent, false);
    // Adds the root by hand when requested; parent must then be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddZddwViewBinding bind(@NonNull View rootView) {
    // Updated before each findViewById, so the error path below can name the exact ID that was not
    // found.
    int id;
    // A labeled block stands in for a flag: each null result breaks out of it, and only a complete
    // set of views reaches the return statement.
    missingId: {
      id = R.id.et_dlwz;
      // findViewById searches the root and all of its descendants, so these views may sit at any
      // depth below it.
      EditText etDlwz = rootView.findViewById(id);
      if (etDlwz == null) {
        break missingId;
      }

      id = R.id.et_dwdh;
      EditText etDwdh = rootView.findViewById(id);
      if (etDwdh == null) {
        break missingId;
      }

      id = R.id.et_dwjj;
      EditText etDwjj = rootView.findViewById(id);
      if (etDwjj == null) {
        break missingId;
      }

      id = R.id.et_dwmc;
      EditText etDwmc = rootView.findViewById(id);
      if (etDwmc == null) {
        break missingId;
      }

      id = R.id.et_dwpyjc;
      EditText etDwpyjc = rootView.findViewById(id);
      if (etDwpyjc == null) {
        break missingId;
      }

      id = R.id.et_fr;
      EditText etFr = rootView.findViewById(id);
      if (etFr == null) {
        break missingId;
      }

      id = R.id.et_frdbdh;
      EditText etFrdbdh = rootView.findViewById(id);
      if (etFrdbdh == null) {
        break missingId;
      }

      id = R.id.et_frsfz;
      EditText etFrsfz = rootView.findViewById(id);
      if (etFrsfz == null) {
        break missingId;
      }

      id = R.id.et_gis_x;
      EditText etGisX = rootView.findViewById(id);
      if (etGisX == null) {
        break missingId;
      }

      id = R.id.et_gis_y;
      EditText etGisY = rootView.findViewById(id);
      if (etGisY == null) {
        break missingId;
      }

      id = R.id.rtv_submit;
      RadiusTextView rtvSubmit = rootView.findViewById(id);
      if (rtvSubmit == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException instead of the
      // missing-view error.
      LinearLayout rvHead = (LinearLayout) rootView;

      id = R.id.stv_cslx;
      SuperTextView stvCslx = rootView.findViewById(id);
      if (stvCslx == null) {
        break missingId;
      }

      id = R.id.stv_dept;
      SuperTextView stvDept = rootView.findViewById(id);
      if (stvDept == null) {
        break missingId;
      }

      id = R.id.stv_dlwz;
      SuperTextView stvDlwz = rootView.findViewById(id);
      if (stvDlwz == null) {
        break missingId;
      }

      id = R.id.stv_dwdh;
      SuperTextView stvDwdh = rootView.findViewById(id);
      if (stvDwdh == null) {
        break missingId;
      }

      id = R.id.stv_dwjj;
      SuperTextView stvDwjj = rootView.findViewById(id);
      if (stvDwjj == null) {
        break missingId;
      }

      id = R.id.stv_dwmc;
      SuperTextView stvDwmc = rootView.findViewById(id);
      if (stvDwmc == null) {
        break missingId;
      }

      id = R.id.stv_dwpyjc;
      SuperTextView stvDwpyjc = rootView.findViewById(id);
      if (stvDwpyjc == null) {
        break missingId;
      }

      id = R.id.stv_fr;
      SuperTextView stvFr = rootView.findViewById(id);
      if (stvFr == null) {
        break missingId;
      }

      id = R.id.stv_frdbdh;
      SuperTextView stvFrdbdh = rootView.findViewById(id);
      if (stvFrdbdh == null) {
        break missingId;
      }

      id = R.id.stv_frsfz;
      SuperTextView stvFrsfz = rootView.findViewById(id);
      if (stvFrsfz == null) {
        break missingId;
      }

      id = R.id.stv_gis_x;
      SuperTextView stvGisX = rootView.findViewById(id);
      if (stvGisX == null) {
        break missingId;
      }

      id = R.id.stv_gis_y;
      SuperTextView stvGisY = rootView.findViewById(id);
      if (stvGisY == null) {
        break missingId;
      }

      id = R.id.stv_xzqh;
      SuperTextView stvXzqh = rootView.findViewById(id);
      if (stvXzqh == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All lookups returned non-null views, which is the only way execution gets here.
      return new LayoutAddZddwViewBinding((LinearLayout) rootView, etDlwz, etDwdh, etDwjj, etDwmc,
          etDwpyjc, etFr, etFrdbdh, etFrsfz, etGisX, etGisY, rtvSubmit, rvHead, stvCslx, stvDept,
          stvDlwz, stvDwdh, stvDwjj, stvDwmc, stvDwpyjc, stvFr, stvFrdbdh, stvFrsfz, stvGisX,
          stvGisY, stvXzqh, tvTitle);
    }
    // Reached only through a break; id still holds the failed lookup, for example R.id.stv_dept if
    // only that view is absent, because none of the later lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException whose message carries the full resource
    // name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
