/*
 * Binds a header layout rooted in a LinearLayout with a RadiusEditText and two RelativeLayout
 * rows. inflate hands the new root to bind. bind resolves the edit text, then the time row, then
 * the type row by id, casts the root, and builds the holder. Each child must be present, or bind
 * throws a NullPointerException that names the first one not found.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusEditText;
import com.cn.talrovo.chinafree.R;

/**
 * A view binding class for the layout file R.layout.layout_sentiment_header.
 */
@SuppressWarnings("unused")
public final class LayoutSentimentHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusEditText retSentiment;

  @NonNull
  public final RelativeLayout rllSentimentTime;

  @NonNull
  public final RelativeLayout rllSentimentType;

  private LayoutSentimentHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusEditText retSentiment, @NonNull RelativeLayout rllSentimentTime,
      @NonNull RelativeLayout rllSentimentType) {
    this.rootView = rootView;
    this.retSentiment = retSentiment;
    this.rllSentimentTime = rllSentimentTime;
    this.rllSentimentType = rllSentimentType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSentimentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSentimentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; the addView below attaches when asked and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_sentiment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSentimentHeaderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // All three ids come from the wxz R class.
      id = com.cn.talrovo.chinafree.wxz.R.id.retSentiment;
      RadiusEditText retSentiment = rootView.findViewById(id);
      if (retSentiment == null) {
        break missingId;
      }

      // rllSentimentTime and rllSentimentType share a type, so the constructor call below must
      // keep their order or the two rows would be swapped silently.
      id = com.cn.talrovo.chinafree.wxz.R.id.rllSentimentTime;
      RelativeLayout rllSentimentTime = rootView.findViewById(id);
      if (rllSentimentTime == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rllSentimentType;
      RelativeLayout rllSentimentType = rootView.findViewById(id);
      if (rllSentimentType == null) {
        break missingId;
      }

      return new LayoutSentimentHeaderBinding((LinearLayout) rootView, retSentiment,
          rllSentimentTime, rllSentimentType);
    }
    // For example, a layout that lacks only the type row breaks at the third check, and the
    // message names rllSentimentType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
