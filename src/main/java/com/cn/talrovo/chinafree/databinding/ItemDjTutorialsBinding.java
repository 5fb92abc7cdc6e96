/*
 * Inflates item_dj_tutorials and binds its RadiusConstraintLayout root to two ImageViews and a
 * TextView. Both inflate overloads feed bind, which checks image, mc and play in that order. It
 * throws naming the first one it cannot find, so returned holders always carry all three views.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;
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

  private ItemDjTutorialsBinding(@NonNull RadiusConstraintLayout rootView,
      @NonNull ImageView image, @NonNull TextView mc, @NonNull ImageView play) {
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
    // Inflates with no parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDjTutorialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here plus the addView below lets the parent supply layout params while the flag
    // controls attachment, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dj_tutorials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDjTutorialsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so if image and mc resolve but play does not, the message
    // names play's resource.
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.mc;
      TextView mc = (TextView) rootView.findViewById(id);
      if (mc == null) {
        break missingId;
      }

      // play's id is taken from the R class in the wxz package, so the layout must tag the view
      // with that id.
      id = com.cn.talrovo.chinafree.wxz.R.id.play;
      ImageView play = (ImageView) rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      // The root is cast to RadiusConstraintLayout only after all three lookups succeed.
      return new ItemDjTutorialsBinding((RadiusConstraintLayout) rootView, image, mc, play);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
