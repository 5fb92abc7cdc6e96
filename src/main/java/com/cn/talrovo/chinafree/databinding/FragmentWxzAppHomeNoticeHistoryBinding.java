/*
 * Binds a layout rooted at a LinearLayout that holds a RadiusFrameLayout container and three
 * SuperTextView rows. inflate loads the layout and hands the root to bind, which resolves each
 * child in turn. bind reports the first missing child through a NullPointerException; otherwise it
 * returns a holder whose final fields and getRoot keep pointing at that same tree.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusFrameLayout;
import com.cn.talrovo.chinafree.R;

public final class FragmentWxzAppHomeNoticeHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusFrameLayout rflContainer;

  @NonNull
  public final SuperTextView stvLevel;

  @NonNull
  public final SuperTextView stvTime;

  @NonNull
  public final SuperTextView stvType;

  private FragmentWxzAppHomeNoticeHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusFrameLayout rflContainer, @NonNull SuperTextView stvLevel,
      @NonNull SuperTextView stvTime, @NonNull SuperTextView stvType) {
    this.rootView = rootView;
    this.rflContainer = rflContainer;
    this.stvLevel = stvLevel;
    this.stvTime = stvTime;
    this.stvType = stvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWxzAppHomeNoticeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWxzAppHomeNoticeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent=true with a null parent makes the addView call below throw, so a parent is
    // required in that case.
    View root = inflater.inflate(R.layout.fragment_wxz_app_home_notice_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWxzAppHomeNoticeHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The block ends on the first null lookup, leaving id at that view's ID for the error message
    // below. With stv_level and stv_time both missing, for example, only stv_level is reported.
    missingId: {
      // This lookup uses R.id from com.cn.talrovo.chinafree, unlike the following ones, so the layout
      // must carry this exact ID.
      id = R.id.rfl_container;
      RadiusFrameLayout rflContainer = rootView.findViewById(id);
      if (rflContainer == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_level;
      SuperTextView stvLevel = rootView.findViewById(id);
      if (stvLevel == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_time;
      SuperTextView stvTime = rootView.findViewById(id);
      if (stvTime == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_type;
      SuperTextView stvType = rootView.findViewById(id);
      if (stvType == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's LinearLayout root.
      return new FragmentWxzAppHomeNoticeHistoryBinding((LinearLayout) rootView, rflContainer,
          stvLevel, stvTime, stvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
