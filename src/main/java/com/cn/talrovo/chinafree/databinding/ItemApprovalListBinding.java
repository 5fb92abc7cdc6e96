/*
 * Wraps the item_approval_list layout: a ConstraintLayout root with title, content and time
 * TextViews and two RadiusTextViews. Both inflate overloads end in bind. bind finds rtvIcon,
 * tvContent, tvSource, tvTime and tvTitle in that order, and either returns an immutable binding
 * or throws for the first id it cannot find.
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

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

/**
 * Unlike the other item bindings here, this one uses the RadiusTextView from
 * com.aries.ui.view.radius, and the layout must declare that type.
 */
public final class ItemApprovalListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadiusTextView rtvIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final RadiusTextView tvSource;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores references that bind has already verified. Since the constructor is private, only bind
   * can call it.
   */
  private ItemApprovalListBinding(@NonNull ConstraintLayout rootView, @NonNull RadiusTextView rtvIcon,
      @NonNull TextView tvContent, @NonNull RadiusTextView tvSource, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rtvIcon = rtvIcon;
    this.tvContent = tvContent;
    this.tvSource = tvSource;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApprovalListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApprovalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached with parent used only for LayoutParams. Attaching is decided by the flag
    // below, and parent must be non-null when the flag is true.
    View root = inflater.inflate(R.layout.item_approval_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApprovalListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each null result breaks here with id naming the failed view. For example, a missing tvSource
    // stops the search before tvTime and tvTitle are looked up.
    missingId: {
      // These ids are camelCase resource names, so R.id.rtvIcon must match the layout's android:id
      // exactly.
      id = R.id.rtvIcon;
      RadiusTextView rtvIcon = rootView.findViewById(id);
      if (rtvIcon == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSource;
      RadiusTextView tvSource = rootView.findViewById(id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts only after every child is found. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemApprovalListBinding((ConstraintLayout) rootView, rtvIcon, tvContent, tvSource,
          tvTime, tvTitle);
    }
    // Reached only through a break, with id set to the missing view. Its resource name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
