/*
 * Wraps the item_additional_msg layout in typed references to its root and to the child views
 * listed below. inflate builds the tree and hands it to bind. bind resolves each child by id in
 * declaration order, then builds an immutable instance. If any id is absent, bind throws, naming
 * that id, and no instance is created.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;
import com.vincent.abcl.library_core.widget.radius.RadiusRelativeLayout;
import com.vincent.abcl.library_core.widget.radius.RadiusTextView;

/**
 * Created only through inflate or bind, since the constructor is private. All fields are final and
 * non-null once built.
 */
public final class ItemAdditionalMsgBinding implements ViewBinding {
  @NonNull
  private final RadiusRelativeLayout rootView;

  /**
   * Declared as plain View, so bind accepts whatever view type carries the line id in the layout.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView stand;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  /**
   * tvForm, tvSee and tvTo use the RadiusTextView from the com.vincent package. The layout must
   * declare that exact type at those ids, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final RadiusTextView tvForm;

  @NonNull
  public final TextView tvPerson1;

  @NonNull
  public final TextView tvPerson2;

  @NonNull
  public final RadiusTextView tvSee;

  @NonNull
  public final RadiusTextView tvTo;

  @NonNull
  public final TextView tvType;

  /**
   * Stores the references that bind has already checked, without further checks of its own.
   */
  private ItemAdditionalMsgBinding(@NonNull RadiusRelativeLayout rootView, @NonNull View line,
      @NonNull TextView stand, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull RadiusTextView tvForm, @NonNull TextView tvPerson1, @NonNull TextView tvPerson2,
      @NonNull RadiusTextView tvSee, @NonNull RadiusTextView tvTo, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.line = line;
    this.stand = stand;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvForm = tvForm;
    this.tvPerson1 = tvPerson1;
    this.tvPerson2 = tvPerson2;
    this.tvSee = tvSee;
    this.tvTo = tvTo;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RadiusRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdditionalMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so LayoutParams are not built from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdditionalMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so LayoutInflater uses parent only to size LayoutParams. The
    // attach happens in the branch below.
    View root = inflater.inflate(R.layout.item_additional_msg, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdditionalMsgBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of this block to the error path, carrying the failing id. A
    // successful pass reaches the return and skips the throw.
    missingId: {
      // Lookups run in the same order as the constructor arguments. When several ids are missing,
      // only the first one in this order is reported.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.stand;
      TextView stand = rootView.findViewById(id);
      if (stand == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_form;
      RadiusTextView tvForm = rootView.findViewById(id);
      if (tvForm == null) {
        break missingId;
      }

      id = R.id.tv_person1;
      TextView tvPerson1 = rootView.findViewById(id);
      if (tvPerson1 == null) {
        break missingId;
      }

      id = R.id.tv_person2;
      TextView tvPerson2 = rootView.findViewById(id);
      if (tvPerson2 == null) {
        break missingId;
      }

      id = R.id.tv_see;
      RadiusTextView tvSee = rootView.findViewById(id);
      if (tvSee == null) {
        break missingId;
      }

      id = R.id.tv_to;
      RadiusTextView tvTo = rootView.findViewById(id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root must be a RadiusRelativeLayout. Any other root type fails at this cast after all
      // children have been found.
      return new ItemAdditionalMsgBinding((RadiusRelativeLayout) rootView, line, stand, tvContent,
          tvDate, tvForm, tvPerson1, tvPerson2, tvSee, tvTo, tvType);
    }
    // Converts the missing id into its resource name, so the exception message identifies the view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
