/*
 * Binds _xpopup_car_state_sp_backup, a LinearLayout root with an image, an edit text, a
 * RadiusTextView, a RelativeLayout, two SuperButtons and two SuperTextViews. Both inflate methods
 * create the view tree and pass it to bind. bind finds the eight children in declaration order and
 * throws naming the first missing one. Otherwise it hands them all to the private constructor.
 * Every id except rl_zqdj is read from the wxz R class, while rl_zqdj comes from the app's R.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class XpopupCarStateSpBackupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMc;

  @NonNull
  public final RadiusEditText retLyms;

  @NonNull
  public final RadiusTextView retMc;

  @NonNull
  public final RelativeLayout rlZqdj;

  @NonNull
  public final SuperButton stvCancel;

  @NonNull
  public final SuperTextView stvClzt;

  @NonNull
  public final SuperTextView stvGw;

  @NonNull
  public final SuperButton stvSubmit;

  /**
   * Private, so a binding exists only after bind has found all eight views non-null.
   */
  private XpopupCarStateSpBackupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMc,
      @NonNull RadiusEditText retLyms, @NonNull RadiusTextView retMc,
      @NonNull RelativeLayout rlZqdj, @NonNull SuperButton stvCancel,
      @NonNull SuperTextView stvClzt, @NonNull SuperTextView stvGw, @NonNull SuperButton stvSubmit) {
    this.rootView = rootView;
    this.ivMc = ivMc;
    this.retLyms = retLyms;
    this.retMc = retMc;
    this.rlZqdj = rlZqdj;
    this.stvCancel = stvCancel;
    this.stvClzt = stvClzt;
    this.stvGw = stvGw;
    this.stvSubmit = stvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupCarStateSpBackupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without LayoutParams from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupCarStateSpBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes LayoutParams here. attachToParent true needs a non-null parent,
    // which is added to below.
    View root = inflater.inflate(R.layout._xpopup_car_state_sp_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupCarStateSpBackupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order. If iv_mc and ret_lyms are found but ret_mc is not, the third
      // step breaks out and the message names ret_mc.
      id = com.cn.talrovo.chinafree.wxz.R.id.iv_mc;
      ImageView ivMc = rootView.findViewById(id);
      if (ivMc == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ret_lyms;
      RadiusEditText retLyms = rootView.findViewById(id);
      if (retLyms == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ret_mc;
      RadiusTextView retMc = rootView.findViewById(id);
      if (retMc == null) {
        break missingId;
      }

      // The only id in this layout taken from the app's own R class.
      id = R.id.rl_zqdj;
      RelativeLayout rlZqdj = rootView.findViewById(id);
      if (rlZqdj == null) {
        break missingId;
      }

      // The assignment casts to SuperButton, so a view with this id of another type throws
      // ClassCastException before the null check.
      id = com.cn.talrovo.chinafree.wxz.R.id.stvCancel;
      SuperButton stvCancel = rootView.findViewById(id);
      if (stvCancel == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_clzt;
      SuperTextView stvClzt = rootView.findViewById(id);
      if (stvClzt == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_gw;
      SuperTextView stvGw = rootView.findViewById(id);
      if (stvGw == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all eight ids resolved to views of the
      // declared types.
      id = com.cn.talrovo.chinafree.wxz.R.id.stvSubmit;
      SuperButton stvSubmit = rootView.findViewById(id);
      if (stvSubmit == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException rather than the
      // missing-view error.
      return new XpopupCarStateSpBackupBinding((LinearLayout) rootView, ivMc, retLyms, retMc,
          rlZqdj, stvCancel, stvClzt, stvGw, stvSubmit);
    }
    // id holds the first id whose lookup returned null, and getResourceName turns it into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
