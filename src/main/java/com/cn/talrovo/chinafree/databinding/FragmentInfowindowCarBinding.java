/*
 * Wraps the car info-window layout, whose root is a RadiusLinearLayout: inflate builds it from
 * R.layout.fragment_infowindow_car, and bind resolves a close icon and four SuperTextView rows by
 * ID into final fields. getRoot exposes that root with its own type, so callers can use its
 * methods without a cast. bind throws on the first ID it cannot find.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.R;
import com.vincent.abcl.library_core.widget.radius.RadiusLinearLayout;

public final class FragmentInfowindowCarBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SuperTextView stvDept;

  @NonNull
  public final SuperTextView stvName;

  @NonNull
  public final SuperTextView stvNumber;

  @NonNull
  public final SuperTextView stvStatus;

  private FragmentInfowindowCarBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull SuperTextView stvDept, @NonNull SuperTextView stvName,
      @NonNull SuperTextView stvNumber, @NonNull SuperTextView stvStatus) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.stvDept = stvDept;
    this.stvName = stvName;
    this.stvNumber = stvNumber;
    this.stvStatus = stvStatus;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    // Returns the narrower RadiusLinearLayout type, which Java permits for an override of
    // ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static FragmentInfowindowCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfowindowCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only gets parent for layout parameters; when attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_infowindow_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfowindowCarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search, so after a break it names the view that was null, e.g.
    // R.id.stvName when that row is missing, even if stvStatus is missing too.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.stvDept;
      SuperTextView stvDept = rootView.findViewById(id);
      if (stvDept == null) {
        break missingId;
      }

      id = R.id.stvName;
      SuperTextView stvName = rootView.findViewById(id);
      if (stvName == null) {
        break missingId;
      }

      id = R.id.stvNumber;
      SuperTextView stvNumber = rootView.findViewById(id);
      if (stvNumber == null) {
        break missingId;
      }

      id = R.id.stvStatus;
      SuperTextView stvStatus = rootView.findViewById(id);
      if (stvStatus == null) {
        break missingId;
      }

      // The cast needs the root to be the com.vincent.abcl.library_core RadiusLinearLayout; any
      // other root type throws ClassCastException.
      return new FragmentInfowindowCarBinding((RadiusLinearLayout) rootView, ivClose, stvDept,
          stvName, stvNumber, stvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
