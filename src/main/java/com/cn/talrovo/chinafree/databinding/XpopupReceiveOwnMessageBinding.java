/*
 * Wraps the _xpopup_receive_own_message layout as an object holding its root RelativeLayout and
 * five children: an ImageView, a plain View, a RadiusTextView and two TextViews. Either inflate
 * overload inflates the layout and routes the root through bind. bind resolves each id in turn and
 * stops at the first one it cannot find, throwing with that id's resource name.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class XpopupReceiveOwnMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed only as View; a caller that needs a subclass must cast it.
   */
  @NonNull
  public final View ivView;

  @NonNull
  public final RadiusTextView rtvSure;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private constructor: every instance comes from bind with all five views already checked as
   * non-null.
   */
  private XpopupReceiveOwnMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull View ivView, @NonNull RadiusTextView rtvSure,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivView = ivView;
    this.rtvSure = rtvSure;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupReceiveOwnMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Using a null parent means no container-specific layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupReceiveOwnMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root itself rather than the parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout._xpopup_receive_own_message, parent, false);
    // Manual attach; passing true without a parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupReceiveOwnMessageBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, so with both rtv_sure and tv_content missing the exception
    // names rtv_sure, the earlier one.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_view;
      View ivView = rootView.findViewById(id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.rtv_sure;
      RadiusTextView rtvSure = rootView.findViewById(id);
      if (rtvSure == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException when the root handed to bind is not a RelativeLayout.
      return new XpopupReceiveOwnMessageBinding((RelativeLayout) rootView, ivClose, ivView, rtvSure,
          tvContent, tvTitle);
    }
    // The message carries the resource name, for example "<package>:id/tv_content", rather than
    // the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
