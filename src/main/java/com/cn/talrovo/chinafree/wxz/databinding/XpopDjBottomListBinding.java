/*
 * Binds a layout with a LinearLayout root to its cancel and title RadiusTextViews and its
 * RecyclerView list. inflate creates the tree and calls bind, which checks cancel, list and title
 * in that order and throws a NullPointerException naming the first absent ID. The root field is
 * the root view itself, so root and getRoot() return the same object.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.wxz.R;

public final class XpopDjBottomListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusTextView cancel;

  @NonNull
  public final RecyclerView list;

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
    // parent gives the inflater layout params for the root without attaching it. The addView below
    // attaches it only on request and throws if parent is null then.
    View root = inflater.inflate(R.layout._xpop_dj_bottom_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopDjBottomListBinding bind(@NonNull View rootView) {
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

      // No lookup is made for root because the root view itself is used, so this step cannot break
      // out. id still holds the list ID until the title lookup replaces it.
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
