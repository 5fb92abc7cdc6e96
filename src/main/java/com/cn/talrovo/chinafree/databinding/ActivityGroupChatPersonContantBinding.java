/*
 * Gives typed, non-null access to the five views of the activity_group_chat_person_contant layout:
 * the LinearLayout root, a FrameLayout container, an add icon, the toolbar and a title text.
 * inflate builds the tree and passes it to bind, which resolves each of the four child IDs and
 * throws naming the first one that is absent.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

/**
 * A view binding class for the layout {@code activity_group_chat_person_contant.xml}.
 */
public final class ActivityGroupChatPersonContantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvTitleAlert;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private ActivityGroupChatPersonContantBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivAdd,
      @NonNull Toolbar titleToolbar, @NonNull TextView tvTitleAlert) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivAdd = ivAdd;
    this.titleToolbar = titleToolbar;
    this.tvTitleAlert = tvTitleAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupChatPersonContantBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent, so the root is detached and its XML layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupChatPersonContantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added afterwards when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_chat_person_contant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupChatPersonContantBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order fl_container, iv_add, title_toolbar, tv_title_alert, and id always
    // holds the current one, so a break reports the first missing view. For example, with iv_add
    // absent, the message ends in id/iv_add.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.tv_title_alert;
      TextView tvTitleAlert = rootView.findViewById(id);
      if (tvTitleAlert == null) {
        break missingId;
      }

      return new ActivityGroupChatPersonContantBinding((LinearLayout) rootView, flContainer, ivAdd,
          titleToolbar, tvTitleAlert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
