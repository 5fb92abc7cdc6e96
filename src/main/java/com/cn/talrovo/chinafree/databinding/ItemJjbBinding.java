/*
 * Binds the item_jjb layout, whose root is a RadiusRelativeLayout, and exposes that root plus
 * seven text views as typed fields. The inflate overloads build the tree and pass it to bind,
 * which checks each child ID in turn and builds the binding only if all seven are found. The root
 * is held twice: the private field returned by getRoot and the public rootView field are set to
 * the same view object.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.cn.talrovo.chinafree.R;

public final class ItemJjbBinding implements ViewBinding {
  @NonNull
  private final RadiusRelativeLayout rootLayout;

  @NonNull
  public final RadiusRelativeLayout rootView;

  @NonNull
  public final TextView tvDwName;

  @NonNull
  public final TextView tvFj;

  @NonNull
  public final TextView tvJbr;

  @NonNull
  public final TextView tvJiebr;

  @NonNull
  public final TextView tvJjnr;

  @NonNull
  public final TextView tvZbrq;

  @NonNull
  public final TextView tvZt;

  private ItemJjbBinding(@NonNull RadiusRelativeLayout rootLayout, @NonNull RadiusRelativeLayout rootView,
      @NonNull TextView tvDwName, @NonNull TextView tvFj, @NonNull TextView tvJbr,
      @NonNull TextView tvJiebr, @NonNull TextView tvJjnr, @NonNull TextView tvZbrq,
      @NonNull TextView tvZt) {
    this.rootLayout = rootLayout;
    this.rootView = rootView;
    this.tvDwName = tvDwName;
    this.tvFj = tvFj;
    this.tvJbr = tvJbr;
    this.tvJiebr = tvJiebr;
    this.tvJjnr = tvJjnr;
    this.tvZbrq = tvZbrq;
    this.tvZt = tvZt;
  }

  @Override
  @NonNull
  public RadiusRelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemJjbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJjbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens in the next step, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_jjb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJjbBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception naming its ID.
    int id;
    missingId: {
      // Casting before any lookup means a root that is not a RadiusRelativeLayout throws
      // ClassCastException before any child is searched.
      RadiusRelativeLayout rootLayout = (RadiusRelativeLayout) rootView;

      // Three of the seven IDs (tv_dw_name, tv_jjnr, tv_zt) are read from the wxz R class and the
      // rest from this app's R; every match is by int value only.
      id = com.cn.talrovo.chinafree.wxz.R.id.tv_dw_name;
      TextView tvDwName = rootView.findViewById(id);
      if (tvDwName == null) {
        break missingId;
      }

      id = R.id.tv_fj;
      TextView tvFj = rootView.findViewById(id);
      if (tvFj == null) {
        break missingId;
      }

      id = R.id.tv_jbr;
      TextView tvJbr = rootView.findViewById(id);
      if (tvJbr == null) {
        break missingId;
      }

      id = R.id.tv_jiebr;
      TextView tvJiebr = rootView.findViewById(id);
      if (tvJiebr == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_jjnr;
      TextView tvJjnr = rootView.findViewById(id);
      if (tvJjnr == null) {
        break missingId;
      }

      id = R.id.tv_zbrq;
      TextView tvZbrq = rootView.findViewById(id);
      if (tvZbrq == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_zt;
      TextView tvZt = rootView.findViewById(id);
      if (tvZt == null) {
        break missingId;
      }

      // The first argument fills rootLayout and the second fills rootView; both are the same cast
      // root, so their order here does not change behaviour.
      return new ItemJjbBinding((RadiusRelativeLayout) rootView, rootLayout, tvDwName, tvFj, tvJbr,
          tvJiebr, tvJjnr, tvZbrq, tvZt);
    }
    // Reached only through a break, so id names the view that failed, e.g. tv_zbrq if the five
    // lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
