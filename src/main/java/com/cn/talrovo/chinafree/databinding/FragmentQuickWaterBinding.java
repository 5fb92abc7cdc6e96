/*
 * Holds direct references to the views of the fragment_quick_water layout so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the inflate
 * methods, which pass the new tree to bind, or hands an already inflated tree straight to bind.
 * bind looks up the seven child views by id in a fixed order. It builds the instance only when all
 * of them are found, and otherwise throws, naming the first id it could not find.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class FragmentQuickWaterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etGsqd;

  @NonNull
  public final EditText etRsmj;

  @NonNull
  public final RadiusTextView rtvClear;

  @NonNull
  public final RadiusTextView rtvJisuan;

  @NonNull
  public final TextView tvSjysl;

  @NonNull
  public final TextView tvStr;

  @NonNull
  public final TextView tvStr1;

  private FragmentQuickWaterBinding(@NonNull LinearLayout rootView, @NonNull EditText etGsqd,
      @NonNull EditText etRsmj, @NonNull RadiusTextView rtvClear,
      @NonNull RadiusTextView rtvJisuan, @NonNull TextView tvSjysl, @NonNull TextView tvStr,
      @NonNull TextView tvStr1) {
    this.rootView = rootView;
    this.etGsqd = etGsqd;
    this.etRsmj = etRsmj;
    this.rtvClear = rtvClear;
    this.rtvJisuan = rtvJisuan;
    this.tvSjysl = tvSjysl;
    this.tvStr = tvStr;
    this.tvStr1 = tvStr1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickWaterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout attributes are not resolved against
    // any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflation itself never attaches and the parent only
    // supplies layout parameters; attaching happens in addView below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_quick_water, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickWaterBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.et_gsqd;
      EditText etGsqd = rootView.findViewById(id);
      if (etGsqd == null) {
        break missingId;
      }

      id = R.id.et_rsmj;
      EditText etRsmj = rootView.findViewById(id);
      if (etRsmj == null) {
        break missingId;
      }

      id = R.id.rtv_clear;
      RadiusTextView rtvClear = rootView.findViewById(id);
      if (rtvClear == null) {
        break missingId;
      }

      id = R.id.rtv_jisuan;
      RadiusTextView rtvJisuan = rootView.findViewById(id);
      if (rtvJisuan == null) {
        break missingId;
      }

      id = R.id.tv_sjysl;
      TextView tvSjysl = rootView.findViewById(id);
      if (tvSjysl == null) {
        break missingId;
      }

      id = R.id.tv_str;
      TextView tvStr = rootView.findViewById(id);
      if (tvStr == null) {
        break missingId;
      }

      id = R.id.tv_str1;
      TextView tvStr1 = rootView.findViewById(id);
      if (tvStr1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even though every
      // child lookup above has already succeeded.
      return new FragmentQuickWaterBinding((LinearLayout) rootView, etGsqd, etRsmj, rtvClear,
          rtvJisuan, tvSjysl, tvStr, tvStr1);
    }
    // Example: if et_gsqd is found but et_rsmj is not, id still holds R.id.et_rsmj at the break,
    // so the message names et_rsmj in the package:id/name form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
