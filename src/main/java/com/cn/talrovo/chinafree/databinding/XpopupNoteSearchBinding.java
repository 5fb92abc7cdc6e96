/*
 * Holds typed references to every view in the note-search popup layout, whose root is a
 * RelativeLayout holding a search field, icons, a submit button and text views. A caller gets an
 * instance in one of two ways: call one of the two inflate methods, or pass an already inflated
 * view to bind. Both paths end in bind, which looks up each child by ID and builds the object only
 * when all nine are present. The fields are final and set once in the private constructor, so a
 * binding always matches the view tree it was bound to.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.cn.talrovo.chinafree.R;

public final class XpopupNoteSearchBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Typed as a plain View, so widget-specific calls on it need a cast.
   */
  @NonNull
  public final View ivView;

  @NonNull
  public final RadiusEditText retSearch;

  @NonNull
  public final RadiusRelativeLayout rrlSearch;

  @NonNull
  public final SuperButton sbtnSubmit;

  @NonNull
  public final SuperTextView stvDept;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private XpopupNoteSearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivSearch, @NonNull View ivView, @NonNull RadiusEditText retSearch,
      @NonNull RadiusRelativeLayout rrlSearch, @NonNull SuperButton sbtnSubmit,
      @NonNull SuperTextView stvDept, @NonNull TextView tvReset, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivSearch = ivSearch;
    this.ivView = ivView;
    this.retSearch = retSearch;
    this.rrlSearch = rrlSearch;
    this.sbtnSubmit = sbtnSubmit;
    this.stvDept = stvDept;
    this.tvReset = tvReset;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupNoteSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and its layout params are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupNoteSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. The parent is passed only so the root gets layout
    // params suited to it, and the explicit addView below does any attaching.
    View root = inflater.inflate(R.layout._xpopup_note_search, parent, false);
    // Callers that pass true must also supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupNoteSearchBinding bind(@NonNull View rootView) {
    // Keeps the ID of the latest lookup, so after a break it names exactly the view that was not
    // found.
    int id;
    // Labeled block used as a jump target: each missing view breaks out to the error path below
    // instead of reaching the return.
    missingId: {
      id = com.galsafen.imlibrary.R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_view;
      View ivView = rootView.findViewById(id);
      if (ivView == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.ret_search;
      RadiusEditText retSearch = rootView.findViewById(id);
      if (retSearch == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rrl_search;
      RadiusRelativeLayout rrlSearch = rootView.findViewById(id);
      if (rrlSearch == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.sbtn_submit;
      SuperButton sbtnSubmit = rootView.findViewById(id);
      if (sbtnSubmit == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_dept;
      SuperTextView stvDept = rootView.findViewById(id);
      if (stvDept == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new XpopupNoteSearchBinding((RelativeLayout) rootView, ivClose, ivSearch, ivView,
          retSearch, rrlSearch, sbtnSubmit, stvDept, tvReset, tvTitle);
    }
    // Turns the failing ID into its resource name for the message, so a missing title view gives
    // text ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
