/*
 * Wraps the casualty-statistics item layout, a RadiusLinearLayout holding six text views, in typed
 * final fields. inflate inflates the layout and passes its root to bind, which finds each text
 * view by id in a fixed order and throws at the first one absent, naming it. A binding that is
 * returned has all six fields set and keeps no other state.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;
import com.vincent.abcl.library_core.widget.radius.RadiusLinearLayout;

public final class ItemCasualtyStatisticsInfoBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as RadiusLinearLayout, the class bind casts the root to.
   */
  @NonNull
  private final RadiusLinearLayout rootView;

  @NonNull
  public final TextView tvPersonBoxed;

  @NonNull
  public final TextView tvPersonBruise;

  @NonNull
  public final TextView tvPersonDie;

  @NonNull
  public final TextView tvTroopsArrive;

  @NonNull
  public final TextView tvTroopsBruise;

  @NonNull
  public final TextView tvTroopsDie;

  /**
   * Reached only from bind, after each of the six views has been found.
   */
  private ItemCasualtyStatisticsInfoBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull TextView tvPersonBoxed, @NonNull TextView tvPersonBruise,
      @NonNull TextView tvPersonDie, @NonNull TextView tvTroopsArrive,
      @NonNull TextView tvTroopsBruise, @NonNull TextView tvTroopsDie) {
    this.rootView = rootView;
    this.tvPersonBoxed = tvPersonBoxed;
    this.tvPersonBruise = tvPersonBruise;
    this.tvPersonDie = tvPersonDie;
    this.tvTroopsArrive = tvTroopsArrive;
    this.tvTroopsBruise = tvTroopsBruise;
    this.tvTroopsDie = tvTroopsDie;
  }

  /**
   * Narrows the ViewBinding return type so callers get the RadiusLinearLayout without a cast.
   */
  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCasualtyStatisticsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCasualtyStatisticsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so root stays the new item view; attaching, if
    // requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_casualty_statistics_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCasualtyStatisticsInfoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be named in the error.
    int id;
    // A null lookup breaks to the throw with id left on the failing entry. For example, a missing
    // tv_person_die stops the scan there, and the three troops views are never looked up.
    missingId: {
      // All six ids come from the same other-package R class; each constant must equal the id
      // written in this layout.
      id = com.cn.talrovo.chinafree.wxz.R.id.tv_person_boxed;
      TextView tvPersonBoxed = (TextView) rootView.findViewById(id);
      if (tvPersonBoxed == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_person_bruise;
      TextView tvPersonBruise = (TextView) rootView.findViewById(id);
      if (tvPersonBruise == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_person_die;
      TextView tvPersonDie = (TextView) rootView.findViewById(id);
      if (tvPersonDie == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_troops_arrive;
      TextView tvTroopsArrive = (TextView) rootView.findViewById(id);
      if (tvTroopsArrive == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_troops_bruise;
      TextView tvTroopsBruise = (TextView) rootView.findViewById(id);
      if (tvTroopsBruise == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_troops_die;
      TextView tvTroopsDie = (TextView) rootView.findViewById(id);
      if (tvTroopsDie == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the view passed in is not a
      // RadiusLinearLayout.
      return new ItemCasualtyStatisticsInfoBinding((RadiusLinearLayout) rootView, tvPersonBoxed,
          tvPersonBruise, tvPersonDie, tvTroopsArrive, tvTroopsBruise, tvTroopsDie);
    }
    // getResourceName turns the integer id back into a package:id/name string for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
