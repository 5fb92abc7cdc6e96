/*
 * Holds typed references to the views of the activity_plotting layout, made either by inflating
 * that layout or by binding a root that is already inflated. Both inflate overloads end in bind.
 * bind looks up eleven child views by id in a fixed order, casts each to its field's type and
 * hands them with the root to the private constructor. The first id that finds no view ends the
 * lookups and is reported by resource name in a NullPointerException, so a returned binding holds
 * no null field.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ActivityPlottingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root to LinearLayout, so a root of another type
   * throws ClassCastException.
   */
  private final LinearLayout rootView;

  public final FrameLayout flContent;

  public final FrameLayout flLayout;

  public final RadiusTextView rtvCl;

  public final RadiusTextView rtvJtgz;

  public final RadiusTextView rtvRy;

  public final RadiusTextView rtvXhs;

  public final RadiusTextView rtvZqd;

  public final RelativeLayout scrollview;

  public final Toolbar titleToolbar;

  public final RadiusTextView tvArrow;

  public final AppCompatTextView tvHistory;

  /**
   * Private, so instances come only from bind, after every reference has passed its null check.
   */
  private ActivityPlottingBinding(LinearLayout rootView, FrameLayout flContent,
      FrameLayout flLayout, RadiusTextView rtvCl, RadiusTextView rtvJtgz, RadiusTextView rtvRy,
      RadiusTextView rtvXhs, RadiusTextView rtvZqd, RelativeLayout scrollview, Toolbar titleToolbar,
      RadiusTextView tvArrow, AppCompatTextView tvHistory) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.flLayout = flLayout;
    this.rtvCl = rtvCl;
    this.rtvJtgz = rtvJtgz;
    this.rtvRy = rtvRy;
    this.rtvXhs = rtvXhs;
    this.rtvZqd = rtvZqd;
    this.scrollview = scrollview;
    this.titleToolbar = titleToolbar;
    this.tvArrow = tvArrow;
    this.tvHistory = tvHistory;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPlottingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPlottingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without attaching it. The add is then done by hand, and attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_plotting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPlottingBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null lookup leaves the labelled block by break, while a full pass returns from inside it,
    // so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = (FrameLayout) rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      // A view found under an id but of another type throws ClassCastException at its cast and
      // never reaches the null check.
      id = com.cn.talrovo.chinafree.wxz.R.id.fl_layout;
      FrameLayout flLayout = (FrameLayout) rootView.findViewById(id);
      if (flLayout == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rtv_cl;
      RadiusTextView rtvCl = (RadiusTextView) rootView.findViewById(id);
      if (rtvCl == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rtv_jtgz;
      RadiusTextView rtvJtgz = (RadiusTextView) rootView.findViewById(id);
      if (rtvJtgz == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rtv_ry;
      RadiusTextView rtvRy = (RadiusTextView) rootView.findViewById(id);
      if (rtvRy == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rtv_xhs;
      RadiusTextView rtvXhs = (RadiusTextView) rootView.findViewById(id);
      if (rtvXhs == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rtv_zqd;
      RadiusTextView rtvZqd = (RadiusTextView) rootView.findViewById(id);
      if (rtvZqd == null) {
        break missingId;
      }

      id = R.id.scrollview;
      RelativeLayout scrollview = (RelativeLayout) rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = (Toolbar) rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_arrow;
      RadiusTextView tvArrow = (RadiusTextView) rootView.findViewById(id);
      if (tvArrow == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_history;
      AppCompatTextView tvHistory = (AppCompatTextView) rootView.findViewById(id);
      if (tvHistory == null) {
        break missingId;
      }

      return new ActivityPlottingBinding((LinearLayout) rootView, flContent, flLayout, rtvCl,
          rtvJtgz, rtvRy, rtvXhs, rtvZqd, scrollview, titleToolbar, tvArrow, tvHistory);
    }
    // id still holds the failing lookup: if fl_content resolves but fl_layout does not, the
    // message carries the full resource name of fl_layout, the second id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
