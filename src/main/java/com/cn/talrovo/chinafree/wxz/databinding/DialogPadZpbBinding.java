/*
 * Binds the views of the dialog_pad_zpb layout to typed final fields, so callers reach them
 * without doing their own lookups. Callers either call inflate, which builds the view tree and
 * passes it to bind, or pass an existing tree straight to bind. Both paths end in the private
 * constructor, which bind calls only after all seven lookups succeed, so every field of a returned
 * instance is non-null.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.wxz.R;

public final class DialogPadZpbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusTextView cancel;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RadiusTextView submit;

  @NonNull
  public final RadiusTextView time;

  @NonNull
  public final RadiusTextView timeEnd;

  @NonNull
  public final TextView tvPb;

  @NonNull
  public final TextView tvZbcx;

  private DialogPadZpbBinding(@NonNull LinearLayout rootView, @NonNull RadiusTextView cancel,
      @NonNull RecyclerView list, @NonNull RadiusTextView submit, @NonNull RadiusTextView time,
      @NonNull RadiusTextView timeEnd, @NonNull TextView tvPb, @NonNull TextView tvZbcx) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.list = list;
    this.submit = submit;
    this.time = time;
    this.timeEnd = timeEnd;
    this.tvPb = tvPb;
    this.tvZbcx = tvZbcx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPadZpbBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPadZpbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without attaching
    // the root. addView then attaches it only on request, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_pad_zpb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPadZpbBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a null result breaks out with id naming the
    // missing view. For example, a layout lacking time stops after cancel, list and submit are
    // found, and the error reports time.
    missingId: {
      id = R.id.cancel;
      RadiusTextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.submit;
      RadiusTextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.time;
      RadiusTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_end;
      RadiusTextView timeEnd = rootView.findViewById(id);
      if (timeEnd == null) {
        break missingId;
      }

      id = R.id.tv_pb;
      TextView tvPb = rootView.findViewById(id);
      if (tvPb == null) {
        break missingId;
      }

      id = R.id.tv_zbcx;
      TextView tvZbcx = rootView.findViewById(id);
      if (tvZbcx == null) {
        break missingId;
      }

      return new DialogPadZpbBinding((LinearLayout) rootView, cancel, list, submit, time, timeEnd,
          tvPb, tvZbcx);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
