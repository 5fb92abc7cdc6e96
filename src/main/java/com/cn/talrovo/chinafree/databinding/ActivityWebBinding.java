/*
 * Gives typed references to the four child views of the activity_web layout plus its LinearLayout
 * root. inflate delegates to bind, which casts the root first, then looks up each child by id and
 * throws with the first missing id's name. The root is stored twice, as the private root returned
 * by getRoot and as the public rootView field.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.cn.talrovo.chinafree.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Holds the same LinearLayout object as root, since bind passes that one view for both; it gives
   * callers a named field for the root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadiusRelativeLayout rrlCall;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webContain;

  private ActivityWebBinding(@NonNull LinearLayout root, @NonNull LinearLayout rootView,
      @NonNull RadiusRelativeLayout rrlCall, @NonNull Toolbar titleToolbar,
      @NonNull TextView tvTitle, @NonNull WebView webContain) {
    this.root = root;
    this.rootView = rootView;
    this.rrlCall = rrlCall;
    this.titleToolbar = titleToolbar;
    this.tvTitle = tvTitle;
    this.webContain = webContain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Unlike the other binding classes, this cast runs before any findViewById, so a root that
      // is not a LinearLayout fails with ClassCastException even when child ids are missing.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = com.cn.talrovo.chinafree.wxz.R.id.rrl_call;
      RadiusRelativeLayout rrlCall = rootView.findViewById(id);
      if (rrlCall == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      // title_toolbar and tv_title are ids from com.galsafen.imlibrary.R.
      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // web_contain is the last lookup, so it is reported only when the three earlier views are
      // all present.
      id = com.cn.talrovo.chinafree.wxz.R.id.web_contain;
      WebView webContain = rootView.findViewById(id);
      if (webContain == null) {
        break missingId;
      }

      return new ActivityWebBinding((LinearLayout) rootView, rootView_, rrlCall, titleToolbar,
          tvTitle, webContain);
    }
    // The id is mapped to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
