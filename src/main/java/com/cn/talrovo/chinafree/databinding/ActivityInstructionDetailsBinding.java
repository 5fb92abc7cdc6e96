/*
 * Turns the activity_instruction_details layout into an object with final, typed references to its
 * eleven required child views: eight TextViews, a RecyclerView, a SuperTextView and a Toolbar. The
 * inflate overloads build the tree and always end in bind. bind can also be called on any already
 * inflated view whose subtree holds these IDs. bind fills the fields only when every view is
 * found, so a returned instance never has a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.R;

public final class ActivityInstructionDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvItemFormFiles;

  @NonNull
  public final SuperTextView stvFile;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvReceiverDate;

  @NonNull
  public final TextView tvReceiverUnit;

  @NonNull
  public final TextView tvSendUnit;

  @NonNull
  public final TextView tvSendUserName;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvTip;

  private ActivityInstructionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvItemFormFiles, @NonNull SuperTextView stvFile,
      @NonNull Toolbar titleToolbar, @NonNull TextView tvContent, @NonNull TextView tvDescribe,
      @NonNull TextView tvReceiverDate, @NonNull TextView tvReceiverUnit,
      @NonNull TextView tvSendUnit, @NonNull TextView tvSendUserName, @NonNull TextView tvSubject,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.rvItemFormFiles = rvItemFormFiles;
    this.stvFile = stvFile;
    this.titleToolbar = titleToolbar;
    this.tvContent = tvContent;
    this.tvDescribe = tvDescribe;
    this.tvReceiverDate = tvReceiverDate;
    this.tvReceiverUnit = tvReceiverUnit;
    this.tvSendUnit = tvSendUnit;
    this.tvSendUserName = tvSendUserName;
    this.tvSubject = tvSubject;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstructionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are not applied and the tree is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstructionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's root, not the parent; bind
    // depends on receiving that root.
    View root = inflater.inflate(R.layout.activity_instruction_details, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true; parent must then be non-null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstructionDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run top to bottom, and the first null jumps past the constructor with id still set to
    // that view's ID. For instance, if tvSendUnit is missing, the three lookups after it are
    // skipped and the error names it.
    missingId: {
      id = com.cn.talrovo.chinafree.wxz.R.id.rv_item_form_files;
      RecyclerView rvItemFormFiles = rootView.findViewById(id);
      if (rvItemFormFiles == null) {
        break missingId;
      }

      // stvFile and tvTip use IDs from the app's own R; the other nine come from library R
      // classes.
      id = R.id.stvFile;
      SuperTextView stvFile = rootView.findViewById(id);
      if (stvFile == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tvDescribe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tvReceiverDate;
      TextView tvReceiverDate = rootView.findViewById(id);
      if (tvReceiverDate == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tvReceiverUnit;
      TextView tvReceiverUnit = rootView.findViewById(id);
      if (tvReceiverUnit == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tvSendUnit;
      TextView tvSendUnit = rootView.findViewById(id);
      if (tvSendUnit == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tvSendUserName;
      TextView tvSendUserName = rootView.findViewById(id);
      if (tvSendUserName == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tvSubject;
      TextView tvSubject = rootView.findViewById(id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed.
      return new ActivityInstructionDetailsBinding((LinearLayout) rootView, rvItemFormFiles, stvFile,
          titleToolbar, tvContent, tvDescribe, tvReceiverDate, tvReceiverUnit, tvSendUnit,
          tvSendUserName, tvSubject, tvTip);
    }
    // Turns the integer ID kept in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
