/*
 * Wraps the item_instruction_list_layout view tree so callers get its LinearLayout root and three
 * text views as typed final fields instead of looking them up each time. Either inflate overload
 * builds the tree and passes it to bind. bind finds each child by ID and throws if one is absent,
 * and it can also be called directly on a tree inflated elsewhere. The binding only holds
 * references and does not change any view.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemInstructionListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final RadiusTextView tvStatusSignFor;

  @NonNull
  public final RadiusTextView tvStatusSigned;

  private ItemInstructionListLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInfo,
      @NonNull RadiusTextView tvStatusSignFor, @NonNull RadiusTextView tvStatusSigned) {
    this.rootView = rootView;
    this.tvInfo = tvInfo;
    this.tvStatusSignFor = tvStatusSignFor;
    this.tvStatusSigned = tvStatusSigned;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstructionListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstructionListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout parameters from it, while false keeps the new
    // tree detached so it is attached once below, and only when asked; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_instruction_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstructionListLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception naming its ID.
    int id;
    // Lookups run in a fixed order, so the first absent ID is the one reported; the LinearLayout
    // cast comes only after all three are found, so a root of another type throws
    // ClassCastException instead of the missing-view error.
    missingId: {
      // This ID comes from the wxz R class; findViewById matches only the int value, so the layout
      // must carry that same ID.
      id = com.cn.talrovo.chinafree.wxz.R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_status_sign_for;
      RadiusTextView tvStatusSignFor = rootView.findViewById(id);
      if (tvStatusSignFor == null) {
        break missingId;
      }

      id = R.id.tv_status_signed;
      RadiusTextView tvStatusSigned = rootView.findViewById(id);
      if (tvStatusSigned == null) {
        break missingId;
      }

      return new ItemInstructionListLayoutBinding((LinearLayout) rootView, tvInfo,
          tvStatusSignFor, tvStatusSigned);
    }
    // id still holds the failed lookup, e.g. if tv_status_signed is absent, its full resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
