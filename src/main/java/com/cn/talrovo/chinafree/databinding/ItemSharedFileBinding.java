/*
 * Binds the item_shared_file layout, a ConstraintLayout root with an anchor view, a file icon and
 * four TextViews. Both inflate overloads end in bind, after an optional add to the parent. bind
 * checks six ids one after another and constructs the binding only when every lookup is non-null.
 * On the first null it stops, turns the failing id into its resource name and throws
 * NullPointerException. The binding keeps no state beyond the final view references set in the
 * constructor.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

/** item_shared_file.xml ViewBinding */
public final class ItemSharedFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so a view of any class carrying the anchor id satisfies bind.
   */
  @NonNull
  public final View anchor;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvShareFrom;

  @NonNull
  public final TextView tvShareTime;

  @NonNull
  public final TextView tvShareTo;

  private ItemSharedFileBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull View anchor,
      @NonNull ImageView ivFileIcon,
      @NonNull TextView tvFileName,
      @NonNull TextView tvShareFrom,
      @NonNull TextView tvShareTime,
      @NonNull TextView tvShareTo) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.ivFileIcon = ivFileIcon;
    this.tvFileName = tvFileName;
    this.tvShareFrom = tvShareFrom;
    this.tvShareTime = tvShareTime;
    this.tvShareTo = tvShareTo;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflate view binding object for {@link R.layout#item_shared_file}. */
  @NonNull
  public static ItemSharedFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflate view binding object for {@link R.layout#item_shared_file}. */
  @NonNull
  public static ItemSharedFileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that attaching stays optional. A true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_shared_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the given {@code View} to a new instance of {@link ItemSharedFileBinding}. */
  @NonNull
  public static ItemSharedFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in field order. When several views are absent, the exception names the first
      // in this sequence, for example anchor before ivFileIcon.
      id = R.id.anchor;
      View anchor = rootView.findViewById(id);
      if (anchor == null) {
        break missingId;
      }

      // ivFileIcon and tvFileName resolve through a different R class than the other four ids.
      // Each value must equal the id the layout actually assigns, or findViewById returns null and
      // bind throws.
      id = com.cn.talrovo.chinafree.wxz.R.id.ivFileIcon;
      ImageView ivFileIcon = rootView.findViewById(id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tvFileName;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvShareFrom;
      TextView tvShareFrom = rootView.findViewById(id);
      if (tvShareFrom == null) {
        break missingId;
      }

      id = R.id.tvShareTime;
      TextView tvShareTime = rootView.findViewById(id);
      if (tvShareTime == null) {
        break missingId;
      }

      id = R.id.tvShareTo;
      TextView tvShareTo = rootView.findViewById(id);
      if (tvShareTo == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all six children are found. A root of another
      // type therefore fails with ClassCastException rather than a missing-id error.
      return new ItemSharedFileBinding((ConstraintLayout) rootView, anchor, ivFileIcon, tvFileName,
          tvShareFrom, tvShareTime, tvShareTo);
    }
    // id holds the value from the lookup that broke out, for example tvShareTime's id when the
    // first four lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
