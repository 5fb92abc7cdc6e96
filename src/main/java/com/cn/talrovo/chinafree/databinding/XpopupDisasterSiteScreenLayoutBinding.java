/*
 * Binds the views of a popup layout with two Spinners, two SuperButtons and two TextViews under a
 * LinearLayout root. Callers either inflate the layout through one of the inflate methods or pass
 * an existing root to bind. Both paths end in bind, which finds each id in field order and creates
 * the binding only when all six are present. Otherwise it throws a NullPointerException naming the
 * first id it could not find.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.cn.talrovo.chinafree.R;

public final class XpopupDisasterSiteScreenLayoutBinding implements ViewBinding {
  /**
   * Root view handed back by getRoot; it must be a LinearLayout for bind's cast to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner spinnerStatus;

  @NonNull
  public final Spinner spinnerType;

  @NonNull
  public final SuperButton stvCancel;

  @NonNull
  public final SuperButton stvSubmit;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvType;

  private XpopupDisasterSiteScreenLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner spinnerStatus, @NonNull Spinner spinnerType, @NonNull SuperButton stvCancel,
      @NonNull SuperButton stvSubmit, @NonNull TextView tvStatus, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.spinnerStatus = spinnerStatus;
    this.spinnerType = spinnerType;
    this.stvCancel = stvCancel;
    this.stvSubmit = stvSubmit;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupDisasterSiteScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupDisasterSiteScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root rather than the parent, so bind
    // receives the view it expects; attaching happens only through addView.
    View root = inflater.inflate(R.layout._xpopup_disaster_site_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupDisasterSiteScreenLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any findViewById breaks to the code after this block, where id still holds that
    // lookup's id and becomes the error text.
    missingId: {
      id = com.cn.talrovo.chinafree.wxz.R.id.spinner_status;
      Spinner spinnerStatus = rootView.findViewById(id);
      if (spinnerStatus == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.spinner_type;
      Spinner spinnerType = rootView.findViewById(id);
      if (spinnerType == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stvCancel;
      SuperButton stvCancel = rootView.findViewById(id);
      if (stvCancel == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stvSubmit;
      SuperButton stvSubmit = rootView.findViewById(id);
      if (stvSubmit == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // This last id is read from a different R class than the others, and the lookup compares
      // only integer ids.
      id = com.galsafen.imlibrary.R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new XpopupDisasterSiteScreenLayoutBinding((LinearLayout) rootView, spinnerStatus,
          spinnerType, stvCancel, stvSubmit, tvStatus, tvType);
    }
    // Example: if spinner_type is missing, spinner_status was found first, id holds spinner_type's
    // id, and the message ends with id/spinner_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
