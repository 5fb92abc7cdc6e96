/*
 * Binds the views of the item_msg_layout resource to typed fields. inflate builds the view tree
 * and passes its root to bind. bind looks up each required child by id and builds the binding only
 * when every lookup succeeds; the private constructor just stores what bind found. Callers then
 * reach the views through these final fields and the root through getRoot, each set once per tree,
 * instead of calling findViewById again.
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

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemMsgLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final RadiusTextView ivIcon;

  @NonNull
  public final ImageView ivSz;

  @NonNull
  public final RelativeLayout rlMsg;

  /**
   * Not a separate child: bind fills this by casting rootView itself, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlMsgItem;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvName;

  private ItemMsgLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHeader,
      @NonNull RadiusTextView ivIcon, @NonNull ImageView ivSz, @NonNull RelativeLayout rlMsg,
      @NonNull RelativeLayout rlMsgItem, @NonNull TextView tvBadge, @NonNull TextView tvDate,
      @NonNull TextView tvDescribe, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.ivIcon = ivIcon;
    this.ivSz = ivSz;
    this.rlMsg = rlMsg;
    this.rlMsgItem = rlMsgItem;
    this.tvBadge = tvBadge;
    this.tvDate = tvDate;
    this.tvDescribe = tvDescribe;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; same as
   * inflate(inflater, null, false).
   */
  @NonNull
  public static ItemMsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // parent, while attaching is left to the step below.
    View root = inflater.inflate(R.layout.item_msg_layout, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in field order, and the first one absent stops the search. The root is
   * cast to RelativeLayout only after the first four lookups pass, so a root of another type fails
   * with ClassCastException at that point.
   */
  @NonNull
  public static ItemMsgLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Each id is taken from the R class named on its own line, and that id must match the one
      // the layout actually gives the view.
      id = com.cn.talrovo.chinafree.wxz.R.id.iv_header;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.iv_icon;
      RadiusTextView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.iv_sz;
      ImageView ivSz = rootView.findViewById(id);
      if (ivSz == null) {
        break missingId;
      }

      id = R.id.rl_msg;
      RelativeLayout rlMsg = rootView.findViewById(id);
      if (rlMsg == null) {
        break missingId;
      }

      RelativeLayout rlMsgItem = (RelativeLayout) rootView;

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_badge;
      TextView tvBadge = rootView.findViewById(id);
      if (tvBadge == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_describe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemMsgLayoutBinding((RelativeLayout) rootView, ivHeader, ivIcon, ivSz, rlMsg,
          rlMsgItem, tvBadge, tvDate, tvDescribe, tvName);
    }
    // Reached only through a break, so id still holds the failed lookup; if tv_badge is absent,
    // the message ends with its full resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
