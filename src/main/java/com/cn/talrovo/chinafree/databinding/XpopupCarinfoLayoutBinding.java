/*
 * Binds a popup layout rooted in a LinearLayout to five SuperTextViews and one SuperButton,
 * exposed as public final fields. Either inflate overload builds the tree and passes it to bind.
 * bind finds each child by id in order and throws if one is absent; otherwise it hands them to the
 * private constructor.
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

public final class XpopupCarinfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView stvGPS;

  @NonNull
  public final SuperTextView stvMain;

  @NonNull
  public final SuperTextView stvNumber;

  @NonNull
  public final SuperTextView stvOrder;

  @NonNull
  public final SuperTextView stvRadio;

  @NonNull
  public final SuperButton stvSubmit;

  /**
   * Only bind calls this, after all six lookups succeeded, so no field is ever null.
   */
  private XpopupCarinfoLayoutBinding(@NonNull LinearLayout rootView, @NonNull SuperTextView stvGPS,
      @NonNull SuperTextView stvMain, @NonNull SuperTextView stvNumber,
      @NonNull SuperTextView stvOrder, @NonNull SuperTextView stvRadio,
      @NonNull SuperButton stvSubmit) {
    this.rootView = rootView;
    this.stvGPS = stvGPS;
    this.stvMain = stvMain;
    this.stvNumber = stvNumber;
    this.stvOrder = stvOrder;
    this.stvRadio = stvRadio;
    this.stvSubmit = stvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupCarinfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML get no layout params until
    // some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupCarinfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so parent only shapes the layout params here,
    // and adding happens below.
    View root = inflater.inflate(R.layout._xpopup_carinfo_layout, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupCarinfoLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Every id in this lookup comes from com.cn.talrovo.chinafree.wxz.R and is searched in
      // rootView and its descendants.
      id = com.cn.talrovo.chinafree.wxz.R.id.stvGPS;
      SuperTextView stvGPS = rootView.findViewById(id);
      if (stvGPS == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stvMain;
      SuperTextView stvMain = rootView.findViewById(id);
      if (stvMain == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stvNumber;
      SuperTextView stvNumber = rootView.findViewById(id);
      if (stvNumber == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stvOrder;
      SuperTextView stvOrder = rootView.findViewById(id);
      if (stvOrder == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stvRadio;
      SuperTextView stvRadio = rootView.findViewById(id);
      if (stvRadio == null) {
        break missingId;
      }

      // stvSubmit is typed SuperButton while the other five are SuperTextView, so a view with this
      // id of another class fails at the assignment with ClassCastException instead of being
      // reported as missing.
      id = com.cn.talrovo.chinafree.wxz.R.id.stvSubmit;
      SuperButton stvSubmit = rootView.findViewById(id);
      if (stvSubmit == null) {
        break missingId;
      }

      // Reached only with all six views found; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new XpopupCarinfoLayoutBinding((LinearLayout) rootView, stvGPS, stvMain, stvNumber,
          stvOrder, stvRadio, stvSubmit);
    }
    // id still holds the first id whose lookup returned null; if stvOrder were the earliest
    // absent, its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
