/*
 * Binds the fragment_pad_jq_detail layout, a LinearLayout root, to fourteen typed final fields.
 * inflate loads the layout and passes the new root to bind, which checks every id in order and
 * throws on the first one it cannot find. Instances therefore exist only when every view was
 * found. Callers use getRoot for the root and the public fields for the children; the binding
 * calls nothing on any of them.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.wxz.R;
import com.cn.talrovo.chinafree.wxz.widget.PadJqStatusView;

public final class FragmentPadJqDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the inflated root to LinearLayout before storing it
   * here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView call;

  /**
   * content must be a NestedScrollView and content2 a FrameLayout. Both are required, and a layout
   * view of a different class under either id makes bind throw ClassCastException.
   */
  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final FrameLayout content2;

  @NonNull
  public final RadiusTextView dj;

  /**
   * Declared with the app's own PadJqStatusView class. The lookup succeeds only if the layout
   * places a view of that class under jq_status.
   */
  @NonNull
  public final PadJqStatusView jqStatus;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final RadiusTextView xcqk;

  @NonNull
  public final TextView ya;

  @NonNull
  public final TextView zd;

  @NonNull
  public final LinearLayout zdGroup;

  @NonNull
  public final RadiusTextView zt;

  /**
   * Private and called only from bind, so each field is set once to a view already checked for
   * null.
   */
  private FragmentPadJqDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull ImageView call, @NonNull NestedScrollView content, @NonNull FrameLayout content2,
      @NonNull RadiusTextView dj, @NonNull PadJqStatusView jqStatus, @NonNull TextView phone,
      @NonNull TextView time, @NonNull TextView title, @NonNull RadiusTextView xcqk,
      @NonNull TextView ya, @NonNull TextView zd, @NonNull LinearLayout zdGroup,
      @NonNull RadiusTextView zt) {
    this.rootView = rootView;
    this.address = address;
    this.call = call;
    this.content = content;
    this.content2 = content2;
    this.dj = dj;
    this.jqStatus = jqStatus;
    this.phone = phone;
    this.time = time;
    this.title = title;
    this.xcqk = xcqk;
    this.ya = ya;
    this.zd = zd;
    this.zdGroup = zdGroup;
    this.zt = zt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPadJqDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPadJqDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root; when attaching,
    // LayoutInflater.inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_pad_jq_detail, parent, false);
    // Attaching needs a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPadJqDetailBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it naming the first missing view.
    // Example: if xcqk is absent, the nine lookups from address through title succeed, the xcqk
    // check breaks, and the message ends in id/xcqk.
    missingId: {
      id = R.id.address;
      // A view under this id of a class other than the local's type throws ClassCastException here
      // instead of being reported as missing.
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.call;
      ImageView call = rootView.findViewById(id);
      if (call == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content2;
      FrameLayout content2 = rootView.findViewById(id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.dj;
      RadiusTextView dj = rootView.findViewById(id);
      if (dj == null) {
        break missingId;
      }

      id = R.id.jq_status;
      PadJqStatusView jqStatus = rootView.findViewById(id);
      if (jqStatus == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.xcqk;
      RadiusTextView xcqk = rootView.findViewById(id);
      if (xcqk == null) {
        break missingId;
      }

      id = R.id.ya;
      TextView ya = rootView.findViewById(id);
      if (ya == null) {
        break missingId;
      }

      id = R.id.zd;
      TextView zd = rootView.findViewById(id);
      if (zd == null) {
        break missingId;
      }

      id = R.id.zd_group;
      LinearLayout zdGroup = rootView.findViewById(id);
      if (zdGroup == null) {
        break missingId;
      }

      id = R.id.zt;
      RadiusTextView zt = rootView.findViewById(id);
      if (zt == null) {
        break missingId;
      }

      // Requires the layout's top view to be a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new FragmentPadJqDetailBinding((LinearLayout) rootView, address, call, content,
          content2, dj, jqStatus, phone, time, title, xcqk, ya, zd, zdGroup, zt);
    }
    // Reached only when a check broke out of the block. getResourceName turns the numeric id into
    // its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
