/*
 * Wraps the item_additional_scene layout in typed references to a RadiusRelativeLayout root and
 * its child views. inflate delegates to bind, which looks up line, tv_content, tv_date, tv_person,
 * tv_recorder, tv_see and tv_type in turn. bind constructs the binding only once all of them are
 * found, and otherwise throws for the first missing one.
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

/**
 * Immutable after construction. Instances are obtained only through the static inflate and bind
 * methods.
 */
public final class ItemAdditionalSceneBinding implements ViewBinding {
  @NonNull
  private final RadiusRelativeLayout rootView;

  /**
   * Held as plain View, so any view type declared with this id is accepted.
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
   * tvRecorder and tvSee are RadiusTextView from the com.vincent package, and the layout must
   * declare that type at these ids.
   */
  @NonNull
  public final RadiusTextView tvRecorder;

  @NonNull
  public final RadiusTextView tvSee;

  @NonNull
  public final TextView tvType;

  private ItemAdditionalSceneBinding(@NonNull RadiusRelativeLayout rootView, @NonNull View line,
      @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvPerson,
      @NonNull RadiusTextView tvRecorder, @NonNull RadiusTextView tvSee, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.line = line;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvPerson = tvPerson;
    this.tvRecorder = tvRecorder;
    this.tvSee = tvSee;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RadiusRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdditionalSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's layout_ attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdditionalSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. parent only informs the LayoutParams, and the attach, if
    // requested, follows.
    View root = inflater.inflate(R.layout.item_additional_scene, parent, false);
    // parent must not be null when this is true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdditionalSceneBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Breaking from this labelled block skips the constructor call and leaves id set to the failed
    // lookup.
    missingId: {
      // These ids share names with ids in the item_additional_msg binding. Because findViewById is
      // scoped to rootView, each binding finds only the views in its own tree.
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
      RadiusTextView tvRecorder = rootView.findViewById(id);
      if (tvRecorder == null) {
        break missingId;
      }

      id = R.id.tv_see;
      RadiusTextView tvSee = rootView.findViewById(id);
      if (tvSee == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root must be a RadiusRelativeLayout, or this cast throws after every child has already
      // been found.
      return new ItemAdditionalSceneBinding((RadiusRelativeLayout) rootView, line, tvContent, tvDate,
          tvPerson, tvRecorder, tvSee, tvType);
    }
    // Resolves the numeric id to a resource name so the exception message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
