/*
 * Binds five SuperTextView children of a popup layout whose root is a RadiusLinearLayout. inflate
 * builds the layout and sends its root to bind. bind looks up stvContent, stvFssj, stvReceiver,
 * stvSender and stvTitle in that order and wraps them with the root only if all five exist. All
 * five ids are read from the same R class.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.R;
import com.vincent.abcl.library_core.widget.radius.RadiusLinearLayout;

public final class XpopupDocumentInfoLayoutBinding implements ViewBinding {
  /**
   * Root of the layout, which getRoot returns typed as RadiusLinearLayout to match the cast in
   * bind.
   */
  @NonNull
  private final RadiusLinearLayout rootView;

  @NonNull
  public final SuperTextView stvContent;

  @NonNull
  public final SuperTextView stvFssj;

  @NonNull
  public final SuperTextView stvReceiver;

  @NonNull
  public final SuperTextView stvSender;

  @NonNull
  public final SuperTextView stvTitle;

  private XpopupDocumentInfoLayoutBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull SuperTextView stvContent, @NonNull SuperTextView stvFssj,
      @NonNull SuperTextView stvReceiver, @NonNull SuperTextView stvSender,
      @NonNull SuperTextView stvTitle) {
    this.rootView = rootView;
    this.stvContent = stvContent;
    this.stvFssj = stvFssj;
    this.stvReceiver = stvReceiver;
    this.stvSender = stvSender;
    this.stvTitle = stvTitle;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupDocumentInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupDocumentInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToRoot false makes inflate return the layout
    // root itself, and the later addView attaches it if requested.
    View root = inflater.inflate(R.layout._xpopup_document_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupDocumentInfoLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block, leaving id on the first view not found, and the
    // lookups after it are skipped.
    missingId: {
      id = com.cn.talrovo.chinafree.wxz.R.id.stv_content;
      SuperTextView stvContent = rootView.findViewById(id);
      if (stvContent == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_fssj;
      SuperTextView stvFssj = rootView.findViewById(id);
      if (stvFssj == null) {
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

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_title;
      SuperTextView stvTitle = rootView.findViewById(id);
      if (stvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a RadiusLinearLayout.
      return new XpopupDocumentInfoLayoutBinding((RadiusLinearLayout) rootView, stvContent, stvFssj,
          stvReceiver, stvSender, stvTitle);
    }
    // Builds the message from the missing id's resource name; for example, if stv_sender is
    // missing, the text ends with id/stv_sender.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
