/*
 * Gives typed access to the views of the _xpopup_troops_casualties layout, whose root is a
 * LinearLayout. It holds three EditText fields, et_boxed, et_bruise and et_die, plus cancel,
 * confirm and title text views. Both inflate overloads inflate the layout and pass the root to
 * bind. bind checks the six ids in order and throws on the first missing one, so any binding it
 * returns holds six non-null views.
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

import com.cn.talrovo.chinafree.R;

public final class XpopupTroopsCasualtiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three EditText fields hold raw text input only. Parsing or validating what is typed is
   * left to the caller.
   */
  @NonNull
  public final EditText etBoxed;

  @NonNull
  public final EditText etBruise;

  @NonNull
  public final EditText etDie;

  /**
   * These are plain TextViews, unlike the RadiusTextView buttons in the other popup bindings, so
   * any TextView subclass in the layout fits.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private XpopupTroopsCasualtiesBinding(@NonNull LinearLayout rootView, @NonNull EditText etBoxed,
      @NonNull EditText etBruise, @NonNull EditText etDie, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etBoxed = etBoxed;
    this.etBruise = etBruise;
    this.etDie = etDie;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupTroopsCasualtiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupTroopsCasualtiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a parent only supplies layout params for the
    // LinearLayout root. addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout._xpopup_troops_casualties, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupTroopsCasualtiesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If several fields are missing, only the first in this order is reported. For example, with
    // et_bruise and tv_confirm both gone, the message names et_bruise.
    missingId: {
      // The three edit-field ids come from one R class, and the three text-view ids from another.
      // This package's R supplies only the layout.
      id = com.cn.talrovo.chinafree.wxz.R.id.et_boxed;
      EditText etBoxed = rootView.findViewById(id);
      if (etBoxed == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_bruise;
      EditText etBruise = rootView.findViewById(id);
      if (etBruise == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_die;
      EditText etDie = rootView.findViewById(id);
      if (etDie == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached with all six views present. The cast requires a LinearLayout root and throws
      // a ClassCastException otherwise.
      return new XpopupTroopsCasualtiesBinding((LinearLayout) rootView, etBoxed, etBruise, etDie,
          tvCancel, tvConfirm, tvTitle);
    }
    // getResourceName yields the package:type/name string used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
