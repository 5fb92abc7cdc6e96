/*
 * Binds the activity_rebort layout to typed references for its 25 buttons, one text field, a
 * toolbar and a title. Either inflate overload inflates the layout and hands the root to bind.
 * bind looks up each of the 28 views by id in a fixed order and stops at the first one not found,
 * turning that id into a resource name for the exception message. Only when every lookup succeeds
 * does bind call the private constructor, so each public field of a returned instance refers to a
 * view found under the same root. The instance holds no other state, and each field is set once.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

/**
 * Instances come only from bind, because the constructor is private. Use inflate to create a new
 * view tree, or bind when the tree already exists.
 */
public final class ActivityRebortBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout because bind casts the root to that type just before
   * construction. getRoot is the only way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are final and non-null by construction: bind leaves before the constructor
   * whenever a lookup yields null.
   */
  @NonNull
  public final Button btnAddress1;

  @NonNull
  public final Button btnAddress2;

  @NonNull
  public final Button btnAudio;

  @NonNull
  public final Button btnCloseLight;

  @NonNull
  public final Button btnCloseWindowAll;

  @NonNull
  public final Button btnCloseWindowOne;

  @NonNull
  public final Button btnCloseWindowThree;

  @NonNull
  public final Button btnCloseWindowTwo;

  @NonNull
  public final Button btnIntroduce;

  @NonNull
  public final Button btnPattern;

  @NonNull
  public final Button btnPeace;

  @NonNull
  public final Button btnStartWindowAll;

  @NonNull
  public final Button btnStartWindowOne;

  @NonNull
  public final Button btnStartWindowThree;

  @NonNull
  public final Button btnStartWindowTwo;

  @NonNull
  public final Button btnTurnLight;

  @NonNull
  public final Button btnTurnOffAllLight;

  @NonNull
  public final Button btnTurnOffLightOne;

  @NonNull
  public final Button btnTurnOffLightThree;

  @NonNull
  public final Button btnTurnOffLightTwo;

  @NonNull
  public final Button btnTurnOnAllLight;

  @NonNull
  public final Button btnTurnOnLightOne;

  @NonNull
  public final Button btnTurnOnLightThree;

  @NonNull
  public final Button btnTurnOnLightTwo;

  @NonNull
  public final Button btnWelcome;

  /**
   * Typed as EditText, so the view under et_content must be an EditText or a subclass, or the cast
   * in bind throws ClassCastException.
   */
  @NonNull
  public final EditText etContent;

  /**
   * This is the AndroidX appcompat Toolbar, not android.widget.Toolbar. A platform Toolbar under
   * this id would fail the cast in bind.
   */
  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views and checks nothing itself, so it relies on bind having rejected nulls first.
   * bind passes all 29 values by position, and two Button parameters swapped in either place would
   * still compile but bind the wrong fields.
   */
  private ActivityRebortBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddress1,
      @NonNull Button btnAddress2, @NonNull Button btnAudio, @NonNull Button btnCloseLight,
      @NonNull Button btnCloseWindowAll, @NonNull Button btnCloseWindowOne,
      @NonNull Button btnCloseWindowThree, @NonNull Button btnCloseWindowTwo,
      @NonNull Button btnIntroduce, @NonNull Button btnPattern, @NonNull Button btnPeace,
      @NonNull Button btnStartWindowAll, @NonNull Button btnStartWindowOne,
      @NonNull Button btnStartWindowThree, @NonNull Button btnStartWindowTwo,
      @NonNull Button btnTurnLight, @NonNull Button btnTurnOffAllLight,
      @NonNull Button btnTurnOffLightOne, @NonNull Button btnTurnOffLightThree,
      @NonNull Button btnTurnOffLightTwo, @NonNull Button btnTurnOnAllLight,
      @NonNull Button btnTurnOnLightOne, @NonNull Button btnTurnOnLightThree,
      @NonNull Button btnTurnOnLightTwo, @NonNull Button btnWelcome, @NonNull EditText etContent,
      @NonNull Toolbar titleToolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddress1 = btnAddress1;
    this.btnAddress2 = btnAddress2;
    this.btnAudio = btnAudio;
    this.btnCloseLight = btnCloseLight;
    this.btnCloseWindowAll = btnCloseWindowAll;
    this.btnCloseWindowOne = btnCloseWindowOne;
    this.btnCloseWindowThree = btnCloseWindowThree;
    this.btnCloseWindowTwo = btnCloseWindowTwo;
    this.btnIntroduce = btnIntroduce;
    this.btnPattern = btnPattern;
    this.btnPeace = btnPeace;
    this.btnStartWindowAll = btnStartWindowAll;
    this.btnStartWindowOne = btnStartWindowOne;
    this.btnStartWindowThree = btnStartWindowThree;
    this.btnStartWindowTwo = btnStartWindowTwo;
    this.btnTurnLight = btnTurnLight;
    this.btnTurnOffAllLight = btnTurnOffAllLight;
    this.btnTurnOffLightOne = btnTurnOffLightOne;
    this.btnTurnOffLightThree = btnTurnOffLightThree;
    this.btnTurnOffLightTwo = btnTurnOffLightTwo;
    this.btnTurnOnAllLight = btnTurnOnAllLight;
    this.btnTurnOnLightOne = btnTurnOnLightOne;
    this.btnTurnOnLightThree = btnTurnOnLightThree;
    this.btnTurnOnLightTwo = btnTurnOnLightTwo;
    this.btnWelcome = btnWelcome;
    this.etContent = etContent;
    this.titleToolbar = titleToolbar;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same view bind was given, narrowed to LinearLayout through the covariant return
   * type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, the inflater builds no layout
   * parameters, so the root's layout_* attributes from the XML are not applied.
   */
  @NonNull
  public static ActivityRebortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is the target of addView.
   */
  @NonNull
  public static ActivityRebortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from parent
    // without attaching. It also makes inflate return the layout's own root rather than parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_rebort, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent. This happens before bind, so if bind throws for
      // a missing view, the root stays attached.
      parent.addView(root);
    }
    // bind throws on any missing view, so this method never returns a partly bound instance.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a LinearLayout and which contains all 28 ids with the
   * expected view types. If several views are missing, the message names only the first in the
   * order below; for example, with both btn_audio and et_content absent, it names btn_audio.
   */
  @NonNull
  public static ActivityRebortBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A break skips the constructor call at the end of the block, so reaching that call means
    // every lookup returned non-null.
    missingId: {
      // The ids come from the R classes of com.cn.talrovo.chinafree.wxz and com.galsafen.imlibrary, not
      // from this package's own R. The layout must use ids that resolve to these same values.
      id = com.cn.talrovo.chinafree.wxz.R.id.btn_address_1;
      // findViewById searches rootView and its descendants. A match of another view type makes
      // this cast throw ClassCastException rather than leave the reference null.
      Button btnAddress1 = (Button) rootView.findViewById(id);
      if (btnAddress1 == null) {
        break missingId;
      }

      // Each view follows the same three steps: set id, find and cast, break on null. Adding a
      // view means adding such a step here, plus a field and a constructor argument in the same
      // relative order.
      id = com.cn.talrovo.chinafree.wxz.R.id.btn_address_2;
      Button btnAddress2 = (Button) rootView.findViewById(id);
      if (btnAddress2 == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.btn_audio;
      Button btnAudio = (Button) rootView.findViewById(id);
      if (btnAudio == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.btn_close_light;
      Button btnCloseLight = (Button) rootView.findViewById(id);
      if (btnCloseLight == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.btn_close_window_all;
      Button btnCloseWindowAll = (Button) rootView.findViewById(id);
      if (btnCloseWindowAll == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.btn_close_window_one;
      Button btnCloseWindowOne = (Button) rootView.findViewById(id);
      if (btnCloseWindowOne == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.btn_close_window_three;
      Button btnCloseWindowThree = (Button) rootView.findViewById(id);
      if (btnCloseWindowThree == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.btn_close_window_two;
      Button btnCloseWindowTwo = (Button) rootView.findViewById(id);
      if (btnCloseWindowTwo == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.btn_introduce;
      Button btnIntroduce = (Button) rootView.findViewById(id);
      if (btnIntroduce == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.btn_pattern;
      Button btnPattern = (Button) rootView.findViewById(id);
      if (btnPattern == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.btn_peace;
      Button btnPeace = (Button) rootView.findViewById(id);
      if (btnPeace == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.btn_start_window_all;
      Button btnStartWindowAll = (Button) rootView.findViewById(id);
      if (btnStartWindowAll == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.btn_start_window_one;
      Button btnStartWindowOne = (Button) rootView.findViewById(id);
      if (btnStartWindowOne == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.btn_start_window_three;
      Button btnStartWindowThree = (Button) rootView.findViewById(id);
      if (btnStartWindowThree == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.btn_start_window_two;
      Button btnStartWindowTwo = (Button) rootView.findViewById(id);
      if (btnStartWindowTwo == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.btn_turn_light;
      Button btnTurnLight = (Button) rootView.findViewById(id);
      if (btnTurnLight == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.btn_turn_off_all_light;
      Button btnTurnOffAllLight = (Button) rootView.findViewById(id);
      if (btnTurnOffAllLight == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.btn_turn_off_light_one;
      Button btnTurnOffLightOne = (Button) rootView.findViewById(id);
      if (btnTurnOffLightOne == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.btn_turn_off_light_three;
      Button btnTurnOffLightThree = (Button) rootView.findViewById(id);
      if (btnTurnOffLightThree == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.btn_turn_off_light_two;
      Button btnTurnOffLightTwo = (Button) rootView.findViewById(id);
      if (btnTurnOffLightTwo == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.btn_turn_on_all_light;
      Button btnTurnOnAllLight = (Button) rootView.findViewById(id);
      if (btnTurnOnAllLight == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.btn_turn_on_light_one;
      Button btnTurnOnLightOne = (Button) rootView.findViewById(id);
      if (btnTurnOnLightOne == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.btn_turn_on_light_three;
      Button btnTurnOnLightThree = (Button) rootView.findViewById(id);
      if (btnTurnOnLightThree == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.btn_turn_on_light_two;
      Button btnTurnOnLightTwo = (Button) rootView.findViewById(id);
      if (btnTurnOnLightTwo == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.btn_welcome;
      Button btnWelcome = (Button) rootView.findViewById(id);
      if (btnWelcome == null) {
        break missingId;
      }

      // The only EditText lookup. Every step from btn_address_1 to btn_welcome casts to Button.
      id = com.cn.talrovo.chinafree.wxz.R.id.et_content;
      EditText etContent = (EditText) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      // The toolbar and title ids come from com.galsafen.imlibrary's R, unlike the buttons above.
      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = (Toolbar) rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      // tv_title is checked last, so if it alone is missing, all 27 earlier lookups have already
      // run before the break.
      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here. A different root type throws
      // ClassCastException even though every child view was found.
      return new ActivityRebortBinding((LinearLayout) rootView, btnAddress1, btnAddress2, btnAudio,
          btnCloseLight, btnCloseWindowAll, btnCloseWindowOne, btnCloseWindowThree,
          btnCloseWindowTwo, btnIntroduce, btnPattern, btnPeace, btnStartWindowAll,
          btnStartWindowOne, btnStartWindowThree, btnStartWindowTwo, btnTurnLight,
          btnTurnOffAllLight, btnTurnOffLightOne, btnTurnOffLightThree, btnTurnOffLightTwo,
          btnTurnOnAllLight, btnTurnOnLightOne, btnTurnOnLightThree, btnTurnOnLightTwo, btnWelcome,
          etContent, titleToolbar, tvTitle);
    }
    // id still holds the value assigned just before the failed lookup. getResourceName turns it
    // into a package:type/entry string, and an id with no matching resource makes this call throw
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an exception rather than a null return, so callers never receive
    // a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
