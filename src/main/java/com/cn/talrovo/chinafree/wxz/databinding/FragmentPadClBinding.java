/*
 * Binds the fragment_pad_cl layout, a LinearLayout root holding five required views, to typed
 * final fields. inflate loads the layout and passes the new root to bind, which checks each id in
 * turn and throws if one is absent, so a returned instance never holds a null view.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.wxz.R;

public final class FragmentPadClBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusTextView add;

  @NonNull
  public final RadiusTextView delete;

  @NonNull
  public final RadiusEditText input;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RadiusTextView update;

  private FragmentPadClBinding(@NonNull LinearLayout rootView, @NonNull RadiusTextView add,
      @NonNull RadiusTextView delete, @NonNull RadiusEditText input, @NonNull RecyclerView list,
      @NonNull RadiusTextView update) {
    this.rootView = rootView;
    this.add = add;
    this.delete = delete;
    this.input = input;
    this.list = list;
    this.update = update;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPadClBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPadClBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards, so the value handed to bind
    // is the inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_pad_cl, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPadClBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order add, delete, input, list, update, and id always holds the one being
    // checked. If input is missing, add and delete are found, the block exits with id set to
    // R.id.input, and the message ends in id/input.
    missingId: {
      id = R.id.add;
      RadiusTextView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.delete;
      RadiusTextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.input;
      RadiusEditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.update;
      RadiusTextView update = rootView.findViewById(id);
      if (update == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other class throws
      // ClassCastException.
      return new FragmentPadClBinding((LinearLayout) rootView, add, delete, input, list, update);
    }
    // getResourceName gives the package:type/entry form of the id left by the failed check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
