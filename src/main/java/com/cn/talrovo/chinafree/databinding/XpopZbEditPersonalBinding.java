/*
 * Binds the _xpop_zb_edit_personal layout: a LinearLayout root with a close ImageView, a
 * RecyclerView list, and two RadiusTextViews named submit and time. bind resolves close, list,
 * submit and time in order and throws naming the first absent id. It skips a lookup for root
 * because that is the root view itself. Every instance comes from bind, so all public fields are
 * non-null.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class XpopZbEditPersonalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView list;

  /**
   * Duplicates rootView: both point to the top-level LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RadiusTextView submit;

  @NonNull
  public final RadiusTextView time;

  private XpopZbEditPersonalBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull RecyclerView list, @NonNull LinearLayout root, @NonNull RadiusTextView submit,
      @NonNull RadiusTextView time) {
    this.rootView = rootView;
    this.close = close;
    this.list = list;
    this.root = root;
    this.submit = submit;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopZbEditPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopZbEditPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._xpop_zb_edit_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopZbEditPersonalBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // Taken before the remaining lookups, so a ClassCastException here stops binding even if
      // every child exists.
      LinearLayout root = (LinearLayout) rootView;

      // Only submit resolves through the wxz R class. The view must still sit under this root to
      // be found.
      id = com.cn.talrovo.chinafree.wxz.R.id.submit;
      RadiusTextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.time;
      RadiusTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      return new XpopZbEditPersonalBinding((LinearLayout) rootView, close, list, root, submit,
          time);
    }
    // Example: a layout lacking time passes the first three checks, breaks with id set to
    // R.id.time, and the message reports that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
