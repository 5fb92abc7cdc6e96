/*
 * Binds the views of one popup layout to typed fields. inflate builds the layout from its resource
 * and hands the root to bind. bind finds two RadiusTextView and two TextView children by id and
 * keeps them with the FrameLayout root, and it also works on a view inflated elsewhere. If any of
 * the four ids is missing, no binding is made and a NullPointerException names the missing id.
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

public final class XpopupConfirmWarmImportantLayoutBinding implements ViewBinding {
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

  private XpopupConfirmWarmImportantLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RadiusTextView tvCancel, @NonNull RadiusTextView tvConfirm,
      @NonNull TextView tvInfo, @NonNull TextView tvTitle) {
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
  public static XpopupConfirmWarmImportantLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupConfirmWarmImportantLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. With
    // attachToRoot false the call returns the layout root, which bind needs, and attaching is left
    // to the addView below.
    View root = inflater.inflate(R.layout._xpopup_confirm_warm_important_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupConfirmWarmImportantLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so a null result breaks out of this block with id naming
    // that view, and the views after it are not searched.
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

      // The cast throws ClassCastException unless rootView is a FrameLayout, even when all four
      // ids were found.
      return new XpopupConfirmWarmImportantLayoutBinding((FrameLayout) rootView, tvCancel,
          tvConfirm, tvInfo, tvTitle);
    }
    // Example: with tvInfo absent, id still holds tvInfo's id, and the message ends with its
    // resource name in package:id/tvInfo form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
