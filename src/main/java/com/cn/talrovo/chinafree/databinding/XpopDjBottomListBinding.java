/*
 * Binds the _xpop_dj_bottom_list layout: a LinearLayout root holding title and cancel
 * RadiusTextViews and a RecyclerView. bind looks up cancel, list and title in that order and
 * throws naming the first id it fails to find. The root field needs no lookup. inflate and bind
 * are the only ways to obtain an instance.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class XpopDjBottomListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusTextView cancel;

  @NonNull
  public final RecyclerView list;

  /**
   * Refers to the same LinearLayout as rootView and getRoot. It is exposed as a public field so
   * callers can reach it by name.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RadiusTextView title;

  private XpopDjBottomListBinding(@NonNull LinearLayout rootView, @NonNull RadiusTextView cancel,
      @NonNull RecyclerView list, @NonNull LinearLayout root, @NonNull RadiusTextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.list = list;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopDjBottomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopDjBottomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._xpop_dj_bottom_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopDjBottomListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cancel;
      RadiusTextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // There is no lookup and no null check here because the root is reused as it is, so this
      // step can never send control to the missing-id report. The cast fails if the root is not a
      // LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.title;
      RadiusTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new XpopDjBottomListBinding((LinearLayout) rootView, cancel, list, root, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
