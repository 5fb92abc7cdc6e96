/*
 * Binds the item_dj_tutorials layout. inflate produces the layout's root and passes it to bind,
 * which finds the image, mc and play children by ID and stores them with the root in a final
 * object. The three child references are public and never reassigned, so one binding serves one
 * inflated view.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.wxz.R;
import com.cn.talrovo.chinafree.wxz.widget.RadiusConstraintLayout;

public final class ItemDjTutorialsBinding implements ViewBinding {
  @NonNull
  private final RadiusConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView mc;

  @NonNull
  public final ImageView play;

  private ItemDjTutorialsBinding(@NonNull RadiusConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView mc, @NonNull ImageView play) {
    this.rootView = rootView;
    this.image = image;
    this.mc = mc;
    this.play = play;
  }

  @Override
  @NonNull
  public RadiusConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDjTutorialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDjTutorialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root, while parent is still used for
    // layout parameters.
    View root = inflater.inflate(R.layout.item_dj_tutorials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDjTutorialsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, so only one missing ID is ever
    // reported, even when several are absent.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.mc;
      TextView mc = rootView.findViewById(id);
      if (mc == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      return new ItemDjTutorialsBinding((RadiusConstraintLayout) rootView, image, mc, play);
    }
    // Reached only through a break. id then names the view whose lookup returned null, and it is
    // resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
