/*
 * Binds dialog_pad_jq_filter and exposes a FrameLayout root, two RadiusTextViews (clear and
 * search), three TextViews (dj, time, type) and three RadiusLinearLayouts (djGroup, timeGroup,
 * typeGroup). bind checks all eight ids in a fixed order and stops at the first one that is
 * absent. inflate only builds the tree and passes it to bind. Each reference is final and set
 * once, so a binding that bind returns has no null children.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.wxz.R;

public final class DialogPadJqFilterBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RadiusTextView clear;

  public final TextView dj;

  public final RadiusLinearLayout djGroup;

  public final RadiusTextView search;

  public final TextView time;

  public final RadiusLinearLayout timeGroup;

  public final TextView type;

  public final RadiusLinearLayout typeGroup;

  /**
   * The argument order follows the lookup order in bind. Swapping two parameters of the same type,
   * such as clear and search or djGroup and timeGroup, would still compile but would bind them to
   * the wrong views.
   */
  private DialogPadJqFilterBinding(FrameLayout rootView, RadiusTextView clear, TextView dj,
      RadiusLinearLayout djGroup, RadiusTextView search, TextView time,
      RadiusLinearLayout timeGroup, TextView type, RadiusLinearLayout typeGroup) {
    this.rootView = rootView;
    this.clear = clear;
    this.dj = dj;
    this.djGroup = djGroup;
    this.search = search;
    this.time = time;
    this.timeGroup = timeGroup;
    this.type = type;
    this.typeGroup = typeGroup;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogPadJqFilterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPadJqFilterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached and attached through addView only when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_pad_jq_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPadJqFilterBinding bind(View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.clear;
      RadiusTextView clear = rootView.findViewById(id);
      if (clear == null) {
        break missingId;
      }

      // A view with this id must be a TextView, though any subclass of TextView also satisfies the
      // assignment. Any other type throws ClassCastException.
      id = R.id.dj;
      TextView dj = rootView.findViewById(id);
      if (dj == null) {
        break missingId;
      }

      id = R.id.dj_group;
      RadiusLinearLayout djGroup = rootView.findViewById(id);
      if (djGroup == null) {
        break missingId;
      }

      id = R.id.search;
      RadiusTextView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      // This lookup is reached only after clear, dj, dj_group and search were all found.
      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_group;
      RadiusLinearLayout timeGroup = rootView.findViewById(id);
      if (timeGroup == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      id = R.id.type_group;
      RadiusLinearLayout typeGroup = rootView.findViewById(id);
      if (typeGroup == null) {
        break missingId;
      }

      // The cast runs last, so a wrong root type is reported only after all eight children were
      // found.
      return new DialogPadJqFilterBinding((FrameLayout) rootView, clear, dj, djGroup, search, time,
          timeGroup, type, typeGroup);
    }
    // For example, if time and type are both absent, the time check runs first. id stays
    // R.id.time, so the message names time, and type surfaces only on a later bind once time
    // exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
