/*
 * Gives typed access to the views of one RelativeLayout-rooted item layout. inflate builds the
 * view tree from item_task_instructions_layout, adds it to a parent only on request, and hands it
 * to bind. bind looks up six child views by id and returns them together with the root in an
 * immutable holder. A missing child makes bind throw before any holder exists, so every public
 * field is non-null once an instance is returned.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;
import com.vincent.abcl.library_core.widget.radius.RadiusTextView;

public final class ItemTaskInstructionsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivImportance;

  @NonNull
  public final TextView tvDeadline;

  @NonNull
  public final RadiusTextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RadiusTextView tvReceiver;

  private ItemTaskInstructionsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivImportance, @NonNull TextView tvDeadline,
      @NonNull RadiusTextView tvMore, @NonNull TextView tvName,
      @NonNull RadiusTextView tvReceiver) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivImportance = ivImportance;
    this.tvDeadline = tvDeadline;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvReceiver = tvReceiver;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskInstructionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskInstructionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout parameters and the
    // call returns the layout's own root rather than the parent, which is what bind needs for its
    // lookups and cast.
    View root = inflater.inflate(R.layout.item_task_instructions_layout, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly; the one-argument inflate passes null and false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskInstructionsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves id
    // holding the first id that was not found; lookups after it are skipped.
    missingId: {
      // Some of these ids come from other packages' R classes. findViewById matches only the
      // integer value, so the view in this layout must carry exactly that id.
      id = com.cn.talrovo.chinafree.wxz.R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_importance;
      ImageView ivImportance = rootView.findViewById(id);
      if (ivImportance == null) {
        break missingId;
      }

      id = R.id.tv_deadline;
      TextView tvDeadline = rootView.findViewById(id);
      if (tvDeadline == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_more;
      RadiusTextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_receiver;
      RadiusTextView tvReceiver = rootView.findViewById(id);
      if (tvReceiver == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with a ClassCastException even when all six children were found.
      return new ItemTaskInstructionsLayoutBinding((RelativeLayout) rootView, ivIcon,
          ivImportance, tvDeadline, tvMore, tvName, tvReceiver);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // names the missing view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
