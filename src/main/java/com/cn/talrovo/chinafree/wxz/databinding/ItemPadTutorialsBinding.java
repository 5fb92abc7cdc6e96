/*
 * Binds the item_pad_tutorials layout, a LinearLayout root, to four typed children: a
 * RadiusFrameLayout, two ImageViews and a RadiusTextView. inflate creates the tree detached, adds
 * it to the parent if asked, and returns bind's result. bind checks content, image, mc and play in
 * order and throws a NullPointerException naming the first missing id.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusFrameLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.wxz.R;

public final class ItemPadTutorialsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusFrameLayout content;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RadiusTextView mc;

  @NonNull
  public final ImageView play;

  private ItemPadTutorialsBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusFrameLayout content, @NonNull ImageView image, @NonNull RadiusTextView mc,
      @NonNull ImageView play) {
    this.rootView = rootView;
    this.content = content;
    this.image = image;
    this.mc = mc;
    this.play = play;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPadTutorialsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached item without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPadTutorialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root stays the LinearLayout passed to bind.
    View root = inflater.inflate(R.layout.item_pad_tutorials, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPadTutorialsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups search the whole subtree, so each view may sit at any depth under the root, not only
    // as a direct child.
    missingId: {
      id = R.id.content;
      RadiusFrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.mc;
      RadiusTextView mc = rootView.findViewById(id);
      if (mc == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemPadTutorialsBinding((LinearLayout) rootView, content, image, mc, play);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is "Missing required view with ID: " followed by the package:type/entry string
    // from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
