/*
 * Binds the water_crane_of_fire_layout layout to four SuperTextView fields under a LinearLayout
 * root. inflate builds the view tree and hands it to bind. bind resolves each child by id in a
 * fixed order and either returns a binding holding all four views or throws naming the first id it
 * could not find. Instances exist only through these factories, so every field is non-null once
 * returned.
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

public final class WaterCraneOfFireLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView stvFlow;

  @NonNull
  public final SuperTextView stvHeight;

  @NonNull
  public final SuperTextView stvTraffic;

  @NonNull
  public final SuperTextView stvUnit;

  private WaterCraneOfFireLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView stvFlow, @NonNull SuperTextView stvHeight,
      @NonNull SuperTextView stvTraffic, @NonNull SuperTextView stvUnit) {
    this.rootView = rootView;
    this.stvFlow = stvFlow;
    this.stvHeight = stvHeight;
    this.stvTraffic = stvTraffic;
    this.stvUnit = stvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterCraneOfFireLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterCraneOfFireLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation rather than inside the inflater, so the returned root is
    // the layout itself. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.water_crane_of_fire_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterCraneOfFireLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.stv_flow;
      SuperTextView stvFlow = rootView.findViewById(id);
      if (stvFlow == null) {
        break missingId;
      }

      id = R.id.stv_height;
      SuperTextView stvHeight = rootView.findViewById(id);
      if (stvHeight == null) {
        break missingId;
      }

      id = R.id.stv_traffic;
      SuperTextView stvTraffic = rootView.findViewById(id);
      if (stvTraffic == null) {
        break missingId;
      }

      // This id comes from the wxz R class, unlike the other three. findViewById still searches
      // only this root's subtree, so the layout must contain a view with exactly this id.
      id = com.cn.talrovo.chinafree.wxz.R.id.stv_unit;
      SuperTextView stvUnit = rootView.findViewById(id);
      if (stvUnit == null) {
        break missingId;
      }

      return new WaterCraneOfFireLayoutBinding((LinearLayout) rootView, stvFlow, stvHeight,
          stvTraffic, stvUnit);
    }
    // Example: if stv_height is absent, id still holds R.id.stv_height here, and the message ends
    // with its resource name in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
