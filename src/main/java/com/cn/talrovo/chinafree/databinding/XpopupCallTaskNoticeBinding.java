/*
 * Binds the _xpopup_call_task_notice layout, a ConstraintLayout root holding one TextView for a
 * task name. Both inflate methods build the view tree and pass it to bind, which checks that the
 * task_name view is present before creating the binding.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class XpopupCallTaskNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView taskName;

  /**
   * Private, so every instance comes from bind after its single lookup succeeded.
   */
  private XpopupCallTaskNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView taskName) {
    this.rootView = rootView;
    this.taskName = taskName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupCallTaskNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupCallTaskNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. The view is attached below, and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout._xpopup_call_task_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupCallTaskNoticeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // This id comes from the app's own R class.
      id = R.id.task_name;
      TextView taskName = rootView.findViewById(id);
      if (taskName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new XpopupCallTaskNoticeBinding((ConstraintLayout) rootView, taskName);
    }
    // Only task_name can reach this point, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
