/*
 * Holds typed references to the children of an inflated layout whose root is a LinearLayout: four
 * RadiusTextView widgets, a Toolbar and a TextView. Both inflate overloads inflate the layout and
 * hand the root to bind. bind looks each child up by ID and is the only caller of the private
 * constructor. If a child is missing, bind throws a NullPointerException naming it, so any binding
 * it returns has every field set.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class FragmentWarReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusTextView rtvDj;

  @NonNull
  public final RadiusTextView rtvTimeEnd;

  @NonNull
  public final RadiusTextView rtvTimeStart;

  @NonNull
  public final RadiusTextView rtvType;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvTitle;

  private FragmentWarReviewBinding(@NonNull LinearLayout rootView, @NonNull RadiusTextView rtvDj,
      @NonNull RadiusTextView rtvTimeEnd, @NonNull RadiusTextView rtvTimeStart,
      @NonNull RadiusTextView rtvType, @NonNull Toolbar titleToolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rtvDj = rtvDj;
    this.rtvTimeEnd = rtvTimeEnd;
    this.rtvTimeStart = rtvTimeStart;
    this.rtvType = rtvType;
    this.titleToolbar = titleToolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWarReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root comes back detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWarReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the add
    // happens below; passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_war_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWarReviewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.rtv_dj;
      RadiusTextView rtvDj = rootView.findViewById(id);
      if (rtvDj == null) {
        break missingId;
      }

      id = R.id.rtv_time_end;
      RadiusTextView rtvTimeEnd = rootView.findViewById(id);
      if (rtvTimeEnd == null) {
        break missingId;
      }

      id = R.id.rtv_time_start;
      RadiusTextView rtvTimeStart = rootView.findViewById(id);
      if (rtvTimeStart == null) {
        break missingId;
      }

      id = R.id.rtv_type;
      RadiusTextView rtvType = rootView.findViewById(id);
      if (rtvType == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new FragmentWarReviewBinding((LinearLayout) rootView, rtvDj, rtvTimeEnd, rtvTimeStart,
          rtvType, titleToolbar, tvTitle);
    }
    // id still holds the lookup that failed. For example, if only rtv_time_start is absent, rtv_dj
    // and rtv_time_end are found first, and the message ends with the full package:type/entry name
    // of rtv_time_start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
