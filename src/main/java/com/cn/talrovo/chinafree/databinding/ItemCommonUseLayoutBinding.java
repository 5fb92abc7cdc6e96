/*
 * Holds typed references to the header and two text views of the common-use item layout. inflate
 * builds the view tree and passes the root to bind, which looks up the three ids in order and
 * throws at the first one absent, naming it. Only a fully resolved binding is returned.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemCommonUseLayoutBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot with the RadiusLinearLayout type that bind casts the root to.
   */
  @NonNull
  private final RadiusLinearLayout rootView;

  @NonNull
  public final RadiusTextView rtvHeader;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  /**
   * Only stores the references; every null check has already happened in bind.
   */
  private ItemCommonUseLayoutBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull RadiusTextView rtvHeader, @NonNull TextView tvContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rtvHeader = rtvHeader;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonUseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonUseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off keeps root as the returned item view. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_common_use_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonUseLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be named in the error.
    int id;
    // Breaking from this block leaves id on the view that was not found; if rtv_header is absent,
    // tv_content and tv_name are never looked up.
    missingId: {
      id = R.id.rtv_header;
      RadiusTextView rtvHeader = (RadiusTextView) rootView.findViewById(id);
      if (rtvHeader == null) {
        break missingId;
      }

      // tv_content and tv_name come from another package's R class, while rtv_header uses this
      // module's.
      id = com.galsafen.imlibrary.R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Casting the root fails if the passed view is not a RadiusLinearLayout, even when all three
      // children exist.
      return new ItemCommonUseLayoutBinding((RadiusLinearLayout) rootView, rtvHeader, tvContent,
          tvName);
    }
    // The error names the view as package:id/name, for example ending ":id/tv_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
