/*
 * Binds the item_water_source layout, whose root is a custom SwipeLayout, to thirteen typed
 * children: a content container, two rounded labels, several text fields for source details and
 * actions, and a divider. inflate creates the hierarchy and defers to bind, which finds each child
 * by id in order and throws NullPointerException on the first absent one. The swipeLayout field is
 * not looked up: it is the root itself, so rootView and swipeLayout refer to one object.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.widget.SwipeLayout;

public final class ItemWaterSourceBinding implements ViewBinding {
  /**
   * Root of the item, returned by getRoot typed as SwipeLayout. The public swipeLayout field holds
   * the same reference.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RadiusTextView rtvDetails;

  @NonNull
  public final RadiusTextView rtvStatus;

  /**
   * Always the same object as rootView: bind sets it from a cast of the root rather than finding
   * it by id.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSourceAddress;

  @NonNull
  public final TextView tvSourceBuildTime;

  @NonNull
  public final TextView tvSourceDelete;

  @NonNull
  public final TextView tvSourceEdit;

  @NonNull
  public final TextView tvSourceName;

  @NonNull
  public final TextView tvSourceOwner;

  @NonNull
  public final TextView tvSourceQyTime;

  @NonNull
  public final View viewLine;

  private ItemWaterSourceBinding(@NonNull SwipeLayout rootView, @NonNull LinearLayout llContent,
      @NonNull RadiusTextView rtvDetails, @NonNull RadiusTextView rtvStatus,
      @NonNull SwipeLayout swipeLayout, @NonNull TextView tvDelete,
      @NonNull TextView tvSourceAddress, @NonNull TextView tvSourceBuildTime,
      @NonNull TextView tvSourceDelete, @NonNull TextView tvSourceEdit,
      @NonNull TextView tvSourceName, @NonNull TextView tvSourceOwner,
      @NonNull TextView tvSourceQyTime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.rtvDetails = rtvDetails;
    this.rtvStatus = rtvStatus;
    this.swipeLayout = swipeLayout;
    this.tvDelete = tvDelete;
    this.tvSourceAddress = tvSourceAddress;
    this.tvSourceBuildTime = tvSourceBuildTime;
    this.tvSourceDelete = tvSourceDelete;
    this.tvSourceEdit = tvSourceEdit;
    this.tvSourceName = tvSourceName;
    this.tvSourceOwner = tvSourceOwner;
    this.tvSourceQyTime = tvSourceQyTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaterSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item carries no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaterSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is the SwipeLayout root that bind casts. A
    // non-null parent still lends its layout params.
    View root = inflater.inflate(R.layout.item_water_source, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this line throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaterSourceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The content container's id is read from the wxz R class; every other id in this method
      // comes from this module's R.
      id = com.cn.talrovo.chinafree.wxz.R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rtvDetails;
      RadiusTextView rtvDetails = rootView.findViewById(id);
      if (rtvDetails == null) {
        break missingId;
      }

      id = R.id.rtvStatus;
      RadiusTextView rtvStatus = rootView.findViewById(id);
      if (rtvStatus == null) {
        break missingId;
      }

      // There is no lookup and no null check here: the root is cast directly. A root that is not a
      // SwipeLayout throws ClassCastException at this point, before the remaining nine lookups run
      // and before any missing-view message can be produced.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      // The lookups continue in order. For example, if tvSourceEdit and viewLine are both absent,
      // the block is left at tvSourceEdit and the message names tvSourceEdit.
      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvSourceAddress;
      TextView tvSourceAddress = rootView.findViewById(id);
      if (tvSourceAddress == null) {
        break missingId;
      }

      id = R.id.tvSourceBuildTime;
      TextView tvSourceBuildTime = rootView.findViewById(id);
      if (tvSourceBuildTime == null) {
        break missingId;
      }

      id = R.id.tvSourceDelete;
      TextView tvSourceDelete = rootView.findViewById(id);
      if (tvSourceDelete == null) {
        break missingId;
      }

      id = R.id.tvSourceEdit;
      TextView tvSourceEdit = rootView.findViewById(id);
      if (tvSourceEdit == null) {
        break missingId;
      }

      id = R.id.tvSourceName;
      TextView tvSourceName = rootView.findViewById(id);
      if (tvSourceName == null) {
        break missingId;
      }

      id = R.id.tvSourceOwner;
      TextView tvSourceOwner = rootView.findViewById(id);
      if (tvSourceOwner == null) {
        break missingId;
      }

      id = R.id.tvSourceQyTime;
      TextView tvSourceQyTime = rootView.findViewById(id);
      if (tvSourceQyTime == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView is cast a second time here and fills two constructor slots with the same object,
      // as rootView and as swipeLayout.
      return new ItemWaterSourceBinding((SwipeLayout) rootView, llContent, rtvDetails, rtvStatus,
          swipeLayout, tvDelete, tvSourceAddress, tvSourceBuildTime, tvSourceDelete, tvSourceEdit,
          tvSourceName, tvSourceOwner, tvSourceQyTime, viewLine);
    }
    // Reached only after a break, with id naming the first missing child. getResourceName throws
    // Resources.NotFoundException if that id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
