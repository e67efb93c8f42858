/*
 * Holds typed references to every view of a game-success screen whose root is a ConstraintLayout,
 * so callers can reach the buttons, texts, coin animation, card, divider and header without
 * repeated lookups. The only way to build one is the static bind method. It looks up fourteen
 * child views by resource ID under a given root, in a fixed order, and passes them with the root
 * to the private constructor. A lookup that returns null stops the build and raises an exception
 * naming that ID, so a finished binding never holds a null view.
 */
package com.daldadex.iti.cards.gamification.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.daldadex.ids.components.IdsCardBase;
import com.daldadex.ids.components.IdsDivider;
import com.daldadex.ids.components.IdsMainButton;
import com.daldadex.ids.components.IdsMenuButton;
import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;
import com.daldadex.iti.cards.gamification.R;

public final class FragmentGamificationLimitGameSuccessBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as container, because bind casts the one view it is
   * given to ConstraintLayout for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no image-specific methods from this field without a cast of
   * their own.
   */
  @NonNull
  public final View appCompatImageView;

  @NonNull
  public final IdsMenuButton btnCard;

  @NonNull
  public final IdsMenuButton btnHome;

  @NonNull
  public final IdsMenuButton btnLimit;

  @NonNull
  public final LottieAnimationView coinAnimation;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so it aliases rootView rather
   * than naming a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout firstLevelButtons;

  @NonNull
  public final IdsCardBase idsCardBase;

  @NonNull
  public final IdsMainButton idsFixedButton;

  @NonNull
  public final IdsMainButton idsFixedButtonLimit;

  @NonNull
  public final IdsText idsTextNextStep;

  @NonNull
  public final IdsText idsTextRewardDescription;

  @NonNull
  public final IdsText idsTextRewardTitle;

  @NonNull
  public final IdsNavigationHeader navigationHeader;

  @NonNull
  public final IdsDivider successDivider;

  /**
   * Private, so bind is the sole entry point and every field is set once, from views bind has
   * already checked for null.
   */
  private FragmentGamificationLimitGameSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull View appCompatImageView, @NonNull IdsMenuButton btnCard,
      @NonNull IdsMenuButton btnHome, @NonNull IdsMenuButton btnLimit,
      @NonNull LottieAnimationView coinAnimation, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout firstLevelButtons, @NonNull IdsCardBase idsCardBase,
      @NonNull IdsMainButton idsFixedButton, @NonNull IdsMainButton idsFixedButtonLimit,
      @NonNull IdsText idsTextNextStep, @NonNull IdsText idsTextRewardDescription,
      @NonNull IdsText idsTextRewardTitle, @NonNull IdsNavigationHeader navigationHeader,
      @NonNull IdsDivider successDivider) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.btnCard = btnCard;
    this.btnHome = btnHome;
    this.btnLimit = btnLimit;
    this.coinAnimation = coinAnimation;
    this.container = container;
    this.firstLevelButtons = firstLevelButtons;
    this.idsCardBase = idsCardBase;
    this.idsFixedButton = idsFixedButton;
    this.idsFixedButtonLimit = idsFixedButtonLimit;
    this.idsTextNextStep = idsTextNextStep;
    this.idsTextRewardDescription = idsTextRewardDescription;
    this.idsTextRewardTitle = idsTextRewardTitle;
    this.navigationHeader = navigationHeader;
    this.successDivider = successDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Runs one findViewById per required child, and each call searches rootView and its descendants.
   * The returned binding keeps those references and does no further lookups.
   */
  @NonNull
  public static FragmentGamificationLimitGameSuccessBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so when a break leaves the block it still names the
    // view that was not found.
    int id;
    // Labelled block: any break jumps past the return to the exception below, giving every missing
    // view one shared error path.
    missingId: {
      id = R.id.appCompatImageView;
      View appCompatImageView = rootView.findViewById(id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.btn_card;
      IdsMenuButton btnCard = rootView.findViewById(id);
      if (btnCard == null) {
        break missingId;
      }

      id = R.id.btn_home;
      IdsMenuButton btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_limit;
      IdsMenuButton btnLimit = rootView.findViewById(id);
      if (btnLimit == null) {
        break missingId;
      }

      id = R.id.coin_animation;
      LottieAnimationView coinAnimation = rootView.findViewById(id);
      if (coinAnimation == null) {
        break missingId;
      }

      // The root cast needs no null check, but it throws ClassCastException if the root is not a
      // ConstraintLayout. The same cast is repeated when the constructor is called below.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.first_level_buttons;
      ConstraintLayout firstLevelButtons = rootView.findViewById(id);
      if (firstLevelButtons == null) {
        break missingId;
      }

      id = R.id.idsCardBase;
      IdsCardBase idsCardBase = rootView.findViewById(id);
      if (idsCardBase == null) {
        break missingId;
      }

      id = R.id.idsFixedButton;
      IdsMainButton idsFixedButton = rootView.findViewById(id);
      if (idsFixedButton == null) {
        break missingId;
      }

      id = R.id.idsFixedButtonLimit;
      IdsMainButton idsFixedButtonLimit = rootView.findViewById(id);
      if (idsFixedButtonLimit == null) {
        break missingId;
      }

      id = R.id.idsTextNextStep;
      IdsText idsTextNextStep = rootView.findViewById(id);
      if (idsTextNextStep == null) {
        break missingId;
      }

      id = R.id.idsTextRewardDescription;
      IdsText idsTextRewardDescription = rootView.findViewById(id);
      if (idsTextRewardDescription == null) {
        break missingId;
      }

      id = R.id.idsTextRewardTitle;
      IdsText idsTextRewardTitle = rootView.findViewById(id);
      if (idsTextRewardTitle == null) {
        break missingId;
      }

      id = R.id.navigationHeader;
      IdsNavigationHeader navigationHeader = rootView.findViewById(id);
      if (navigationHeader == null) {
        break missingId;
      }

      id = R.id.success_divider;
      IdsDivider successDivider = rootView.findViewById(id);
      if (successDivider == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups have succeeded.
      return new FragmentGamificationLimitGameSuccessBinding((ConstraintLayout) rootView,
          appCompatImageView, btnCard, btnHome, btnLimit, coinAnimation, container,
          firstLevelButtons, idsCardBase, idsFixedButton, idsFixedButtonLimit, idsTextNextStep,
          idsTextRewardDescription, idsTextRewardTitle, navigationHeader, successDivider);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. When
    // several views are absent, only the first in lookup order is reported; for example, a layout
    // lacking both btn_home and btn_limit reports btn_home.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
