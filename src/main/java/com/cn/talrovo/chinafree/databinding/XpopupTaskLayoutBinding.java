/*
 * Gives typed access to the views of the _xpopup_task_layout layout: two RadiusTextView buttons
 * for cancel and confirm, plus info, name and title text views. Both inflate overloads inflate the
 * layout and pass the root to bind. bind resolves the five ids in order and throws, naming the
 * first absent id, or returns a binding with final, non-null fields.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class XpopupTaskLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as RadiusTextView rather than plain TextView, so the layout must use that class for
   * tvCancel and tvConfirm or the lookup's assignment fails at run time.
   */
  @NonNull
  public final RadiusTextView tvCancel;

  @NonNull
  public final RadiusTextView tvConfirm;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private XpopupTaskLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RadiusTextView tvCancel, @NonNull RadiusTextView tvConfirm, @NonNull TextView tvInfo,
      @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupTaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. Attaching is done manually below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout._xpopup_task_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupTaskLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Assigning id before each lookup keeps it pointing at the failing view after a break. For
    // example, a missing tvName leaves id equal to R.id.tvName.
    missingId: {
      id = com.cn.talrovo.chinafree.wxz.R.id.tvCancel;
      RadiusTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tvConfirm;
      RadiusTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      // tvName is the only id read from this package's R. The others come from two other modules'
      // R classes.
      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only if all five lookups succeed. The RelativeLayout cast can still throw a
      // ClassCastException on a root of another type.
      return new XpopupTaskLayoutBinding((RelativeLayout) rootView, tvCancel, tvConfirm, tvInfo,
          tvName, tvTitle);
    }
    // Converts the id into its full resource name so the NullPointerException message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
