/*
 * Binds a LinearLayout layout that holds a RecyclerView, a RadiusTextView and a title TextView.
 * bind checks the three children in that order and then casts the root and builds the holder. It
 * takes the first id from the imlibrary R class and the other two from the wxz R class. A missing
 * child stops the checks with a NullPointerException that names that child.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

/**
 * A view binding class for the layout file R.layout.layout_select_dept_pop.
 */
@SuppressWarnings("unused")
public final class LayoutSelectDeptPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadiusTextView rtvSure;

  @NonNull
  public final TextView tvSelectTitle;

  private LayoutSelectDeptPopBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RadiusTextView rtvSure,
      @NonNull TextView tvSelectTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rtvSure = rtvSure;
    this.tvSelectTitle = tvSelectTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectDeptPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectDeptPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent contributes layout parameters, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_select_dept_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectDeptPopBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // This is the same imlibrary id the refresh-recycler layout uses. findViewById returns the
      // first view found with it, so only one view with this id should sit under this root.
      id = com.galsafen.imlibrary.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The remaining ids come from the wxz R class.
      id = com.cn.talrovo.chinafree.wxz.R.id.rtv_sure;
      RadiusTextView rtvSure = rootView.findViewById(id);
      if (rtvSure == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tvSelectTitle;
      TextView tvSelectTitle = rootView.findViewById(id);
      if (tvSelectTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and any other root type fails with a ClassCastException.
      return new LayoutSelectDeptPopBinding((LinearLayout) rootView, recyclerView, rtvSure,
          tvSelectTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
