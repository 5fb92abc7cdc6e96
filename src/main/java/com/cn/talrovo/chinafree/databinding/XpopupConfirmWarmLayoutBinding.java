/*
 * Gives typed access to the four child views of a popup layout. Either inflate overload builds the
 * layout and passes its root to bind. bind searches that root for each id in turn and, once all
 * four are found, stores them with the FrameLayout root in a new instance whose final fields never
 * change. A missing id ends the search with a NullPointerException.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class XpopupConfirmWarmLayoutBinding implements ViewBinding {
  /**
   * Top view of the layout, which getRoot returns; it is typed as FrameLayout because bind casts
   * to that.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadiusTextView tvCancel;

  @NonNull
  public final RadiusTextView tvConfirm;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  private XpopupConfirmWarmLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RadiusTextView tvCancel, @NonNull RadiusTextView tvConfirm, @NonNull TextView tvInfo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupConfirmWarmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupConfirmWarmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._xpopup_confirm_warm_layout, parent, false);
    // attachToRoot is always false here so the inflater returns the layout root instead of the
    // parent; the addView call then does the attaching when asked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupConfirmWarmLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On the first null lookup the break leaves id set to that view's id, which the code after the
    // block turns into the error message.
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

      id = com.galsafen.imlibrary.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new XpopupConfirmWarmLayoutBinding((FrameLayout) rootView, tvCancel, tvConfirm, tvInfo,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives a package:type/entry name, so the message ends in id/tvTitle if
    // tvTitle was the view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
