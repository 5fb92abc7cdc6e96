/*
 * Holds typed references to the views of the fragment_pad_zb_add layout, whose root is a
 * ConstraintLayout, so callers reach each child without doing their own findViewById lookups.
 * Callers get an instance in one of two ways: either overload of inflate, which both end in bind,
 * or a direct call to bind with a view tree that is already inflated. bind looks up all twenty
 * child ids in a fixed order and builds the instance only when every one is found. If any id is
 * absent, it throws a NullPointerException naming the first one missing. The fields are final and
 * set once by the private constructor, so a binding keeps pointing at the tree it was bound to.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.wxz.R;

public final class FragmentPadZbAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addLocal;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RadiusTextView cancel;

  @NonNull
  public final TextView cgsj;

  /**
   * count is the only EditText here, so its content can be typed by the user, unlike the TextViews
   * countAdd and countSub declared next to it.
   */
  @NonNull
  public final EditText count;

  @NonNull
  public final TextView countAdd;

  @NonNull
  public final TextView countSub;

  @NonNull
  public final TextView dw;

  @NonNull
  public final RadiusLinearLayout dwGroup;

  @NonNull
  public final TextView gqsj;

  @NonNull
  public final RadiusLinearLayout gqsjGroup;

  @NonNull
  public final TextView gqsjText;

  /**
   * The binding only holds this RecyclerView; rows appear after the caller sets an adapter and a
   * layout manager on it.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RadiusLinearLayout listGroup;

  @NonNull
  public final RadiusLinearLayout numGroup;

  @NonNull
  public final RadiusTextView submit;

  @NonNull
  public final RadiusLinearLayout timeGroup;

  @NonNull
  public final TextView type;

  @NonNull
  public final RadiusLinearLayout typeGroup;

  @NonNull
  public final FrameLayout view1;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before this runs.
   */
  private FragmentPadZbAddBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addLocal,
      @NonNull ImageView back, @NonNull RadiusTextView cancel, @NonNull TextView cgsj,
      @NonNull EditText count, @NonNull TextView countAdd, @NonNull TextView countSub,
      @NonNull TextView dw, @NonNull RadiusLinearLayout dwGroup, @NonNull TextView gqsj,
      @NonNull RadiusLinearLayout gqsjGroup, @NonNull TextView gqsjText, @NonNull RecyclerView list,
      @NonNull RadiusLinearLayout listGroup, @NonNull RadiusLinearLayout numGroup,
      @NonNull RadiusTextView submit, @NonNull RadiusLinearLayout timeGroup, @NonNull TextView type,
      @NonNull RadiusLinearLayout typeGroup, @NonNull FrameLayout view1) {
    this.rootView = rootView;
    this.addLocal = addLocal;
    this.back = back;
    this.cancel = cancel;
    this.cgsj = cgsj;
    this.count = count;
    this.countAdd = countAdd;
    this.countSub = countSub;
    this.dw = dw;
    this.dwGroup = dwGroup;
    this.gqsj = gqsj;
    this.gqsjGroup = gqsjGroup;
    this.gqsjText = gqsjText;
    this.list = list;
    this.listGroup = listGroup;
    this.numGroup = numGroup;
    this.submit = submit;
    this.timeGroup = timeGroup;
    this.type = type;
    this.typeGroup = typeGroup;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout rather than View, so callers get the concrete root type without a
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentPadZbAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's layout_ attributes, and the view gets default
    // params from whichever container it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPadZbAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true. A non-null parent still
    // supplies LayoutParams for the root, and the call returns the layout root itself rather than
    // parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_pad_zb_add, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null despite its
      // @Nullable mark, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPadZbAddBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labeled block, skips the constructor and falls through
    // to the throw below; full success returns from inside the block.
    missingId: {
      id = R.id.add_local;
      // The generic findViewById result is cast to ImageView on assignment, so a view with this id
      // but another class throws ClassCastException, not the missing-id error.
      ImageView addLocal = rootView.findViewById(id);
      if (addLocal == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cancel;
      RadiusTextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cgsj;
      TextView cgsj = rootView.findViewById(id);
      if (cgsj == null) {
        break missingId;
      }

      id = R.id.count;
      EditText count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.count_add;
      TextView countAdd = rootView.findViewById(id);
      if (countAdd == null) {
        break missingId;
      }

      id = R.id.count_sub;
      TextView countSub = rootView.findViewById(id);
      if (countSub == null) {
        break missingId;
      }

      id = R.id.dw;
      TextView dw = rootView.findViewById(id);
      if (dw == null) {
        break missingId;
      }

      id = R.id.dw_group;
      RadiusLinearLayout dwGroup = rootView.findViewById(id);
      if (dwGroup == null) {
        break missingId;
      }

      id = R.id.gqsj;
      TextView gqsj = rootView.findViewById(id);
      if (gqsj == null) {
        break missingId;
      }

      id = R.id.gqsj_group;
      RadiusLinearLayout gqsjGroup = rootView.findViewById(id);
      if (gqsjGroup == null) {
        break missingId;
      }

      id = R.id.gqsj_text;
      TextView gqsjText = rootView.findViewById(id);
      if (gqsjText == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_group;
      RadiusLinearLayout listGroup = rootView.findViewById(id);
      if (listGroup == null) {
        break missingId;
      }

      id = R.id.num_group;
      RadiusLinearLayout numGroup = rootView.findViewById(id);
      if (numGroup == null) {
        break missingId;
      }

      id = R.id.submit;
      RadiusTextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.time_group;
      RadiusLinearLayout timeGroup = rootView.findViewById(id);
      if (timeGroup == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      id = R.id.type_group;
      RadiusLinearLayout typeGroup = rootView.findViewById(id);
      if (typeGroup == null) {
        break missingId;
      }

      // The order of these checks only decides which id is reported when several are missing: if
      // both back and cgsj are absent, back is named because it is checked first.
      id = R.id.view_1;
      FrameLayout view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; a root of another class fails this cast,
      // and only after all twenty children were found.
      return new FragmentPadZbAddBinding((ConstraintLayout) rootView, addLocal, back, cancel, cgsj,
          count, countAdd, countSub, dw, dwGroup, gqsj, gqsjGroup, gqsjText, list, listGroup,
          numGroup, submit, timeGroup, type, typeGroup, view1);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
