/*
 * Binds the fragment_pad_zpb layout, a LinearLayout root, to seventeen typed child views, among
 * them a PadCalendarView, an EditText and a RecyclerView. Callers get an instance from inflate or
 * bind; inflate builds the tree without the inflater attaching it, then calls bind. bind checks
 * each id in a fixed order, which here is the alphabetical order of the id names. It stops at the
 * first one not found and throws a NullPointerException with that id's resource name. As a result,
 * a binding exists only when all seventeen views are present.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.wxz.R;
import com.cn.talrovo.chinafree.wxz.widget.index.PadCalendarView;

public final class FragmentPadZpbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnPb;

  @NonNull
  public final FrameLayout btnZbcx;

  @NonNull
  public final ImageView closeUser;

  @NonNull
  public final RadiusTextView currentMonth;

  @NonNull
  public final EditText input;

  @NonNull
  public final RadiusTextView lastMonth;

  /**
   * Typed as plain View, so only View methods are available on linePb and lineZbcx without a cast.
   */
  @NonNull
  public final View linePb;

  @NonNull
  public final View lineZbcx;

  /**
   * Shares its name with listGroup in FragmentPadZbAddBinding but is a FrameLayout here, because
   * each binding's field types follow its own layout.
   */
  @NonNull
  public final FrameLayout listGroup;

  /**
   * The field keeps the id's name mCalendarView as it stands, since that id is already camel-case.
   */
  @NonNull
  public final PadCalendarView mCalendarView;

  @NonNull
  public final RadiusTextView nextMonth;

  @NonNull
  public final RadiusTextView pb;

  @NonNull
  public final LinearLayout pbGroup;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvPb;

  @NonNull
  public final TextView tvZbcx;

  @NonNull
  public final LinearLayout zbcxGroup;

  private FragmentPadZpbBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout btnPb,
      @NonNull FrameLayout btnZbcx, @NonNull ImageView closeUser,
      @NonNull RadiusTextView currentMonth, @NonNull EditText input,
      @NonNull RadiusTextView lastMonth, @NonNull View linePb, @NonNull View lineZbcx,
      @NonNull FrameLayout listGroup, @NonNull PadCalendarView mCalendarView,
      @NonNull RadiusTextView nextMonth, @NonNull RadiusTextView pb, @NonNull LinearLayout pbGroup,
      @NonNull RecyclerView rvList, @NonNull TextView tvPb, @NonNull TextView tvZbcx,
      @NonNull LinearLayout zbcxGroup) {
    this.rootView = rootView;
    this.btnPb = btnPb;
    this.btnZbcx = btnZbcx;
    this.closeUser = closeUser;
    this.currentMonth = currentMonth;
    this.input = input;
    this.lastMonth = lastMonth;
    this.linePb = linePb;
    this.lineZbcx = lineZbcx;
    this.listGroup = listGroup;
    this.mCalendarView = mCalendarView;
    this.nextMonth = nextMonth;
    this.pb = pb;
    this.pbGroup = pbGroup;
    this.rvList = rvList;
    this.tvPb = tvPb;
    this.tvZbcx = tvZbcx;
    this.zbcxGroup = zbcxGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPadZpbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPadZpbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root LayoutParams from parent and
    // still returns the root for bind.
    View root = inflater.inflate(R.layout.fragment_pad_zpb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPadZpbBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_pb;
      FrameLayout btnPb = rootView.findViewById(id);
      if (btnPb == null) {
        break missingId;
      }

      id = R.id.btn_zbcx;
      FrameLayout btnZbcx = rootView.findViewById(id);
      if (btnZbcx == null) {
        break missingId;
      }

      id = R.id.close_user;
      ImageView closeUser = rootView.findViewById(id);
      if (closeUser == null) {
        break missingId;
      }

      id = R.id.current_month;
      RadiusTextView currentMonth = rootView.findViewById(id);
      if (currentMonth == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.last_month;
      RadiusTextView lastMonth = rootView.findViewById(id);
      if (lastMonth == null) {
        break missingId;
      }

      id = R.id.line_pb;
      // Looked up as plain View, so any view class with this id passes, and no cast can fail for
      // it.
      View linePb = rootView.findViewById(id);
      if (linePb == null) {
        break missingId;
      }

      id = R.id.line_zbcx;
      View lineZbcx = rootView.findViewById(id);
      if (lineZbcx == null) {
        break missingId;
      }

      id = R.id.list_group;
      FrameLayout listGroup = rootView.findViewById(id);
      if (listGroup == null) {
        break missingId;
      }

      id = R.id.mCalendarView;
      // PadCalendarView is a class of this project; a view with this id of another class throws
      // ClassCastException on this assignment.
      PadCalendarView mCalendarView = rootView.findViewById(id);
      if (mCalendarView == null) {
        break missingId;
      }

      id = R.id.next_month;
      RadiusTextView nextMonth = rootView.findViewById(id);
      if (nextMonth == null) {
        break missingId;
      }

      id = R.id.pb;
      RadiusTextView pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.pb_group;
      LinearLayout pbGroup = rootView.findViewById(id);
      if (pbGroup == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_pb;
      TextView tvPb = rootView.findViewById(id);
      if (tvPb == null) {
        break missingId;
      }

      id = R.id.tv_zbcx;
      TextView tvZbcx = rootView.findViewById(id);
      if (tvZbcx == null) {
        break missingId;
      }

      id = R.id.zbcx_group;
      LinearLayout zbcxGroup = rootView.findViewById(id);
      if (zbcxGroup == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the root must be a LinearLayout for the
      // cast to pass.
      return new FragmentPadZpbBinding((LinearLayout) rootView, btnPb, btnZbcx, closeUser,
          currentMonth, input, lastMonth, linePb, lineZbcx, listGroup, mCalendarView, nextMonth,
          pb, pbGroup, rvList, tvPb, tvZbcx, zbcxGroup);
    }
    // The message carries the resource name of the first id that was not found, for example the
    // name of btn_pb if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
