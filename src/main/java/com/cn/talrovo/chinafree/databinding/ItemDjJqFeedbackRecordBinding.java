/*
 * Inflates item_dj_jq_feedback_record and binds its ConstraintLayout root to nine children: text
 * fields, three image slots, two plain divider views and a RadiusTextView. Both inflate overloads
 * feed bind. bind looks the children up in declaration order and stops at the first null, naming
 * that id in a NullPointerException. Only a fully resolved set of views ever reaches the private
 * constructor, so every public field is non-null on a returned holder.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemDjJqFeedbackRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  /**
   * Typed as plain View, so any widget class carrying the line id binds here without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  /**
   * point is a RadiusTextView, so the layout must declare that class or a subclass under
   * R.id.point for bind's cast to succeed.
   */
  @NonNull
  public final RadiusTextView point;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView time;

  private ItemDjJqFeedbackRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView image3, @NonNull View line, @NonNull View line2,
      @NonNull RadiusTextView point, @NonNull TextView text, @NonNull TextView time) {
    this.rootView = rootView;
    this.address = address;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.line = line;
    this.line2 = line2;
    this.point = point;
    this.text = text;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDjJqFeedbackRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDjJqFeedbackRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root layout params from that parent without
    // attaching it. The flag below decides attachment and needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_dj_jq_feedback_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDjJqFeedbackRecordBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so a break leaves the failing id in it. For example,
    // if image_1 and image_2 are found but image_3 is null, the message ends with image_3's
    // resource name.
    missingId: {
      id = R.id.address;
      TextView address = (TextView) rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.image_1;
      ImageView image1 = (ImageView) rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image_2;
      ImageView image2 = (ImageView) rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image_3;
      ImageView image3 = (ImageView) rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      // This id comes from the R class of the com.allen.library package, not the app's R. The line
      // view must be tagged with that id in the layout or bind throws.
      id = com.allen.library.R.id.line;
      // No cast is applied to line or line2, since both fields are plain View.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.point;
      RadiusTextView point = (RadiusTextView) rootView.findViewById(id);
      if (point == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout after all nine lookups succeed; another root type
      // throws ClassCastException at this point.
      return new ItemDjJqFeedbackRecordBinding((ConstraintLayout) rootView, address, image1, image2,
          image3, line, line2, point, text, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
