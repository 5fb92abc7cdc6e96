/*
 * Holds typed references to the four child views of the item_tutorials layout so callers avoid
 * repeated lookups. Both inflate overloads build the view tree and hand its root to bind. bind
 * finds each child by id in a fixed order and returns a binding holding all of them, or throws on
 * the first one that is absent.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ItemTutorialsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts whatever view it is given to
   * ConstraintLayout, so a layout with a different root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView dateIcon;

  @NonNull
  public final ImageView tutorialsImg;

  @NonNull
  public final TextView tutorialsName;

  private ItemTutorialsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull ImageView dateIcon, @NonNull ImageView tutorialsImg,
      @NonNull TextView tutorialsName) {
    this.rootView = rootView;
    this.date = date;
    this.dateIcon = dateIcon;
    this.tutorialsImg = tutorialsImg;
    this.tutorialsName = tutorialsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTutorialsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTutorialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when a parent is given: with it true, inflate would return
    // the parent instead of the new root, and bind needs the root. The parent still supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.item_tutorials, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTutorialsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants, and the checks run in this order. If
      // date_icon and tutorials_name are both absent, the block is left at date_icon and the
      // message names date_icon.
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_icon;
      ImageView dateIcon = rootView.findViewById(id);
      if (dateIcon == null) {
        break missingId;
      }

      id = R.id.tutorials_img;
      ImageView tutorialsImg = rootView.findViewById(id);
      if (tutorialsImg == null) {
        break missingId;
      }

      id = R.id.tutorials_name;
      TextView tutorialsName = rootView.findViewById(id);
      if (tutorialsName == null) {
        break missingId;
      }

      return new ItemTutorialsBinding((ConstraintLayout) rootView, date, dateIcon, tutorialsImg,
          tutorialsName);
    }
    // getResourceName turns the int id into a package:type/entry string for the message. An id
    // unknown to these resources would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
