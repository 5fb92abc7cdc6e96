/*
 * Wraps a search-bar layout with a LinearLayout root, exposing a clear button, a date icon, a text
 * input, and the root again as searchGroup. inflate builds the tree and passes it to bind. bind
 * checks three child IDs in order and throws, naming the first one that is absent.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class LayoutDjSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusTextView clear;

  @NonNull
  public final ImageView date;

  @NonNull
  public final RadiusEditText retSearch;

  /**
   * Not looked up by ID: bind sets it to the root, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout searchGroup;

  private LayoutDjSearchBinding(@NonNull LinearLayout rootView, @NonNull RadiusTextView clear,
      @NonNull ImageView date, @NonNull RadiusEditText retSearch,
      @NonNull LinearLayout searchGroup) {
    this.rootView = rootView;
    this.clear = clear;
    this.date = date;
    this.retSearch = retSearch;
    this.searchGroup = searchGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDjSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDjSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the addView below attaches, and attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dj_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDjSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.clear;
      RadiusTextView clear = rootView.findViewById(id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.date;
      ImageView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      // This input's ID comes from com.galsafen.imlibrary.R rather than the app's R class.
      id = com.galsafen.imlibrary.R.id.ret_search;
      RadiusEditText retSearch = rootView.findViewById(id);
      if (retSearch == null) {
        break missingId;
      }

      // Because the cast comes after all lookups, a wrong root type shows up as ClassCastException
      // only once every child has been found.
      LinearLayout searchGroup = (LinearLayout) rootView;

      return new LayoutDjSearchBinding((LinearLayout) rootView, clear, date, retSearch,
          searchGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
