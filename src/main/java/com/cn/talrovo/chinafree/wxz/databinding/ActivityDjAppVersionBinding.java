/*
 * Binds the activity_dj_app_version layout: a LinearLayout root holding a SwitchCompat, three text
 * views, two FrameLayout groups and a toolbar. inflate builds the tree without attaching it,
 * optionally adds it to the parent, then calls bind. bind resolves the seven child IDs in order
 * and either builds the instance or throws. The fields are final, so a binding always refers to
 * the one view tree it was built from.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.wxz.R;

public final class ActivityDjAppVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat autoUpdate;

  @NonNull
  public final TextView newVersion;

  @NonNull
  public final FrameLayout nvGroup;

  @NonNull
  public final TextView phone;

  @NonNull
  public final FrameLayout phoneGroup;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView version;

  private ActivityDjAppVersionBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat autoUpdate, @NonNull TextView newVersion,
      @NonNull FrameLayout nvGroup, @NonNull TextView phone, @NonNull FrameLayout phoneGroup,
      @NonNull Toolbar titleToolbar, @NonNull TextView version) {
    this.rootView = rootView;
    this.autoUpdate = autoUpdate;
    this.newVersion = newVersion;
    this.nvGroup = nvGroup;
    this.phone = phone;
    this.phoneGroup = phoneGroup;
    this.titleToolbar = titleToolbar;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDjAppVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached until the caller adds it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDjAppVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dj_app_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDjAppVersionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to a single error path while id still holds the
    // ID that failed; for example, if auto_update is found but new_version is not, id equals
    // R.id.new_version when the break lands below.
    missingId: {
      id = R.id.auto_update;
      SwitchCompat autoUpdate = rootView.findViewById(id);
      if (autoUpdate == null) {
        break missingId;
      }

      id = R.id.new_version;
      TextView newVersion = rootView.findViewById(id);
      if (newVersion == null) {
        break missingId;
      }

      id = R.id.nv_group;
      FrameLayout nvGroup = rootView.findViewById(id);
      if (nvGroup == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_group;
      FrameLayout phoneGroup = rootView.findViewById(id);
      if (phoneGroup == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires the layout root to be a
      // LinearLayout, or it throws ClassCastException.
      return new ActivityDjAppVersionBinding((LinearLayout) rootView, autoUpdate, newVersion,
          nvGroup, phone, phoneGroup, titleToolbar, version);
    }
    // getResourceName turns the failing integer ID into its full resource name, so the message
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
