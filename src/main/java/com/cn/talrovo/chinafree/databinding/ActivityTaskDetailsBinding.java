/*
 * Binds the activity_task_details layout, a LinearLayout root holding twelve required child views,
 * to typed final fields. The inflate overloads inflate without attaching, optionally add the root
 * to a parent, then call bind. bind resolves every child by id in declaration order and fails fast
 * with a NullPointerException naming the first id it cannot find. Callers then use the public
 * fields directly, and getRoot for the container itself.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ActivityTaskDetailsBinding implements ViewBinding {
  /**
   * Private root, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusEditText retFjxx;

  @NonNull
  public final RecyclerView rvItemFormFiles;

  @NonNull
  public final SuperTextView stvDeadline;

  @NonNull
  public final SuperTextView stvFeedback;

  @NonNull
  public final SuperTextView stvFile;

  @NonNull
  public final SuperTextView stvName;

  @NonNull
  public final SuperTextView stvPeople;

  @NonNull
  public final SuperTextView stvStatus;

  @NonNull
  public final SuperTextView stvUnit;

  @NonNull
  public final RadiusTextView submit;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final RadiusTextView tvDescription;

  private ActivityTaskDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusEditText retFjxx, @NonNull RecyclerView rvItemFormFiles,
      @NonNull SuperTextView stvDeadline, @NonNull SuperTextView stvFeedback,
      @NonNull SuperTextView stvFile, @NonNull SuperTextView stvName,
      @NonNull SuperTextView stvPeople, @NonNull SuperTextView stvStatus,
      @NonNull SuperTextView stvUnit, @NonNull RadiusTextView submit,
      @NonNull Toolbar titleToolbar, @NonNull RadiusTextView tvDescription) {
    this.rootView = rootView;
    this.retFjxx = retFjxx;
    this.rvItemFormFiles = rvItemFormFiles;
    this.stvDeadline = stvDeadline;
    this.stvFeedback = stvFeedback;
    this.stvFile = stvFile;
    this.stvName = stvName;
    this.stvPeople = stvPeople;
    this.stvStatus = stvStatus;
    this.stvUnit = stvUnit;
    this.submit = submit;
    this.titleToolbar = titleToolbar;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflating, so the returned view is always the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_task_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which error is reported: if both stvFile and submit are absent, the
    // message names stvFile's id, since it is checked first and the break skips every later
    // lookup.
    missingId: {
      id = R.id.ret_fjxx;
      RadiusEditText retFjxx = rootView.findViewById(id);
      if (retFjxx == null) {
        break missingId;
      }

      // Ids come from a mix of R classes; only their int values matter to findViewById.
      id = com.cn.talrovo.chinafree.wxz.R.id.rv_item_form_files;
      RecyclerView rvItemFormFiles = rootView.findViewById(id);
      if (rvItemFormFiles == null) {
        break missingId;
      }

      id = R.id.stvDeadline;
      SuperTextView stvDeadline = rootView.findViewById(id);
      if (stvDeadline == null) {
        break missingId;
      }

      id = R.id.stv_feedback;
      SuperTextView stvFeedback = rootView.findViewById(id);
      if (stvFeedback == null) {
        break missingId;
      }

      id = R.id.stvFile;
      SuperTextView stvFile = rootView.findViewById(id);
      if (stvFile == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stvName;
      SuperTextView stvName = rootView.findViewById(id);
      if (stvName == null) {
        break missingId;
      }

      id = R.id.stvPeople;
      SuperTextView stvPeople = rootView.findViewById(id);
      if (stvPeople == null) {
        break missingId;
      }

      id = R.id.stvStatus;
      SuperTextView stvStatus = rootView.findViewById(id);
      if (stvStatus == null) {
        break missingId;
      }

      id = R.id.stvUnit;
      SuperTextView stvUnit = rootView.findViewById(id);
      if (stvUnit == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.submit;
      RadiusTextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_description;
      RadiusTextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null views; the cast assumes a
      // LinearLayout root.
      return new ActivityTaskDetailsBinding((LinearLayout) rootView, retFjxx, rvItemFormFiles,
          stvDeadline, stvFeedback, stvFile, stvName, stvPeople, stvStatus, stvUnit, submit,
          titleToolbar, tvDescription);
    }
    // id still holds the failed lookup's id here, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
