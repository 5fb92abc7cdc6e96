/*
 * Wraps the share-file bottom sheet layout and exposes eight of its child views as final fields.
 * inflate loads the layout resource, can attach it to a parent, and passes the root to bind. bind
 * finds each child by id in a fixed order and builds the instance through the private constructor.
 * If a child is absent, bind throws instead, naming the first id it could not find.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusRadioButton;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.widget.NoDisallowRecyclerView;
import com.obvovio.easystatelibrary.EasyStatusView;

public final class LayoutShareFileBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fileRcv;

  @NonNull
  public final ImageView ivHideDialog;

  @NonNull
  public final RadiusRadioButton rbAll;

  @NonNull
  public final RadiusRadioButton rbSub;

  @NonNull
  public final RadioGroup rgPermission;

  @NonNull
  public final NoDisallowRecyclerView rlvUsers;

  @NonNull
  public final RadiusTextView rtvShare;

  @NonNull
  public final EasyStatusView userEasyStatus;

  /**
   * Private, so instances come only from bind. Arguments must follow the order of the call in
   * bind, because the two RadiusRadioButton parameters share a type and a swapped pair would still
   * compile.
   */
  private LayoutShareFileBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fileRcv, @NonNull ImageView ivHideDialog,
      @NonNull RadiusRadioButton rbAll, @NonNull RadiusRadioButton rbSub,
      @NonNull RadioGroup rgPermission, @NonNull NoDisallowRecyclerView rlvUsers,
      @NonNull RadiusTextView rtvShare, @NonNull EasyStatusView userEasyStatus) {
    this.rootView = rootView;
    this.fileRcv = fileRcv;
    this.ivHideDialog = ivHideDialog;
    this.rbAll = rbAll;
    this.rbSub = rbSub;
    this.rgPermission = rgPermission;
    this.rlvUsers = rlvUsers;
    this.rtvShare = rtvShare;
    this.userEasyStatus = userEasyStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareFileBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params from a container and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareFileBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the
    // parent's type without adding the view. The add is done separately just below.
    View root = inflater.inflate(R.layout.layout_share_file_bottom_sheet, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareFileBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the earliest one is reported.
      // With both rb_all and rb_sub missing, id still holds R.id.rb_all at the break.
      id = R.id.fileRcv;
      RecyclerView fileRcv = rootView.findViewById(id);
      if (fileRcv == null) {
        break missingId;
      }

      id = R.id.ivHideDialog;
      ImageView ivHideDialog = rootView.findViewById(id);
      if (ivHideDialog == null) {
        break missingId;
      }

      id = R.id.rb_all;
      RadiusRadioButton rbAll = rootView.findViewById(id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_sub;
      RadiusRadioButton rbSub = rootView.findViewById(id);
      if (rbSub == null) {
        break missingId;
      }

      id = R.id.rgPermission;
      RadioGroup rgPermission = rootView.findViewById(id);
      if (rgPermission == null) {
        break missingId;
      }

      id = R.id.rlvUsers;
      NoDisallowRecyclerView rlvUsers = rootView.findViewById(id);
      if (rlvUsers == null) {
        break missingId;
      }

      id = R.id.rtvShare;
      RadiusTextView rtvShare = rootView.findViewById(id);
      if (rtvShare == null) {
        break missingId;
      }

      id = R.id.userEasyStatus;
      EasyStatusView userEasyStatus = rootView.findViewById(id);
      if (userEasyStatus == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views.
      return new LayoutShareFileBottomSheetBinding((LinearLayout) rootView, fileRcv, ivHideDialog,
          rbAll, rbSub, rgPermission, rlvUsers, rtvShare, userEasyStatus);
    }
    // getResourceName gives the full "package:type/entry" form. For example, the message ends in
    // "id/fileRcv" if the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
