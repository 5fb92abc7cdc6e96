/*
 * Wraps a popup layout made of a title TextView, an EditText, an ImageView and a SuperButton under
 * a LinearLayout root. The one-argument inflate forwards with no parent. The three-argument one
 * inflates the layout resource and hands the root to bind. bind resolves all four IDs against an R
 * class in a sub-package and throws if any is absent, so a returned binding has every field set.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.cn.talrovo.chinafree.R;

public final class XpopupInputTextAndImageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final SuperButton popupStvSubmit;

  @NonNull
  public final TextView popupTvTitle;

  private XpopupInputTextAndImageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull ImageView ivImg, @NonNull SuperButton popupStvSubmit,
      @NonNull TextView popupTvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivImg = ivImg;
    this.popupStvSubmit = popupStvSubmit;
    this.popupTvTitle = popupTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupInputTextAndImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupInputTextAndImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root joins the parent solely through the
    // addView call, which runs when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout._xpopup_input_text_and_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupInputTextAndImageLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out to the missing-view error below.
    int id;
    missingId: {
      // Lookups run top to bottom, and findViewById returns the first match in its tree search, so
      // a duplicated ID binds whichever instance is reached first.
      id = com.cn.talrovo.chinafree.wxz.R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.popup_stv_submit;
      SuperButton popupStvSubmit = rootView.findViewById(id);
      if (popupStvSubmit == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.popup_tv_title;
      TextView popupTvTitle = rootView.findViewById(id);
      if (popupTvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, and it runs
      // only after all four children were found.
      return new XpopupInputTextAndImageLayoutBinding((LinearLayout) rootView, etContent, ivImg,
          popupStvSubmit, popupTvTitle);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null, so the
    // message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
