/*
 * Binds the free-document popup, whose root is a RadiusRelativeLayout from the com.vincent core
 * library. Its children are a plain View, five TextViews and one RadiusTextView. The inflate
 * overloads create the tree and pass it to bind. bind checks the seven ids in order, builds the
 * binding with all of them, or throws NullPointerException for the first one absent.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;
import com.vincent.abcl.library_core.widget.radius.RadiusRelativeLayout;
import com.vincent.abcl.library_core.widget.radius.RadiusTextView;

public final class XpopupFreeDocumentLayoutBinding implements ViewBinding {
  /**
   * Typed as RadiusRelativeLayout, so getRoot returns that subtype and callers can use its own API
   * without casting.
   */
  @NonNull
  private final RadiusRelativeLayout rootView;

  /**
   * Plain View, so any view class under the line id satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPerson;

  /**
   * Named with the tv prefix but typed as the com.vincent RadiusTextView, not a plain TextView, so
   * the layout must place that class under tv_recorder.
   */
  @NonNull
  public final RadiusTextView tvRecorder;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  private XpopupFreeDocumentLayoutBinding(@NonNull RadiusRelativeLayout rootView,
      @NonNull View line, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvPerson, @NonNull RadiusTextView tvRecorder, @NonNull TextView tvTitle,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.line = line;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvPerson = tvPerson;
    this.tvRecorder = tvRecorder;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RadiusRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupFreeDocumentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupFreeDocumentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the root is added by hand,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout._xpopup_free_document_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupFreeDocumentLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = rootView.findViewById(id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_recorder;
      // The generic findViewById result is cast here, so a plain TextView under tv_recorder raises
      // ClassCastException at this line instead of taking the missing-view branch.
      RadiusTextView tvRecorder = rootView.findViewById(id);
      if (tvRecorder == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null views; the root cast can still
      // throw if the layout root is another class.
      return new XpopupFreeDocumentLayoutBinding((RadiusRelativeLayout) rootView, line, tvContent,
          tvDate, tvPerson, tvRecorder, tvTitle, tvType);
    }
    // For example, a layout without tv_type reaches here holding that id and reports "Missing
    // required view with ID: …:id/tv_type".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
