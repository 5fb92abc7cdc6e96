/*
 * Wraps the _xpopup_receiver_layout layout as an object holding its root LinearLayout, three
 * SuperTextView children and one SuperButton. The inflate overloads inflate the layout and feed
 * the root to bind. bind resolves all four ids and returns a binding only if each is found,
 * otherwise it throws with the first missing id's name.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.R;

public final class XpopupReceiverLayoutBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView popupStvCar;

  @NonNull
  public final SuperTextView popupStvCount;

  @NonNull
  public final SuperTextView popupStvPerson;

  @NonNull
  public final SuperButton popupStvSubmit;

  /**
   * Reached only from bind after each of the four views has passed its null check.
   */
  private XpopupReceiverLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView popupStvCar, @NonNull SuperTextView popupStvCount,
      @NonNull SuperTextView popupStvPerson, @NonNull SuperButton popupStvSubmit) {
    this.rootView = rootView;
    this.popupStvCar = popupStvCar;
    this.popupStvCount = popupStvCount;
    this.popupStvPerson = popupStvPerson;
    this.popupStvSubmit = popupStvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupReceiverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupReceiverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the layout's root view, not parent, so bind
    // gets the view it casts.
    View root = inflater.inflate(R.layout._xpopup_receiver_layout, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupReceiverLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id; if popup_stv_count is missing the block breaks with that
    // id, and the last two views are not searched.
    missingId: {
      id = R.id.popup_stv_car;
      SuperTextView popupStvCar = rootView.findViewById(id);
      if (popupStvCar == null) {
        break missingId;
      }

      id = R.id.popup_stv_count;
      SuperTextView popupStvCount = rootView.findViewById(id);
      if (popupStvCount == null) {
        break missingId;
      }

      id = R.id.popup_stv_person;
      SuperTextView popupStvPerson = rootView.findViewById(id);
      if (popupStvPerson == null) {
        break missingId;
      }

      id = R.id.popup_stv_submit;
      SuperButton popupStvSubmit = rootView.findViewById(id);
      if (popupStvSubmit == null) {
        break missingId;
      }

      // Throws ClassCastException if bind receives something other than a LinearLayout.
      return new XpopupReceiverLayoutBinding((LinearLayout) rootView, popupStvCar, popupStvCount,
          popupStvPerson, popupStvSubmit);
    }
    // Maps the failing id to its name, for instance "<package>:id/popup_stv_count", for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
