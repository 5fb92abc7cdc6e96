/*
 * Binds the views of R.layout.activity_scheduling to typed fields. A caller either uses inflate,
 * which builds the layout and hands its root to bind, or passes an existing root straight to bind.
 * bind finds four child views by ID and creates an instance only when it finds all of them. As a
 * result, every public field is non-null once an object exists.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;
import com.talrovo.scrolltable.widget.ScrollTableView;

public final class ActivitySchedulingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollTableView scrollTable;

  @NonNull
  public final TextView titleDate;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final Toolbar titleToolbar;

  /**
   * Private, so bind is the only way to get an instance, and each field is set exactly once to a
   * view already found under rootView.
   */
  private ActivitySchedulingBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollTableView scrollTable, @NonNull TextView titleDate,
      @NonNull TextView titleName, @NonNull Toolbar titleToolbar) {
    this.rootView = rootView;
    this.scrollTable = scrollTable;
    this.titleDate = titleDate;
    this.titleName = titleName;
    this.titleToolbar = titleToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchedulingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchedulingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed in so the root takes its layout params, but attaching is done by hand
    // just below. This means attachToParent set to true needs a non-null parent, because
    // parent.addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_scheduling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchedulingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, id is set to the ID about to be searched. A break out of this block
    // therefore leaves id naming the first view that was not found. For example, a root that lacks
    // title_date exits at that check with id equal to R.id.title_date.
    missingId: {
      id = R.id.scrollTable;
      ScrollTableView scrollTable = rootView.findViewById(id);
      if (scrollTable == null) {
        break missingId;
      }

      id = R.id.title_date;
      TextView titleDate = rootView.findViewById(id);
      if (titleDate == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = rootView.findViewById(id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even when
      // all four children were found.
      return new ActivitySchedulingBinding((RelativeLayout) rootView, scrollTable, titleDate,
          titleName, titleToolbar);
    }
    // Reached only through a break, so id is the ID of the missing view, and getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
