/*
 * Binds the item_wxz_zb_presional layout, a FrameLayout holding two text views and an image, to
 * typed fields. inflate creates the view tree and passes its root to bind. bind looks up
 * personal_job, personal_name and view_1 in that order and returns a binding only when all three
 * exist; otherwise it throws NullPointerException with the missing id's resource name.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ItemWxzZbPresionalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView personalJob;

  @NonNull
  public final TextView personalName;

  @NonNull
  public final ImageView view1;

  private ItemWxzZbPresionalBinding(@NonNull FrameLayout rootView, @NonNull TextView personalJob,
      @NonNull TextView personalName, @NonNull ImageView view1) {
    this.rootView = rootView;
    this.personalJob = personalJob;
    this.personalName = personalName;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWxzZbPresionalBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params; the caller is responsible for
    // adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWxzZbPresionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate attaches nothing, so it returns the FrameLayout root that bind expects. The parent,
    // if given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_wxz_zb_presional, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWxzZbPresionalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.personal_job;
      TextView personalJob = rootView.findViewById(id);
      if (personalJob == null) {
        break missingId;
      }

      id = R.id.personal_name;
      TextView personalName = rootView.findViewById(id);
      if (personalName == null) {
        break missingId;
      }

      // Checked last, so view_1 is reported only when both text views were found.
      id = R.id.view_1;
      ImageView view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // The root is cast to FrameLayout after all three lookups succeed; another root type throws
      // ClassCastException instead of the missing-view message.
      return new ItemWxzZbPresionalBinding((FrameLayout) rootView, personalJob, personalName,
          view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
