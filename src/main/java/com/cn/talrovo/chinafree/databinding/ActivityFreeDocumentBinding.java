/*
 * Gives typed, non-null access to the seven views of the free document layout: the LinearLayout
 * root, a content edit field, three text rows, a submit button and the toolbar. inflate builds the
 * tree from the layout resource and passes it to bind, and bind can also be called on a tree
 * inflated elsewhere. bind checks each required ID in turn and constructs the binding only when
 * none is missing.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusEditText;
import com.cn.talrovo.chinafree.R;

/**
 * A view binding class for the layout {@code activity_free_document.xml}.
 */
public final class ActivityFreeDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusEditText etContent;

  @NonNull
  public final SuperTextView stvLocation;

  @NonNull
  public final SuperTextView stvPerson;

  @NonNull
  public final SuperButton stvSubmit;

  @NonNull
  public final SuperTextView stvType;

  @NonNull
  public final Toolbar titleToolbar;

  /**
   * Only bind calls this, and only after every lookup has returned a view.
   */
  private ActivityFreeDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusEditText etContent, @NonNull SuperTextView stvLocation,
      @NonNull SuperTextView stvPerson, @NonNull SuperButton stvSubmit,
      @NonNull SuperTextView stvType, @NonNull Toolbar titleToolbar) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.stvLocation = stvLocation;
    this.stvPerson = stvPerson;
    this.stvSubmit = stvSubmit;
    this.stvType = stvType;
    this.titleToolbar = titleToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the root is added to parent afterwards, so parent must
    // not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_free_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeDocumentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so on a break it identifies the first view that was not
    // found, checked in the order et_content, stv_location, stv_person, stv_submit, stv_type,
    // title_toolbar.
    missingId: {
      id = R.id.et_content;
      RadiusEditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.stv_location;
      SuperTextView stvLocation = rootView.findViewById(id);
      if (stvLocation == null) {
        break missingId;
      }

      id = R.id.stv_person;
      SuperTextView stvPerson = rootView.findViewById(id);
      if (stvPerson == null) {
        break missingId;
      }

      id = R.id.stv_submit;
      SuperButton stvSubmit = rootView.findViewById(id);
      if (stvSubmit == null) {
        break missingId;
      }

      id = R.id.stv_type;
      SuperTextView stvType = rootView.findViewById(id);
      if (stvType == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all six lookups succeed, so a root of
      // another type raises ClassCastException rather than the missing-view error.
      return new ActivityFreeDocumentBinding((LinearLayout) rootView, etContent, stvLocation,
          stvPerson, stvSubmit, stvType, titleToolbar);
    }
    // The numeric ID is turned into its resource name so the exception names the view; for
    // example, a missing stv_type yields a message ending in id/stv_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
