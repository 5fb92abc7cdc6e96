/*
 * Holds typed references to the views of the activity_document_details layout: a LinearLayout
 * root, four SuperTextViews and a Toolbar. Both inflate overloads inflate that layout and pass the
 * result to bind. bind can also be called directly on a view tree that was inflated elsewhere.
 * bind looks up each child by ID in a fixed order. It returns a fully populated instance, or
 * throws as soon as one view is not found.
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

import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.R;

/**
 * 文件详情
 */
public final class ActivityDocumentDetailsBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so the top element of the layout must be a
   * LinearLayout or bind fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView stvContent;

  @NonNull
  public final SuperTextView stvReceiver;

  @NonNull
  public final SuperTextView stvSender;

  @NonNull
  public final SuperTextView stvTitle;

  @NonNull
  public final Toolbar titleToolbar;

  private ActivityDocumentDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView stvContent, @NonNull SuperTextView stvReceiver,
      @NonNull SuperTextView stvSender, @NonNull SuperTextView stvTitle,
      @NonNull Toolbar titleToolbar) {
    this.rootView = rootView;
    this.stvContent = stvContent;
    this.stvReceiver = stvReceiver;
    this.stvSender = stvSender;
    this.stvTitle = stvTitle;
    this.titleToolbar = titleToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for parent without attaching
    // the view; addView then attaches it only when asked. If attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.activity_document_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentDetailsBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block, so after a break it still holds the ID whose
    // lookup returned null.
    int id;
    missingId: {
      id = com.cn.talrovo.chinafree.wxz.R.id.stv_content;
      SuperTextView stvContent = (SuperTextView) rootView.findViewById(id);
      if (stvContent == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_receiver;
      SuperTextView stvReceiver = (SuperTextView) rootView.findViewById(id);
      if (stvReceiver == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_sender;
      SuperTextView stvSender = (SuperTextView) rootView.findViewById(id);
      if (stvSender == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_title;
      SuperTextView stvTitle = (SuperTextView) rootView.findViewById(id);
      if (stvTitle == null) {
        break missingId;
      }

      // The toolbar ID comes from the com.galsafen.imlibrary R class, not the app's own.
      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = (Toolbar) rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      return new ActivityDocumentDetailsBinding((LinearLayout) rootView, stvContent, stvReceiver,
          stvSender, stvTitle, titleToolbar);
    }
    // Example: if stv_sender is absent, the first two lookups succeed and the third breaks out. id
    // then holds the stv_sender constant, which getResourceName turns into a name of the form
    // package:id/stv_sender.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
