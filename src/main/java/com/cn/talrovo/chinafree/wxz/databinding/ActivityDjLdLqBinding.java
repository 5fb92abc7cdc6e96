/*
 * Inflates or binds a LinearLayout-rooted layout and exposes its ImageView add, ViewPager pager
 * and Toolbar titleToolbar as final fields. Both inflate overloads delegate to bind. bind checks
 * the ids in the order add, pager, title_toolbar and throws on the first one that is absent.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cn.talrovo.chinafree.wxz.R;

public final class ActivityDjLdLqBinding implements ViewBinding {
  /**
   * getRoot returns this. bind supplies it by casting the view it was given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final Toolbar titleToolbar;

  /**
   * Private. bind calls it only after all three lookups succeed, so no field is ever null.
   */
  private ActivityDjLdLqBinding(@NonNull LinearLayout rootView, @NonNull ImageView add,
      @NonNull ViewPager pager, @NonNull Toolbar titleToolbar) {
    this.rootView = rootView;
    this.add = add;
    this.pager = pager;
    this.titleToolbar = titleToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDjLdLqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDjLdLqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root and not the parent. The optional
    // attach follows.
    View root = inflater.inflate(R.layout.activity_dj_ld_lq, parent, false);
    // A true attachToParent with a null parent makes addView run on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDjLdLqBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.add;
      // If a view with this id exists but is not an ImageView, the assignment throws
      // ClassCastException instead of reaching the missing-view report.
      ImageView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root of the bound view is not a
      // LinearLayout.
      return new ActivityDjLdLqBinding((LinearLayout) rootView, add, pager, titleToolbar);
    }
    // For example, if add is found but pager is not, id equals R.id.pager and the message ends
    // with the resource name "…:id/pager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
