/*
 * Gives typed access to the eight views of R.layout.activity_sentiment_detial under a LinearLayout
 * root: a RadiusTextView, a Toolbar and six TextViews. Both inflate overloads end in bind. bind
 * looks up each ID, stops at the first one missing with an exception that names it, and otherwise
 * builds the instance with all fields set.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ActivitySentimentDetialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusTextView submit;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvQx;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDw;

  /**
   * Only bind calls this, once all eight views are found, so no field can be null.
   */
  private ActivitySentimentDetialBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusTextView submit, @NonNull Toolbar titleToolbar, @NonNull TextView tvContent,
      @NonNull TextView tvQx, @NonNull TextView tvSource, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleDw) {
    this.rootView = rootView;
    this.submit = submit;
    this.titleToolbar = titleToolbar;
    this.tvContent = tvContent;
    this.tvQx = tvQx;
    this.tvSource = tvSource;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTitleDw = tvTitleDw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySentimentDetialBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySentimentDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching is conditional below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_sentiment_detial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySentimentDetialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The break target collects every failed lookup. id is assigned before each findViewById, so
    // it still names the failed view when control leaves the block.
    missingId: {
      id = R.id.submit;
      RadiusTextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      // The IDs in this layout mix tvContent style with tv_title_dw style. Each R.id constant must
      // match the layout's own ID exactly, while the Java field names are camel case either way.
      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvQx;
      TextView tvQx = rootView.findViewById(id);
      if (tvQx == null) {
        break missingId;
      }

      id = R.id.tvSource;
      TextView tvSource = rootView.findViewById(id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_dw;
      TextView tvTitleDw = rootView.findViewById(id);
      if (tvTitleDw == null) {
        break missingId;
      }

      // The cast makes the root's type a requirement: a root that is not a LinearLayout fails here
      // after all lookups have passed.
      return new ActivitySentimentDetialBinding((LinearLayout) rootView, submit, titleToolbar,
          tvContent, tvQx, tvSource, tvTime, tvTitle, tvTitleDw);
    }
    // With tvQx missing, for example, the first three lookups succeed and id is R.id.tvQx, so the
    // message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
