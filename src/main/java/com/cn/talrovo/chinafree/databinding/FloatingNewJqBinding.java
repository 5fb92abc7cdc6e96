/*
 * Binds the floating_new_jq layout, whose FrameLayout root holds close, content, sure and title
 * views, to typed fields. inflate builds the tree, and bind resolves each child by id, failing
 * with the first missing id. The root field and getRoot return the same FrameLayout.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class FloatingNewJqBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView content;

  /**
   * Same object as rootView; it is the layout root itself, not a child found by id.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RadiusTextView sure;

  @NonNull
  public final TextView title;

  private FloatingNewJqBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull TextView content, @NonNull FrameLayout root, @NonNull RadiusTextView sure,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.root = root;
    this.sure = sure;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingNewJqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingNewJqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for layout params here. A true attachToParent adds the root
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.floating_new_jq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingNewJqBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, so the error can name it.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // Cast without a lookup because the root view is this entry. The cast runs before the sure
      // check, so a non-FrameLayout root throws ClassCastException even if sure is also missing.
      FrameLayout root = (FrameLayout) rootView;

      id = com.cn.talrovo.chinafree.wxz.R.id.sure;
      RadiusTextView sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The first argument is the same object as root, so both fields point at one view.
      return new FloatingNewJqBinding((FrameLayout) rootView, close, content, root, sure, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
