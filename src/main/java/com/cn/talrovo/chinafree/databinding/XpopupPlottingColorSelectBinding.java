/*
 * Wraps the _xpopup_plotting_color_select layout in an object that holds its root RelativeLayout
 * and fourteen child views as typed final fields, so callers reach them without repeated lookups.
 * A caller either uses one of the inflate overloads, which inflate the layout and pass its root on
 * to bind, or calls bind directly on a view tree it already has. bind looks each child up by id in
 * a fixed order. It builds the instance only when every lookup succeeds, and otherwise throws with
 * the name of the first id it could not find.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

import top.defaults.colorpicker.ColorPickerView;

public final class XpopupPlottingColorSelectBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot, which narrows the
   * ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ColorPickerView cpvColorSelect;

  @NonNull
  public final RadioButton dottedLine;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as a plain View, so a caller needing a more specific widget type has to cast it.
   */
  @NonNull
  public final View ivView;

  @NonNull
  public final RadiusEditText rtvArrowSize;

  @NonNull
  public final RadiusTextView rtvCancel;

  @NonNull
  public final RadiusTextView rtvColor;

  @NonNull
  public final RadiusTextView rtvColorValue;

  @NonNull
  public final RadiusEditText rtvLineSize;

  @NonNull
  public final RadiusTextView rtvOk;

  @NonNull
  public final RadiusTextView rtvReset;

  @NonNull
  public final RadioGroup solidGroup;

  @NonNull
  public final RadioButton solidLine;

  @NonNull
  public final TextView tvTitle;

  private XpopupPlottingColorSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull ColorPickerView cpvColorSelect, @NonNull RadioButton dottedLine,
      @NonNull ImageView ivClose, @NonNull View ivView, @NonNull RadiusEditText rtvArrowSize,
      @NonNull RadiusTextView rtvCancel, @NonNull RadiusTextView rtvColor,
      @NonNull RadiusTextView rtvColorValue, @NonNull RadiusEditText rtvLineSize,
      @NonNull RadiusTextView rtvOk, @NonNull RadiusTextView rtvReset,
      @NonNull RadioGroup solidGroup, @NonNull RadioButton solidLine, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cpvColorSelect = cpvColorSelect;
    this.dottedLine = dottedLine;
    this.ivClose = ivClose;
    this.ivView = ivView;
    this.rtvArrowSize = rtvArrowSize;
    this.rtvCancel = rtvCancel;
    this.rtvColor = rtvColor;
    this.rtvColorValue = rtvColorValue;
    this.rtvLineSize = rtvLineSize;
    this.rtvOk = rtvOk;
    this.rtvReset = rtvReset;
    this.solidGroup = solidGroup;
    this.solidLine = solidLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupPlottingColorSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater builds no layout parameters for the root, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupPlottingColorSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root rather than parent, which
    // bind needs for its cast; a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout._xpopup_plotting_color_select, parent, false);
    // Attaching is done by hand after inflation; attachToParent true with a null parent throws a
    // NullPointerException on this line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupPlottingColorSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out of this block leaves id holding
    // the first view that was not found, and the views after it are not searched.
    missingId: {
      id = R.id.cpv_color_select;
      // findViewById searches rootView and its descendants only, so a view with this id elsewhere
      // in the window is not picked up.
      ColorPickerView cpvColorSelect = rootView.findViewById(id);
      if (cpvColorSelect == null) {
        break missingId;
      }

      id = R.id.dotted_line;
      RadioButton dottedLine = rootView.findViewById(id);
      if (dottedLine == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_view;
      View ivView = rootView.findViewById(id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.rtv_arrow_size;
      RadiusEditText rtvArrowSize = rootView.findViewById(id);
      if (rtvArrowSize == null) {
        break missingId;
      }

      id = R.id.rtv_cancel;
      RadiusTextView rtvCancel = rootView.findViewById(id);
      if (rtvCancel == null) {
        break missingId;
      }

      id = R.id.rtv_color;
      RadiusTextView rtvColor = rootView.findViewById(id);
      if (rtvColor == null) {
        break missingId;
      }

      id = R.id.rtv_color_value;
      RadiusTextView rtvColorValue = rootView.findViewById(id);
      if (rtvColorValue == null) {
        break missingId;
      }

      id = R.id.rtv_line_size;
      RadiusEditText rtvLineSize = rootView.findViewById(id);
      if (rtvLineSize == null) {
        break missingId;
      }

      id = R.id.rtv_ok;
      RadiusTextView rtvOk = rootView.findViewById(id);
      if (rtvOk == null) {
        break missingId;
      }

      id = R.id.rtv_reset;
      RadiusTextView rtvReset = rootView.findViewById(id);
      if (rtvReset == null) {
        break missingId;
      }

      id = R.id.solid_group;
      RadioGroup solidGroup = rootView.findViewById(id);
      if (solidGroup == null) {
        break missingId;
      }

      id = R.id.solid_line;
      RadioButton solidLine = rootView.findViewById(id);
      if (solidLine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the view passed to bind is not a RelativeLayout.
      return new XpopupPlottingColorSelectBinding((RelativeLayout) rootView, cpvColorSelect,
          dottedLine, ivClose, ivView, rtvArrowSize, rtvCancel, rtvColor, rtvColorValue,
          rtvLineSize, rtvOk, rtvReset, solidGroup, solidLine, tvTitle);
    }
    // Turns the int id back into its resource name; for example a missing rtv_ok gives a message
    // ending in ":id/rtv_ok", preceded by the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
