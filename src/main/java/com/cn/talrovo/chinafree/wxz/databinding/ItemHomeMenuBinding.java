/*
 * Binds the item_home_menu layout, a RadiusLinearLayout holding an icon ImageView and a title
 * TextView. inflate passes the inflated root to bind. bind finds menu_icon and menu_title by ID
 * and returns them with the root, or throws naming the first missing ID.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.wxz.R;

public final class ItemHomeMenuBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout rootView;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView menuTitle;

  /**
   * The same object as rootView, exposed as a public field as well as through getRoot.
   */
  @NonNull
  public final RadiusLinearLayout root;

  private ItemHomeMenuBinding(@NonNull RadiusLinearLayout rootView, @NonNull ImageView menuIcon,
      @NonNull TextView menuTitle, @NonNull RadiusLinearLayout root) {
    this.rootView = rootView;
    this.menuIcon = menuIcon;
    this.menuTitle = menuTitle;
    this.root = root;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the menu item's root rather than parent.
    View root = inflater.inflate(R.layout.item_home_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.menu_icon;
      ImageView menuIcon = rootView.findViewById(id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menu_title;
      TextView menuTitle = rootView.findViewById(id);
      if (menuTitle == null) {
        break missingId;
      }

      // root needs no lookup because it is rootView itself, cast once the two children are found.
      // A root of another type fails here with ClassCastException.
      RadiusLinearLayout root = (RadiusLinearLayout) rootView;

      return new ItemHomeMenuBinding((RadiusLinearLayout) rootView, menuIcon, menuTitle, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
