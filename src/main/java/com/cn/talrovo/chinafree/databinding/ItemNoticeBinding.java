/*
 * Binds the item_notice layout. inflate creates the view tree, and bind resolves its four required
 * children. A binding is built only when all four are found; otherwise bind throws and names the
 * missing id. The fields stay fixed to that one tree, and getRoot returns its RadiusRelativeLayout
 * root.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.cn.talrovo.chinafree.R;

public final class ItemNoticeBinding implements ViewBinding {
  @NonNull
  private final RadiusRelativeLayout rootView;

  @NonNull
  public final TextView tvDescribe;

  /**
   * Typed as ImageView. The view with this id in the layout must be an ImageView or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvLevel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  private ItemNoticeBinding(@NonNull RadiusRelativeLayout rootView, @NonNull TextView tvDescribe,
      @NonNull ImageView tvLevel, @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvDescribe = tvDescribe;
    this.tvLevel = tvLevel;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RadiusRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching keeps the parent's layout params while leaving
    // the attach decision to attachToParent.
    View root = inflater.inflate(R.layout.item_notice, parent, false);
    // Requires a non-null parent when true; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only after the last lookup succeeds is the root cast, so a wrong root type shows up as
   * ClassCastException only when every child exists.
   */
  @NonNull
  public static ItemNoticeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = com.cn.talrovo.chinafree.wxz.R.id.tv_describe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_level;
      ImageView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemNoticeBinding((RadiusRelativeLayout) rootView, tvDescribe, tvLevel, tvTitle,
          tvType);
    }
    // id still holds the failed lookup; if tv_title is missing, the message names tv_title,
    // because tv_describe and tv_level were found before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
