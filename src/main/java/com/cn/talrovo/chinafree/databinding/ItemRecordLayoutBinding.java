/*
 * Binds item_record_layout: a RelativeLayout root holding a btn_play container, two text views and
 * an ImageView. inflate builds the tree, and bind resolves the four ids in order. bind breaks out
 * at the first missing one, so the NullPointerException names that view. Only btn_play comes from
 * the app's own R class; the other three ids are read from the com.cn.talrovo.chinafree.wxz R
 * class.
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

import com.cn.talrovo.chinafree.R;

public final class ItemRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout, so the view under btn_play must be one, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout btnPlay;

  @NonNull
  public final TextView itemTvName;

  @NonNull
  public final TextView itemTvTime;

  @NonNull
  public final ImageView play;

  private ItemRecordLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnPlay, @NonNull TextView itemTvName, @NonNull TextView itemTvTime,
      @NonNull ImageView play) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.itemTvName = itemTvName;
    this.itemTvTime = itemTvTime;
    this.play = play;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind always gets the layout root. The attach, if requested,
    // follows.
    View root = inflater.inflate(R.layout.item_record_layout, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches btn_play, item_tv_name, item_tv_time and play in that order, and reports only the
   * first missing one.
   */
  @NonNull
  public static ItemRecordLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_play;
      RelativeLayout btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.item_tv_name;
      TextView itemTvName = rootView.findViewById(id);
      if (itemTvName == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.item_tv_time;
      TextView itemTvTime = rootView.findViewById(id);
      if (itemTvTime == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.play;
      ImageView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed, so a wrong root type surfaces as
      // ClassCastException.
      return new ItemRecordLayoutBinding((RelativeLayout) rootView, btnPlay, itemTvName, itemTvTime,
          play);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
