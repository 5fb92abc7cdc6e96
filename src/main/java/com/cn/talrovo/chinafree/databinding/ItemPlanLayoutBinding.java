/*
 * Binds the seven SuperTextView rows of the item_plan_layout resource to public fields. The
 * inflate overloads build the tree and pass its root to bind. bind looks up each row by id, leaves
 * its labeled block at the first one missing, and throws NullPointerException naming that id. When
 * all seven are found, the root is cast to LinearLayout and handed, with the rows, to the private
 * constructor, which is the only place instances are made.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemPlanLayoutBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView itemStvCarLevel;

  @NonNull
  public final SuperTextView itemStvCaseLevel;

  @NonNull
  public final SuperTextView itemStvCount;

  @NonNull
  public final SuperTextView itemStvFeature;

  @NonNull
  public final SuperTextView itemStvFunction;

  @NonNull
  public final SuperTextView itemStvType;

  @NonNull
  public final SuperTextView itemStvUnit;

  private ItemPlanLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView itemStvCarLevel, @NonNull SuperTextView itemStvCaseLevel,
      @NonNull SuperTextView itemStvCount, @NonNull SuperTextView itemStvFeature,
      @NonNull SuperTextView itemStvFunction, @NonNull SuperTextView itemStvType,
      @NonNull SuperTextView itemStvUnit) {
    this.rootView = rootView;
    this.itemStvCarLevel = itemStvCarLevel;
    this.itemStvCaseLevel = itemStvCaseLevel;
    this.itemStvCount = itemStvCount;
    this.itemStvFeature = itemStvFeature;
    this.itemStvFunction = itemStvFunction;
    this.itemStvType = itemStvType;
    this.itemStvUnit = itemStvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes from the XML are not applied, because there
    // is no parent to resolve them against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so that the returned view is always the layout root. Attaching, when
    // requested, is done by the addView below.
    View root = inflater.inflate(R.layout.item_plan_layout, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from carLevel down to unit, and only the first missing id is reported. Fixing one
   * missing view can therefore reveal the next.
   */
  @NonNull
  public static ItemPlanLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.item_stv_carLevel;
      SuperTextView itemStvCarLevel = rootView.findViewById(id);
      if (itemStvCarLevel == null) {
        break missingId;
      }

      id = R.id.item_stv_caseLevel;
      SuperTextView itemStvCaseLevel = rootView.findViewById(id);
      if (itemStvCaseLevel == null) {
        break missingId;
      }

      id = R.id.item_stv_count;
      SuperTextView itemStvCount = rootView.findViewById(id);
      if (itemStvCount == null) {
        break missingId;
      }

      id = R.id.item_stv_feature;
      SuperTextView itemStvFeature = rootView.findViewById(id);
      if (itemStvFeature == null) {
        break missingId;
      }

      id = R.id.item_stv_function;
      SuperTextView itemStvFunction = rootView.findViewById(id);
      if (itemStvFunction == null) {
        break missingId;
      }

      id = R.id.item_stv_type;
      SuperTextView itemStvType = rootView.findViewById(id);
      if (itemStvType == null) {
        break missingId;
      }

      id = R.id.item_stv_unit;
      SuperTextView itemStvUnit = rootView.findViewById(id);
      if (itemStvUnit == null) {
        break missingId;
      }

      // The cast follows all seven lookups, so a wrong root type shows up as ClassCastException
      // only after every row has been found.
      return new ItemPlanLayoutBinding((LinearLayout) rootView, itemStvCarLevel, itemStvCaseLevel,
          itemStvCount, itemStvFeature, itemStvFunction, itemStvType, itemStvUnit);
    }
    // id still holds the lookup that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
