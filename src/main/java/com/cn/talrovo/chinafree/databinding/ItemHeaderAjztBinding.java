/*
 * Wraps the item_header_ajzt view tree, a RadiusLinearLayout root with a title TextView and a
 * content TextView. bind casts the root, looks up the two text views by id and throws naming the
 * first one missing. An instance therefore always holds all three views.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.R;

public final class ItemHeaderAjztBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind fills both from the root.
   */
  @NonNull
  public final RadiusLinearLayout rllAjzt;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ItemHeaderAjztBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull RadiusLinearLayout rllAjzt, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rllAjzt = rllAjzt;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderAjztBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderAjztBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_header_ajzt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderAjztBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup. A wrong root type throws ClassCastException while id
      // is still unset, so it never reaches the missing-view message.
      RadiusLinearLayout rllAjzt = (RadiusLinearLayout) rootView;

      // Both text ids come from a library's R class. If both views are absent, tv_content is
      // reported because it is searched first.
      id = com.galsafen.imlibrary.R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHeaderAjztBinding((RadiusLinearLayout) rootView, rllAjzt, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
