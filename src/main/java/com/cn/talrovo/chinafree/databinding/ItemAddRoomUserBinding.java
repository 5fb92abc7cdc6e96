/*
 * Binds the add-room-user item layout, whose root is a RadiusLinearLayout, to six child fields.
 * These are two Buttons, an AppCompatImageView, a LinearLayout, a SuperButton and a SuperTextView.
 * Each inflate path ends in bind, which resolves the six IDs one by one. It returns an instance
 * only when all of them exist, and otherwise names the first absent ID in the exception.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.R;

public final class ItemAddRoomUserBinding implements ViewBinding {
  /**
   * getRoot returns this same view, typed as RadiusLinearLayout.
   */
  @NonNull
  private final RadiusLinearLayout rootView;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final Button btnChat;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final SuperButton stvName;

  @NonNull
  public final SuperTextView stvPeople;

  /**
   * Private; instances are built only by bind after every lookup has succeeded.
   */
  private ItemAddRoomUserBinding(@NonNull RadiusLinearLayout rootView, @NonNull Button btnCall,
      @NonNull Button btnChat, @NonNull AppCompatImageView ivCheck, @NonNull LinearLayout llItem,
      @NonNull SuperButton stvName, @NonNull SuperTextView stvPeople) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnChat = btnChat;
    this.ivCheck = ivCheck;
    this.llItem = llItem;
    this.stvName = stvName;
    this.stvPeople = stvPeople;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddRoomUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddRoomUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; addView does it afterwards, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_add_room_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddRoomUserBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is then reported.
    int id;
    missingId: {
      // The IDs mix camelCase and snake_case names, such as btnCall and iv_check. Each must match
      // the layout's android:id exactly, or that lookup returns null and bind throws.
      id = R.id.btnCall;
      Button btnCall = rootView.findViewById(id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnChat;
      Button btnChat = rootView.findViewById(id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.iv_check;
      AppCompatImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.stvName;
      // stvName is typed SuperButton, not SuperTextView; a view of another type under that ID
      // makes this assignment throw ClassCastException.
      SuperButton stvName = rootView.findViewById(id);
      if (stvName == null) {
        break missingId;
      }

      id = R.id.stvPeople;
      SuperTextView stvPeople = rootView.findViewById(id);
      if (stvPeople == null) {
        break missingId;
      }

      // The root cast fails unless the bound view is a RadiusLinearLayout.
      return new ItemAddRoomUserBinding((RadiusLinearLayout) rootView, btnCall, btnChat, ivCheck,
          llItem, stvName, stvPeople);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
