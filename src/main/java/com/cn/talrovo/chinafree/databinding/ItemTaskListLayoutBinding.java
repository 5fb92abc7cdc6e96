/*
 * Gives typed access to a LinearLayout-rooted item layout that holds one RadiusTextView and two
 * TextViews. inflate builds the tree without attaching it, attaches it to the parent only on
 * request, and passes it to bind, which finds the three children by id. bind throws a
 * NullPointerException naming the first id it cannot find, so a returned instance never holds a
 * null view.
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

public final class ItemTaskListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusTextView rtvStatusDeal;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvStatus;

  private ItemTaskListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusTextView rtvStatusDeal, @NonNull TextView tvInfo,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.rtvStatusDeal = rtvStatusDeal;
    this.tvInfo = tvInfo;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, which bind needs for its cast
    // and lookups; with attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_task_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so breaking out leaves the id that failed for the
    // message below; lookups stop at the first miss.
    missingId: {
      id = R.id.rtv_status_deal;
      RadiusTextView rtvStatusDeal = rootView.findViewById(id);
      if (rtvStatusDeal == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the lookups, so a wrong root type surfaces as
      // a ClassCastException only when all three ids were found.
      return new ItemTaskListLayoutBinding((LinearLayout) rootView, rtvStatusDeal, tvInfo,
          tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
