/*
 * Wraps the item_additional_reinforce layout as typed view references. Both inflate overloads end
 * in bind, which resolves the layout_car and layout_equipment containers and six SuperTextView
 * rows in a fixed order. bind builds the immutable binding only when every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first absent id. Nothing inside the
 * containers is looked up here, so callers fill them as needed.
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
import com.vincent.abcl.library_core.widget.radius.RadiusLinearLayout;

/**
 * Its private constructor means the class is only obtainable from inflate or bind. Its public
 * final fields are read directly by callers.
 */
public final class ItemAdditionalReinforceBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout rootView;

  /**
   * layoutCar and layoutEquipment are held only as LinearLayout containers. The binding adds no
   * children to them, so any rows inside come from the layout or from callers.
   */
  @NonNull
  public final LinearLayout layoutCar;

  @NonNull
  public final LinearLayout layoutEquipment;

  @NonNull
  public final SuperTextView stvAddress;

  @NonNull
  public final SuperTextView stvContact;

  @NonNull
  public final SuperTextView stvInstitution;

  @NonNull
  public final SuperTextView stvMobile;

  @NonNull
  public final SuperTextView stvPhone;

  @NonNull
  public final SuperTextView stvTime;

  /**
   * Assigns references that bind has already found. Every field is therefore non-null for the life
   * of the instance.
   */
  private ItemAdditionalReinforceBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull LinearLayout layoutCar, @NonNull LinearLayout layoutEquipment,
      @NonNull SuperTextView stvAddress, @NonNull SuperTextView stvContact,
      @NonNull SuperTextView stvInstitution, @NonNull SuperTextView stvMobile,
      @NonNull SuperTextView stvPhone, @NonNull SuperTextView stvTime) {
    this.rootView = rootView;
    this.layoutCar = layoutCar;
    this.layoutEquipment = layoutEquipment;
    this.stvAddress = stvAddress;
    this.stvContact = stvContact;
    this.stvInstitution = stvInstitution;
    this.stvMobile = stvMobile;
    this.stvPhone = stvPhone;
    this.stvTime = stvTime;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdditionalReinforceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the inflated root receives no LayoutParams derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdditionalReinforceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but never lets LayoutInflater attach, so the view is sized for parent while
    // attaching stays under this method's control.
    View root = inflater.inflate(R.layout.item_additional_reinforce, parent, false);
    // Requires a non-null parent in this branch. Callers such as RecyclerView adapters that attach
    // views themselves pass false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdditionalReinforceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id always holds the id of the lookup in progress. A break therefore leaves it naming the
    // missing view, as in layout_car present and layout_equipment absent, which reports
    // layout_equipment.
    missingId: {
      id = R.id.layout_car;
      // findViewById walks rootView and its descendants. An id that appears only in another layout
      // is not found here and leads to the throw.
      LinearLayout layoutCar = rootView.findViewById(id);
      if (layoutCar == null) {
        break missingId;
      }

      id = R.id.layout_equipment;
      LinearLayout layoutEquipment = rootView.findViewById(id);
      if (layoutEquipment == null) {
        break missingId;
      }

      id = R.id.stv_address;
      SuperTextView stvAddress = rootView.findViewById(id);
      if (stvAddress == null) {
        break missingId;
      }

      id = R.id.stv_contact;
      SuperTextView stvContact = rootView.findViewById(id);
      if (stvContact == null) {
        break missingId;
      }

      id = R.id.stv_institution;
      SuperTextView stvInstitution = rootView.findViewById(id);
      if (stvInstitution == null) {
        break missingId;
      }

      id = R.id.stv_mobile;
      SuperTextView stvMobile = rootView.findViewById(id);
      if (stvMobile == null) {
        break missingId;
      }

      id = R.id.stv_phone;
      SuperTextView stvPhone = rootView.findViewById(id);
      if (stvPhone == null) {
        break missingId;
      }

      id = R.id.stv_time;
      SuperTextView stvTime = rootView.findViewById(id);
      if (stvTime == null) {
        break missingId;
      }

      // Casts only after all eight children have been resolved. A root that is not a
      // RadiusLinearLayout throws ClassCastException at this point.
      return new ItemAdditionalReinforceBinding((RadiusLinearLayout) rootView, layoutCar,
          layoutEquipment, stvAddress, stvContact, stvInstitution, stvMobile, stvPhone, stvTime);
    }
    // Reached only by a break. The id is turned into its resource name so the message points at
    // the missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
