/*
 * Binds the message form's layout: a toolbar, subject and content editors, four SuperTextView rows
 * and a submit button. bind looks up each of these eight views by id in turn, breaks out on the
 * first null and reports it by name. When all are present, it casts the root to LinearLayout and
 * passes everything to the private constructor. inflate is layout inflation followed by bind.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.R;

public final class ActivityMessageBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns this same instance each time.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnSubmit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etSubject;

  @NonNull
  public final SuperTextView stvLocation;

  @NonNull
  public final SuperTextView stvReceiver;

  @NonNull
  public final SuperTextView stvSender;

  @NonNull
  public final SuperTextView stvType;

  @NonNull
  public final Toolbar titleToolbar;

  /**
   * Takes views already checked non-null by bind; nothing else can call it.
   */
  private ActivityMessageBinding(@NonNull LinearLayout rootView, @NonNull SuperButton btnSubmit,
      @NonNull EditText etContent, @NonNull EditText etSubject,
      @NonNull SuperTextView stvLocation, @NonNull SuperTextView stvReceiver,
      @NonNull SuperTextView stvSender, @NonNull SuperTextView stvType,
      @NonNull Toolbar titleToolbar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.etSubject = etSubject;
    this.stvLocation = stvLocation;
    this.stvReceiver = stvReceiver;
    this.stvSender = stvSender;
    this.stvType = stvType;
    this.titleToolbar = titleToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root without parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from returning the parent, so bind always gets the layout
    // root.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; a null one throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path knows which id failed.
    int id;
    missingId: {
      id = com.cn.talrovo.chinafree.wxz.R.id.btn_submit;
      // The type is inferred from the variable; a view of a different class under this id throws
      // ClassCastException here rather than breaking to the error path.
      SuperButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_subject;
      EditText etSubject = rootView.findViewById(id);
      if (etSubject == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_location;
      SuperTextView stvLocation = rootView.findViewById(id);
      if (stvLocation == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_receiver;
      SuperTextView stvReceiver = rootView.findViewById(id);
      if (stvReceiver == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_sender;
      SuperTextView stvSender = rootView.findViewById(id);
      if (stvSender == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_type;
      SuperTextView stvType = rootView.findViewById(id);
      if (stvType == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      // The cast happens only after all lookups, so a root of the wrong type surfaces as
      // ClassCastException, not as the missing-view error.
      return new ActivityMessageBinding((LinearLayout) rootView, btnSubmit, etContent, etSubject,
          stvLocation, stvReceiver, stvSender, stvType, titleToolbar);
    }
    // getResourceName turns the numeric id into package:type/entry form, for example ending in
    // id/stv_sender when that row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
