/*
 * Holds direct references to the views of the item_personnel_layout resource, so a caller can fill
 * one personnel row without repeated lookups. Both inflate overloads build the view tree and pass
 * its root to bind. bind resolves seventeen child ids in a fixed order and stops at the first one
 * that is absent. Only bind calls the private constructor, so every public field of an instance
 * refers to a view that was found.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemPersonnelLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot. It is the same object that bind received, not
   * a child looked up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain View, so any widget type that carries the base id in the layout satisfies
   * the lookup.
   */
  @NonNull
  public final View base;

  @NonNull
  public final LinearLayout llBm;

  @NonNull
  public final LinearLayout llPostPosition;

  @NonNull
  public final LinearLayout llSexNumber;

  /**
   * The SuperTextView and RadiusTextView fields are assigned from a generic findViewById. If a
   * different widget sits under that id, bind throws ClassCastException at the assignment rather
   * than the missing-view error.
   */
  @NonNull
  public final SuperTextView stvOperation;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final RadiusTextView tvLevel;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvZt;

  /**
   * Private, so bind is the only way to get an instance. It only stores views that bind has
   * already checked for null.
   */
  private ItemPersonnelLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View base,
      @NonNull LinearLayout llBm, @NonNull LinearLayout llPostPosition,
      @NonNull LinearLayout llSexNumber, @NonNull SuperTextView stvOperation,
      @NonNull TextView tvAddress, @NonNull TextView tvDepartment, @NonNull RadiusTextView tvLevel,
      @NonNull TextView tvMobile, @NonNull TextView tvName, @NonNull TextView tvNumber,
      @NonNull TextView tvPhone, @NonNull TextView tvPosition, @NonNull TextView tvPost,
      @NonNull TextView tvSex, @NonNull TextView tvUnit, @NonNull TextView tvZt) {
    this.rootView = rootView;
    this.base = base;
    this.llBm = llBm;
    this.llPostPosition = llPostPosition;
    this.llSexNumber = llSexNumber;
    this.stvOperation = stvOperation;
    this.tvAddress = tvAddress;
    this.tvDepartment = tvDepartment;
    this.tvLevel = tvLevel;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvPhone = tvPhone;
    this.tvPosition = tvPosition;
    this.tvPost = tvPost;
    this.tvSex = tvSex;
    this.tvUnit = tvUnit;
    this.tvZt = tvZt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes from the XML have nothing to resolve
   * against and are not applied. Use the three-argument form when the parent is known.
   */
  @NonNull
  public static ItemPersonnelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonnelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view while still letting it build layout
    // params from parent. This way bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_personnel_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in declaration order. For example, if tvName and
   * tvZt were both absent, the error would name only tvName, because the block is left at the
   * first null.
   */
  @NonNull
  public static ItemPersonnelLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.base;
      View base = rootView.findViewById(id);
      if (base == null) {
        break missingId;
      }

      id = R.id.ll_bm;
      LinearLayout llBm = rootView.findViewById(id);
      if (llBm == null) {
        break missingId;
      }

      id = R.id.ll_post_position;
      LinearLayout llPostPosition = rootView.findViewById(id);
      if (llPostPosition == null) {
        break missingId;
      }

      id = R.id.ll_sex_number;
      LinearLayout llSexNumber = rootView.findViewById(id);
      if (llSexNumber == null) {
        break missingId;
      }

      id = R.id.stv_operation;
      SuperTextView stvOperation = rootView.findViewById(id);
      if (stvOperation == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDepartment;
      TextView tvDepartment = rootView.findViewById(id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      RadiusTextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvPost;
      TextView tvPost = rootView.findViewById(id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      // This id is read from the com.cn.talrovo.chinafree.wxz R class instead of the app's own R.
      id = com.cn.talrovo.chinafree.wxz.R.id.tvUnit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvZt;
      TextView tvZt = rootView.findViewById(id);
      if (tvZt == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds. A root of another type therefore gives
      // ClassCastException, not the missing-view message.
      return new ItemPersonnelLayoutBinding((RelativeLayout) rootView, base, llBm, llPostPosition,
          llSexNumber, stvOperation, tvAddress, tvDepartment, tvLevel, tvMobile, tvName, tvNumber,
          tvPhone, tvPosition, tvPost, tvSex, tvUnit, tvZt);
    }
    // Reached only through a break, with id holding the value whose lookup returned null.
    // getResourceName turns that value into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
