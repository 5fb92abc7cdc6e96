/*
 * Binds a popup layout with a RelativeLayout root to a close ImageView, two RadiusTextViews and
 * two TextViews held as public final fields. inflate builds the tree and calls bind, which finds
 * each child by id in order. bind throws on the first one absent and otherwise passes all five to
 * the private constructor.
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

public final class XpopupCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RadiusTextView rtvCancel;

  @NonNull
  public final RadiusTextView rtvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and called only from bind after all five lookups returned views, so no field is null.
   */
  private XpopupCommonBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull RadiusTextView rtvCancel, @NonNull RadiusTextView rtvConfirm,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rtvCancel = rtvCancel;
    this.rtvConfirm = rtvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes in the XML are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._xpopup_common, parent, false);
    // A true attachToParent with a null parent makes this addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupCommonBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // ivClose, tvContent and tvTitle use ids from com.galsafen.imlibrary.R, and the two
      // RadiusTextViews use com.cn.talrovo.chinafree.wxz.R; all are searched in rootView's tree.
      id = com.galsafen.imlibrary.R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rtv_cancel;
      // rtvCancel and rtvConfirm are typed RadiusTextView, so a view with these ids of another
      // class fails at the assignment with ClassCastException rather than being reported as
      // missing.
      RadiusTextView rtvCancel = rootView.findViewById(id);
      if (rtvCancel == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rtv_confirm;
      RadiusTextView rtvConfirm = rootView.findViewById(id);
      if (rtvConfirm == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only once all five views are found; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new XpopupCommonBinding((RelativeLayout) rootView, ivClose, rtvCancel, rtvConfirm,
          tvContent, tvTitle);
    }
    // id is the earliest id whose lookup returned null in the order above, for example tv_content
    // when tv_content and tv_title are both absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
