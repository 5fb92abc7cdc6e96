/*
 * Wraps a form layout with a LinearLayout root and twenty-one child views: six EditText fields,
 * one RadiusEditText, thirteen SuperTextView rows and one TextView. inflate loads the layout
 * resource, can attach it to a parent, then passes the root to bind. bind finds every child by id
 * in a fixed order and passes them all to the private constructor. If any child is missing, bind
 * throws a NullPointerException naming the first absent id, and no instance is built.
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
import com.aries.ui.view.radius.RadiusEditText;
import com.cn.talrovo.chinafree.R;

public final class LayoutWaterSourceCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSourceAddress;

  @NonNull
  public final EditText etSourceGetType;

  @NonNull
  public final EditText etSourceName;

  @NonNull
  public final EditText etSourceNum;

  @NonNull
  public final EditText etSourceWb;

  @NonNull
  public final EditText etSourceWbNum;

  @NonNull
  public final RadiusEditText retBz;

  @NonNull
  public final SuperTextView stvSourceAddress;

  @NonNull
  public final SuperTextView stvSourceArea;

  @NonNull
  public final SuperTextView stvSourceBelong;

  @NonNull
  public final SuperTextView stvSourceBuildTime;

  @NonNull
  public final SuperTextView stvSourceDept;

  @NonNull
  public final SuperTextView stvSourceGetType;

  @NonNull
  public final SuperTextView stvSourceLatLon;

  @NonNull
  public final SuperTextView stvSourceMaintenance;

  @NonNull
  public final SuperTextView stvSourceMaintenancePhoneNum;

  @NonNull
  public final SuperTextView stvSourceName;

  @NonNull
  public final SuperTextView stvSourceNum;

  @NonNull
  public final SuperTextView stvSourceStartTime;

  @NonNull
  public final SuperTextView stvSourceStatus;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so instances come only from bind. Argument order must match the call in bind exactly.
   * Six EditText and thirteen SuperTextView parameters share types, so a swapped pair would still
   * compile and wire the wrong view to a field.
   */
  private LayoutWaterSourceCommonBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSourceAddress, @NonNull EditText etSourceGetType,
      @NonNull EditText etSourceName, @NonNull EditText etSourceNum, @NonNull EditText etSourceWb,
      @NonNull EditText etSourceWbNum, @NonNull RadiusEditText retBz,
      @NonNull SuperTextView stvSourceAddress, @NonNull SuperTextView stvSourceArea,
      @NonNull SuperTextView stvSourceBelong, @NonNull SuperTextView stvSourceBuildTime,
      @NonNull SuperTextView stvSourceDept, @NonNull SuperTextView stvSourceGetType,
      @NonNull SuperTextView stvSourceLatLon, @NonNull SuperTextView stvSourceMaintenance,
      @NonNull SuperTextView stvSourceMaintenancePhoneNum, @NonNull SuperTextView stvSourceName,
      @NonNull SuperTextView stvSourceNum, @NonNull SuperTextView stvSourceStartTime,
      @NonNull SuperTextView stvSourceStatus, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.etSourceAddress = etSourceAddress;
    this.etSourceGetType = etSourceGetType;
    this.etSourceName = etSourceName;
    this.etSourceNum = etSourceNum;
    this.etSourceWb = etSourceWb;
    this.etSourceWbNum = etSourceWbNum;
    this.retBz = retBz;
    this.stvSourceAddress = stvSourceAddress;
    this.stvSourceArea = stvSourceArea;
    this.stvSourceBelong = stvSourceBelong;
    this.stvSourceBuildTime = stvSourceBuildTime;
    this.stvSourceDept = stvSourceDept;
    this.stvSourceGetType = stvSourceGetType;
    this.stvSourceLatLon = stvSourceLatLon;
    this.stvSourceMaintenance = stvSourceMaintenance;
    this.stvSourceMaintenancePhoneNum = stvSourceMaintenancePhoneNum;
    this.stvSourceName = stvSourceName;
    this.stvSourceNum = stvSourceNum;
    this.stvSourceStartTime = stvSourceStartTime;
    this.stvSourceStatus = stvSourceStatus;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWaterSourceCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWaterSourceCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build matching layout params. Attachment is done
    // separately below.
    View root = inflater.inflate(R.layout.layout_water_source_common, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWaterSourceCommonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The lookups run in declaration order, and each one stores its id before searching. A break
      // therefore leaves the id of the first missing view. For example, if etSourceName and tvTips
      // are both absent, the error names etSourceName.
      id = com.cn.talrovo.chinafree.wxz.R.id.etSourceAddress;
      EditText etSourceAddress = rootView.findViewById(id);
      if (etSourceAddress == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.etSourceGetType;
      EditText etSourceGetType = rootView.findViewById(id);
      if (etSourceGetType == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.etSourceName;
      EditText etSourceName = rootView.findViewById(id);
      if (etSourceName == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.etSourceNum;
      EditText etSourceNum = rootView.findViewById(id);
      if (etSourceNum == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.etSourceWb;
      EditText etSourceWb = rootView.findViewById(id);
      if (etSourceWb == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.etSourceWbNum;
      EditText etSourceWbNum = rootView.findViewById(id);
      if (etSourceWbNum == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.retBz;
      RadiusEditText retBz = rootView.findViewById(id);
      if (retBz == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stvSourceAddress;
      SuperTextView stvSourceAddress = rootView.findViewById(id);
      if (stvSourceAddress == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stvSourceArea;
      SuperTextView stvSourceArea = rootView.findViewById(id);
      if (stvSourceArea == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stvSourceBelong;
      SuperTextView stvSourceBelong = rootView.findViewById(id);
      if (stvSourceBelong == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stvSourceBuildTime;
      SuperTextView stvSourceBuildTime = rootView.findViewById(id);
      if (stvSourceBuildTime == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stvSourceDept;
      SuperTextView stvSourceDept = rootView.findViewById(id);
      if (stvSourceDept == null) {
        break missingId;
      }

      // From here some ids come from the app's own R class, while others use the wxz R class. Each
      // view must carry an id from the class its lookup names, or findViewById returns null and
      // bind throws.
      id = R.id.stvSourceGetType;
      SuperTextView stvSourceGetType = rootView.findViewById(id);
      if (stvSourceGetType == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stvSourceLatLon;
      SuperTextView stvSourceLatLon = rootView.findViewById(id);
      if (stvSourceLatLon == null) {
        break missingId;
      }

      id = R.id.stvSourceMaintenance;
      SuperTextView stvSourceMaintenance = rootView.findViewById(id);
      if (stvSourceMaintenance == null) {
        break missingId;
      }

      id = R.id.stvSourceMaintenancePhoneNum;
      SuperTextView stvSourceMaintenancePhoneNum = rootView.findViewById(id);
      if (stvSourceMaintenancePhoneNum == null) {
        break missingId;
      }

      id = R.id.stvSourceName;
      SuperTextView stvSourceName = rootView.findViewById(id);
      if (stvSourceName == null) {
        break missingId;
      }

      id = R.id.stvSourceNum;
      SuperTextView stvSourceNum = rootView.findViewById(id);
      if (stvSourceNum == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stvSourceStartTime;
      SuperTextView stvSourceStartTime = rootView.findViewById(id);
      if (stvSourceStartTime == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stvSourceStatus;
      SuperTextView stvSourceStatus = rootView.findViewById(id);
      if (stvSourceStatus == null) {
        break missingId;
      }

      // Last lookup. If only tvTips is absent, the twenty earlier lookups have already succeeded
      // before the break.
      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned views. The root cast here is the only
      // check on the root's type.
      return new LayoutWaterSourceCommonBinding((LinearLayout) rootView, etSourceAddress,
          etSourceGetType, etSourceName, etSourceNum, etSourceWb, etSourceWbNum, retBz,
          stvSourceAddress, stvSourceArea, stvSourceBelong, stvSourceBuildTime, stvSourceDept,
          stvSourceGetType, stvSourceLatLon, stvSourceMaintenance, stvSourceMaintenancePhoneNum,
          stvSourceName, stvSourceNum, stvSourceStartTime, stvSourceStatus, tvTips);
    }
    // getResourceName gives the "package:type/entry" form. For example, if the first lookup fails,
    // the message ends in "id/etSourceAddress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
