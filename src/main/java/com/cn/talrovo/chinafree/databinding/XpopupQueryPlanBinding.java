/*
 * Wraps the _xpopup_query_plan layout as an object holding its root LinearLayout, three
 * SuperTextView children and one SuperButton. The inflate overloads inflate the layout and pass
 * the root to bind; bind resolves the four ids in order and returns a binding only when all are
 * present, otherwise it throws with the missing id's name.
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

public final class XpopupQueryPlanBinding implements ViewBinding {
  /**
   * Unlike some of the other bindings in this package, the root here is a LinearLayout, and
   * getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView popupStvLevel;

  @NonNull
  public final SuperButton popupStvQuery;

  @NonNull
  public final SuperTextView popupStvTarget;

  @NonNull
  public final SuperTextView popupStvType;

  /**
   * Only bind calls this, and only once every one of the four children has been found.
   */
  private XpopupQueryPlanBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView popupStvLevel, @NonNull SuperButton popupStvQuery,
      @NonNull SuperTextView popupStvTarget, @NonNull SuperTextView popupStvType) {
    this.rootView = rootView;
    this.popupStvLevel = popupStvLevel;
    this.popupStvQuery = popupStvQuery;
    this.popupStvTarget = popupStvTarget;
    this.popupStvType = popupStvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupQueryPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupQueryPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the return value the layout root, which bind requires.
    View root = inflater.inflate(R.layout._xpopup_query_plan, parent, false);
    // When attachToParent is true, parent has to be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupQueryPlanBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup; if popup_stv_target is absent the block exits with
    // that id, and popup_stv_type is not looked up.
    missingId: {
      id = R.id.popup_stv_level;
      SuperTextView popupStvLevel = rootView.findViewById(id);
      if (popupStvLevel == null) {
        break missingId;
      }

      id = R.id.popup_stv_query;
      SuperButton popupStvQuery = rootView.findViewById(id);
      if (popupStvQuery == null) {
        break missingId;
      }

      id = R.id.popup_stv_target;
      SuperTextView popupStvTarget = rootView.findViewById(id);
      if (popupStvTarget == null) {
        break missingId;
      }

      id = R.id.popup_stv_type;
      SuperTextView popupStvType = rootView.findViewById(id);
      if (popupStvType == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is given a view that is not a LinearLayout.
      return new XpopupQueryPlanBinding((LinearLayout) rootView, popupStvLevel, popupStvQuery,
          popupStvTarget, popupStvType);
    }
    // Converts the failing id to a name such as "<package>:id/popup_stv_target" for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
