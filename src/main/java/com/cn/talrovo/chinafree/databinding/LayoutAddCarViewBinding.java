/*
 * Maps the layout_add_car_view form onto typed fields: three EditTexts, a RadiusTextView, five
 * SuperTextViews and a TextView under a LinearLayout root. inflate builds the tree from that
 * layout and passes the root to bind. bind checks ten child IDs in a fixed order, each lookup
 * updating id first, and throws a NullPointerException naming the first absent view. Otherwise it
 * returns a holder in which the root also appears as rvHead.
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

public final class LayoutAddCarViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCphm;

  @NonNull
  public final EditText etGps;

  @NonNull
  public final EditText etName;

  @NonNull
  public final RadiusTextView rtvSubmit;

  /**
   * rvHead holds the same LinearLayout object as the private rootView; it is not looked up by ID.
   */
  @NonNull
  public final LinearLayout rvHead;

  @NonNull
  public final SuperTextView stvCphm;

  @NonNull
  public final SuperTextView stvDept;

  @NonNull
  public final SuperTextView stvGps;

  @NonNull
  public final SuperTextView stvName;

  @NonNull
  public final SuperTextView stvZt;

  @NonNull
  public final TextView tvTitle;

  private LayoutAddCarViewBinding(@NonNull LinearLayout rootView, @NonNull EditText etCphm,
      @NonNull EditText etGps, @NonNull EditText etName, @NonNull RadiusTextView rtvSubmit,
      @NonNull LinearLayout rvHead, @NonNull SuperTextView stvCphm, @NonNull SuperTextView stvDept,
      @NonNull SuperTextView stvGps, @NonNull SuperTextView stvName, @NonNull SuperTextView stvZt,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etCphm = etCphm;
    this.etGps = etGps;
    this.etName = etName;
    this.rtvSubmit = rtvSubmit;
    this.rvHead = rvHead;
    this.stvCphm = stvCphm;
    this.stvDept = stvDept;
    this.stvGps = stvGps;
    this.stvName = stvName;
    this.stvZt = stvZt;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddCarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddCarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent;
    // attaching is left to attachToParent, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_add_car_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddCarViewBinding bind(@NonNull View rootView) {
    int id;
    // When a break exits this block, id names the view that was missing; the code after the block
    // runs only on that failure path.
    missingId: {
      id = com.cn.talrovo.chinafree.wxz.R.id.et_cphm;
      EditText etCphm = rootView.findViewById(id);
      if (etCphm == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_gps;
      EditText etGps = rootView.findViewById(id);
      if (etGps == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rtv_submit;
      RadiusTextView rtvSubmit = rootView.findViewById(id);
      if (rtvSubmit == null) {
        break missingId;
      }

      // rvHead comes from a cast, not a lookup, so it can never send control to the missing-view
      // path; a root that is not a LinearLayout instead throws ClassCastException here, after the
      // first four lookups succeed.
      LinearLayout rvHead = (LinearLayout) rootView;

      // stv_cphm's ID comes from this package's R, while the nearby SuperTextView IDs come from
      // com.cn.talrovo.chinafree.wxz.R; findViewById matches only the integer value.
      id = R.id.stv_cphm;
      SuperTextView stvCphm = rootView.findViewById(id);
      if (stvCphm == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_dept;
      SuperTextView stvDept = rootView.findViewById(id);
      if (stvDept == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_gps;
      SuperTextView stvGps = rootView.findViewById(id);
      if (stvGps == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_name;
      SuperTextView stvName = rootView.findViewById(id);
      if (stvName == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_zt;
      SuperTextView stvZt = rootView.findViewById(id);
      if (stvZt == null) {
        break missingId;
      }

      // tv_title's ID comes from com.galsafen.imlibrary.R and is the last one checked.
      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The constructor receives the same cast root twice, as rootView and rvHead.
      return new LayoutAddCarViewBinding((LinearLayout) rootView, etCphm, etGps, etName, rtvSubmit,
          rvHead, stvCphm, stvDept, stvGps, stvName, stvZt, tvTitle);
    }
    // For example, if stv_gps is absent while the six views checked before it exist, id holds
    // stv_gps's value and the message ends with its resource name; checks after it are never made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
