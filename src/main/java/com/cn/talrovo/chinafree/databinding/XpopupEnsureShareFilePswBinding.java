/*
 * Binds six children of a popup layout under a RadiusRelativeLayout root: a plain View named
 * anchor, a RadiusEditText, two RadiusTextViews and two TextViews. inflate builds the layout and
 * forwards the root to bind. bind finds each id in field order and constructs the binding only if
 * all six are found. Otherwise a NullPointerException names the first missing one.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class XpopupEnsureShareFilePswBinding implements ViewBinding {
  /**
   * Root view exposed by getRoot, which bind requires to be a RadiusRelativeLayout.
   */
  @NonNull
  private final RadiusRelativeLayout rootView;

  /**
   * Held only as a View, and bind does not check its concrete type.
   */
  @NonNull
  public final View anchor;

  @NonNull
  public final RadiusEditText retPsw;

  @NonNull
  public final RadiusTextView rtvCancel;

  @NonNull
  public final RadiusTextView rtvEnsure;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private XpopupEnsureShareFilePswBinding(@NonNull RadiusRelativeLayout rootView,
      @NonNull View anchor, @NonNull RadiusEditText retPsw, @NonNull RadiusTextView rtvCancel,
      @NonNull RadiusTextView rtvEnsure, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.retPsw = retPsw;
    this.rtvCancel = rtvCancel;
    this.rtvEnsure = rtvEnsure;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RadiusRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupEnsureShareFilePswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupEnsureShareFilePswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root layout params, and attachToRoot false keeps the
    // return value the layout root; addView then attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout._xpopup_ensure_share_file_psw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupEnsureShareFilePswBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id set to that view's id, and the remaining lookups are not
    // run.
    missingId: {
      id = R.id.anchor;
      View anchor = rootView.findViewById(id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.retPsw;
      RadiusEditText retPsw = rootView.findViewById(id);
      if (retPsw == null) {
        break missingId;
      }

      id = R.id.rtvCancel;
      RadiusTextView rtvCancel = rootView.findViewById(id);
      if (rtvCancel == null) {
        break missingId;
      }

      id = R.id.rtvEnsure;
      RadiusTextView rtvEnsure = rootView.findViewById(id);
      if (rtvEnsure == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Only this id is read from a different R class, and findViewById compares the integer
      // alone.
      id = com.galsafen.imlibrary.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RadiusRelativeLayout.
      return new XpopupEnsureShareFilePswBinding((RadiusRelativeLayout) rootView, anchor, retPsw,
          rtvCancel, rtvEnsure, tvTips, tvTitle);
    }
    // Example: if rtvEnsure is absent, anchor, retPsw and rtvCancel were already found, and the
    // message ends with id/rtvEnsure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
