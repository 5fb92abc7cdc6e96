/*
 * Holds typed references into the weather_layout view tree, which is a RelativeLayout root with
 * three TextViews. bind checks base, tv_weather and tv_weather_supplement in that order and throws
 * on the first one that is absent. rlWeather needs no lookup because it is the root itself.
 * inflate passes the freshly inflated root into bind, so both paths end in the same checks.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class WeatherLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView base;

  @NonNull
  public final RelativeLayout rlWeather;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvWeatherSupplement;

  private WeatherLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView base,
      @NonNull RelativeLayout rlWeather, @NonNull TextView tvWeather,
      @NonNull TextView tvWeatherSupplement) {
    this.rootView = rootView;
    this.base = base;
    this.rlWeather = rlWeather;
    this.tvWeather = tvWeather;
    this.tvWeatherSupplement = tvWeatherSupplement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weather_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.base;
      TextView base = rootView.findViewById(id);
      if (base == null) {
        break missingId;
      }

      // rlWeather and rootView are the same object. The cast throws ClassCastException if the
      // layout root is anything other than a RelativeLayout, and it does so before the remaining
      // lookups run.
      RelativeLayout rlWeather = (RelativeLayout) rootView;

      // The two weather TextView ids resolve through the wxz R class, while base uses this
      // module's R class. All three must still exist inside this layout.
      id = com.cn.talrovo.chinafree.wxz.R.id.tv_weather;
      TextView tvWeather = rootView.findViewById(id);
      if (tvWeather == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_weather_supplement;
      TextView tvWeatherSupplement = rootView.findViewById(id);
      if (tvWeatherSupplement == null) {
        break missingId;
      }

      return new WeatherLayoutBinding((RelativeLayout) rootView, base, rlWeather, tvWeather,
          tvWeatherSupplement);
    }
    // getResourceName turns the int id back into its package:id/entry name, so the exception shows
    // which view was missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
