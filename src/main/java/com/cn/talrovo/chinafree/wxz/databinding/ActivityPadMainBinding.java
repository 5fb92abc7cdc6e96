/*
 * Binds the views of the activity_pad_main layout to typed fields so callers can use them without
 * further lookups. Both inflate overloads end in bind, and bind can also be called on a tree that
 * is already inflated. bind looks up the eight required children by ID in a fixed order and builds
 * an instance only when every one is found. The first view it cannot find stops the search and is
 * named in the thrown exception. All references are final and are set once.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.wxz.R;

public final class ActivityPadMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView exit;

  @NonNull
  public final TextView group;

  @NonNull
  public final LinearLayout home;

  @NonNull
  public final LinearLayout homeBackGroup;

  @NonNull
  public final LinearLayout homeTitleGroup;

  @NonNull
  public final LinearLayout message;

  @NonNull
  public final FrameLayout padMainFragmentContainer;

  @NonNull
  public final LinearLayout tutorials;

  private ActivityPadMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView exit,
      @NonNull TextView group, @NonNull LinearLayout home, @NonNull LinearLayout homeBackGroup,
      @NonNull LinearLayout homeTitleGroup, @NonNull LinearLayout message,
      @NonNull FrameLayout padMainFragmentContainer, @NonNull LinearLayout tutorials) {
    this.rootView = rootView;
    this.exit = exit;
    this.group = group;
    this.home = home;
    this.homeBackGroup = homeBackGroup;
    this.homeTitleGroup = homeTitleGroup;
    this.message = message;
    this.padMainFragmentContainer = padMainFragmentContainer;
    this.tutorials = tutorials;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPadMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPadMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so bind gets the layout's
    // own root rather than the parent. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pad_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPadMainBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it still holds the ID whose lookup
    // returned null.
    int id;
    missingId: {
      id = R.id.exit;
      ImageView exit = rootView.findViewById(id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.group;
      TextView group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.home;
      LinearLayout home = rootView.findViewById(id);
      if (home == null) {
        break missingId;
      }

      id = R.id.home_back_group;
      LinearLayout homeBackGroup = rootView.findViewById(id);
      if (homeBackGroup == null) {
        break missingId;
      }

      id = R.id.home_title_group;
      LinearLayout homeTitleGroup = rootView.findViewById(id);
      if (homeTitleGroup == null) {
        break missingId;
      }

      id = R.id.message;
      LinearLayout message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.pad_main_fragment_container;
      FrameLayout padMainFragmentContainer = rootView.findViewById(id);
      if (padMainFragmentContainer == null) {
        break missingId;
      }

      id = R.id.tutorials;
      LinearLayout tutorials = rootView.findViewById(id);
      if (tutorials == null) {
        break missingId;
      }

      return new ActivityPadMainBinding((LinearLayout) rootView, exit, group, home, homeBackGroup,
          homeTitleGroup, message, padMainFragmentContainer, tutorials);
    }
    // Converts the numeric ID into its full resource name, for example one ending in id/home, so
    // the message names the layout entry that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
