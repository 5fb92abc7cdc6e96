/*
 * Binds the people-casualties popup, a LinearLayout holding three text inputs plus cancel, confirm
 * and title text views. Both inflate methods route through bind. Bind finds the six children by ID
 * and returns a binding with all of them, or throws, naming the first one it could not find.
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

public final class XpopupPeopleCasualtiesBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three inputs are exposed as raw EditText widgets; the binding does no parsing, so reading
   * and converting their text is up to the caller.
   */
  @NonNull
  public final EditText etBoxed;

  @NonNull
  public final EditText etBruise;

  @NonNull
  public final EditText etDie;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, after all six views have been found.
   */
  private XpopupPeopleCasualtiesBinding(@NonNull LinearLayout rootView, @NonNull EditText etBoxed,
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
  public static XpopupPeopleCasualtiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupPeopleCasualtiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the addView below attaches the root when asked.
    View root = inflater.inflate(R.layout._xpopup_people_casualties, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupPeopleCasualtiesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID first, so a failure leaves the right ID in place for the message.
    missingId: {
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

      // The root must be a LinearLayout for this cast to succeed.
      return new XpopupPeopleCasualtiesBinding((LinearLayout) rootView, etBoxed, etBruise, etDie,
          tvCancel, tvConfirm, tvTitle);
    }
    // Resolves the missing ID to its resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
