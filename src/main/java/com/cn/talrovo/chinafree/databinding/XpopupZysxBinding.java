/*
 * Binds a popup layout with a LinearLayout root, exposing seven of its children as final fields: a
 * radius linear layout, two buttons and four text views. The two inflate overloads create the view
 * tree and pass its root to bind, which can also be called directly on an existing root. bind
 * checks each child by id and returns a holder only when all seven are present.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.R;

public final class XpopupZysxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is non-null by construction, since the private constructor is reached
   * only after bind's checks pass.
   */
  @NonNull
  public final RadiusLinearLayout rllLx;

  @NonNull
  public final SuperButton stvCancel;

  @NonNull
  public final SuperButton stvSubmit;

  @NonNull
  public final TextView tvAqtsk;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLx;

  @NonNull
  public final TextView tvTitle;

  private XpopupZysxBinding(@NonNull LinearLayout rootView, @NonNull RadiusLinearLayout rllLx,
      @NonNull SuperButton stvCancel, @NonNull SuperButton stvSubmit, @NonNull TextView tvAqtsk,
      @NonNull TextView tvContent, @NonNull TextView tvLx, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rllLx = rllLx;
    this.stvCancel = stvCancel;
    this.stvSubmit = stvSubmit;
    this.tvAqtsk = tvAqtsk;
    this.tvContent = tvContent;
    this.tvLx = tvLx;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupZysxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupZysxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. It only decides whether addView runs
    // next, and in that case parent must not be null.
    View root = inflater.inflate(R.layout._xpopup_zysx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupZysxBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // Seven lookups run in the order below, and the first null breaks out with id still set to it.
    // For example, a missing tv_aqtsk is reported even if tv_content and tv_title are also absent,
    // because those later lookups never run.
    missingId: {
      id = com.cn.talrovo.chinafree.wxz.R.id.rll_lx;
      RadiusLinearLayout rllLx = rootView.findViewById(id);
      if (rllLx == null) {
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

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_aqtsk;
      TextView tvAqtsk = rootView.findViewById(id);
      if (tvAqtsk == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_lx;
      TextView tvLx = rootView.findViewById(id);
      if (tvLx == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new XpopupZysxBinding((LinearLayout) rootView, rllLx, stvCancel, stvSubmit, tvAqtsk,
          tvContent, tvLx, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
