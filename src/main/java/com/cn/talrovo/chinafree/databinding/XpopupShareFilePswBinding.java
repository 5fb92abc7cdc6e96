/*
 * Gives typed access to the views of the _xpopup_share_file_psw layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up one edit field, one button and two
 * text views by id, and throws if any is absent. The constructor is private, so bind is where
 * every instance is made, and each final field holds a view that was checked to be non-null.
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

public final class XpopupShareFilePswBinding implements ViewBinding {
  @NonNull
  private final RadiusRelativeLayout rootView;

  @NonNull
  public final RadiusEditText retPsw;

  @NonNull
  public final RadiusTextView rtvEnsure;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private XpopupShareFilePswBinding(@NonNull RadiusRelativeLayout rootView,
      @NonNull RadiusEditText retPsw, @NonNull RadiusTextView rtvEnsure, @NonNull TextView tvTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.retPsw = retPsw;
    this.rtvEnsure = rtvEnsure;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RadiusRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root has no parent, so its XML layout attributes
   * are not turned into layout params until the caller adds it to a container.
   */
  @NonNull
  public static XpopupShareFilePswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupShareFilePswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so here the parent only shapes the root's layout
    // params. Attaching is done by hand below, and when attachToParent is true a null parent makes
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout._xpopup_share_file_psw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupShareFilePswBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.retPsw;
      RadiusEditText retPsw = rootView.findViewById(id);
      if (retPsw == null) {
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

      // Unlike the other three ids, this one is read from another module's R class rather than
      // this package's R.
      id = com.galsafen.imlibrary.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast still throws a ClassCastException if
      // the root is not a RadiusRelativeLayout.
      return new XpopupShareFilePswBinding((RadiusRelativeLayout) rootView, retPsw, rtvEnsure,
          tvTips, tvTitle);
    }
    // getResourceName gives the full package:type/name form, so the message names the missing
    // view, not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
