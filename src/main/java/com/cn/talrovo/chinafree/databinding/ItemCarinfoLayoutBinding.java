/*
 * Binds the children of the car-info item layout to typed final fields, so callers reach each view
 * without repeated lookups. Instances come from inflate, which inflates the layout and hands the
 * root to bind, or from bind called on a root that is already inflated. The private constructor
 * only stores the references bind found. bind looks up nineteen child ids in a fixed order and
 * stops at the first one that is absent, throwing with that id's resource name, so a returned
 * binding has every field set. An instance holds no other state and never queries the view tree
 * again.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemCarinfoLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it as a RelativeLayout because
   * bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain View and never cast, so bind accepts a widget of any class that carries this
   * id.
   */
  @NonNull
  public final View base;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llManagerRecord;

  @NonNull
  public final LinearLayout llModifyInfo;

  @NonNull
  public final LinearLayout llModifyStatus;

  @NonNull
  public final SuperTextView stvOperation;

  @NonNull
  public final TextView tvAbbreviation;

  @NonNull
  public final TextView tvClwh;

  @NonNull
  public final TextView tvFullTitle;

  @NonNull
  public final TextView tvGPS;

  @NonNull
  public final RadiusTextView tvMainCar;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOutOrder;

  @NonNull
  public final TextView tvRadio;

  @NonNull
  public final RadiusTextView tvStatus;

  @NonNull
  public final RadiusTextView tvStatus2;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvZt;

  /**
   * Private so that bind is the only way to build an instance, which it does only after every
   * reference has been checked as non-null.
   */
  private ItemCarinfoLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View base,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llManagerRecord,
      @NonNull LinearLayout llModifyInfo, @NonNull LinearLayout llModifyStatus,
      @NonNull SuperTextView stvOperation, @NonNull TextView tvAbbreviation,
      @NonNull TextView tvClwh, @NonNull TextView tvFullTitle, @NonNull TextView tvGPS,
      @NonNull RadiusTextView tvMainCar, @NonNull TextView tvNumber, @NonNull TextView tvOutOrder,
      @NonNull TextView tvRadio, @NonNull RadiusTextView tvStatus,
      @NonNull RadiusTextView tvStatus2, @NonNull TextView tvType, @NonNull TextView tvUnit,
      @NonNull TextView tvZt) {
    this.rootView = rootView;
    this.base = base;
    this.llDelete = llDelete;
    this.llManagerRecord = llManagerRecord;
    this.llModifyInfo = llModifyInfo;
    this.llModifyStatus = llModifyStatus;
    this.stvOperation = stvOperation;
    this.tvAbbreviation = tvAbbreviation;
    this.tvClwh = tvClwh;
    this.tvFullTitle = tvFullTitle;
    this.tvGPS = tvGPS;
    this.tvMainCar = tvMainCar;
    this.tvNumber = tvNumber;
    this.tvOutOrder = tvOutOrder;
    this.tvRadio = tvRadio;
    this.tvStatus = tvStatus;
    this.tvStatus2 = tvStatus2;
    this.tvType = tvType;
    this.tvUnit = tvUnit;
    this.tvZt = tvZt;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML are not resolved
   * against any container; callers that need those attributes should use the three-argument form.
   */
  @NonNull
  public static ItemCarinfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ItemCarinfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching lets the parent supply layout parameters while the
    // inflater still returns the new root. With true, the inflater would return the parent
    // instead.
    View root = inflater.inflate(R.layout.item_carinfo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing id throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemCarinfoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be named in the error.
    int id;
    // The labeled block gives one exit for failure: every null lookup breaks out to the throw
    // below, and only the path on which every lookup succeeds reaches the return inside. For
    // example, if ll_delete is absent, id still holds R.id.ll_delete at the break, so the message
    // names that view and later ids such as ll_manager_record are never looked up.
    missingId: {
      id = R.id.base;
      // findViewById checks the root itself and then its descendants, so an id may sit at any
      // depth of the layout.
      View base = rootView.findViewById(id);
      if (base == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      // The cast assumes the view with this id is a LinearLayout; a view of another class raises
      // ClassCastException instead of the missing-view error.
      LinearLayout llDelete = (LinearLayout) rootView.findViewById(id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_manager_record;
      LinearLayout llManagerRecord = (LinearLayout) rootView.findViewById(id);
      if (llManagerRecord == null) {
        break missingId;
      }

      id = R.id.ll_modify_info;
      LinearLayout llModifyInfo = (LinearLayout) rootView.findViewById(id);
      if (llModifyInfo == null) {
        break missingId;
      }

      id = R.id.ll_modify_status;
      LinearLayout llModifyStatus = (LinearLayout) rootView.findViewById(id);
      if (llModifyStatus == null) {
        break missingId;
      }

      id = R.id.stv_operation;
      SuperTextView stvOperation = (SuperTextView) rootView.findViewById(id);
      if (stvOperation == null) {
        break missingId;
      }

      // This id comes from another package's R class rather than this module's. The lookup works
      // the same as long as that constant matches the id used in the layout.
      id = com.cn.talrovo.chinafree.wxz.R.id.tvAbbreviation;
      TextView tvAbbreviation = (TextView) rootView.findViewById(id);
      if (tvAbbreviation == null) {
        break missingId;
      }

      id = R.id.tvClwh;
      TextView tvClwh = (TextView) rootView.findViewById(id);
      if (tvClwh == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tvFullTitle;
      TextView tvFullTitle = (TextView) rootView.findViewById(id);
      if (tvFullTitle == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tvGPS;
      TextView tvGPS = (TextView) rootView.findViewById(id);
      if (tvGPS == null) {
        break missingId;
      }

      id = R.id.tvMainCar;
      RadiusTextView tvMainCar = (RadiusTextView) rootView.findViewById(id);
      if (tvMainCar == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = (TextView) rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tvOutOrder;
      TextView tvOutOrder = (TextView) rootView.findViewById(id);
      if (tvOutOrder == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tvRadio;
      TextView tvRadio = (TextView) rootView.findViewById(id);
      if (tvRadio == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      RadiusTextView tvStatus = (RadiusTextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatus2;
      RadiusTextView tvStatus2 = (RadiusTextView) rootView.findViewById(id);
      if (tvStatus2 == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tvUnit;
      TextView tvUnit = (TextView) rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvZt;
      TextView tvZt = (TextView) rootView.findViewById(id);
      if (tvZt == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a root of another class fails here even
      // when every child was found.
      return new ItemCarinfoLayoutBinding((RelativeLayout) rootView, base, llDelete,
          llManagerRecord, llModifyInfo, llModifyStatus, stvOperation, tvAbbreviation, tvClwh,
          tvFullTitle, tvGPS, tvMainCar, tvNumber, tvOutOrder, tvRadio, tvStatus, tvStatus2, tvType,
          tvUnit, tvZt);
    }
    // getResourceName gives a string of the form package:id/name, which is appended to the fixed
    // message; for example, a missing tvZt yields a message ending in ":id/tvZt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
