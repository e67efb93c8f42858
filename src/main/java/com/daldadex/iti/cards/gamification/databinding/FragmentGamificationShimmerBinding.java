/*
 * Holds typed references to the placeholder views of a loading screen under a CoordinatorLayout
 * root. These are a content ConstraintLayout and thirteen loading shimmers, grouped as footer,
 * header, mission, progress and tabs. bind casts the given view to CoordinatorLayout, looks up the
 * fourteen children by resource ID and hands them with the root to the private constructor. If any
 * lookup returns null it throws with the resource name of the first missing ID, so a binding never
 * holds a null view.
 */
package com.daldadex.iti.cards.gamification.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.daldadex.ids.components.IdsLoadingShimmer;
import com.daldadex.iti.cards.gamification.R;

public final class FragmentGamificationShimmerBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same object as rootCoordinator, so the two fields refer
   * to one view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Not found by ID: bind takes it from the root view itself.
   */
  @NonNull
  public final CoordinatorLayout rootCoordinator;

  /**
   * Parent of the shimmers in the layout, found by the gamificationShimmerContent ID; bind checks
   * it before any shimmer.
   */
  @NonNull
  public final ConstraintLayout gamificationShimmerContent;

  @NonNull
  public final IdsLoadingShimmer limitGamificationFooterShimmerFive;

  @NonNull
  public final IdsLoadingShimmer limitGamificationFooterShimmerThree;

  @NonNull
  public final IdsLoadingShimmer limitGamificationFooterShimmerFour;

  @NonNull
  public final IdsLoadingShimmer limitGamificationFooterShimmerOne;

  @NonNull
  public final IdsLoadingShimmer limitGamificationFooterShimmerTwo;

  @NonNull
  public final IdsLoadingShimmer limitGamificationHeaderShimmerOne;

  @NonNull
  public final IdsLoadingShimmer limitGamificationHeaderShimmerThree;

  @NonNull
  public final IdsLoadingShimmer limitGamificationHeaderShimmerTwo;

  @NonNull
  public final IdsLoadingShimmer limitGamificationMissionShimmerOne;

  @NonNull
  public final IdsLoadingShimmer limitGamificationMissionShimmerThree;

  @NonNull
  public final IdsLoadingShimmer limitGamificationMissionShimmerTwo;

  @NonNull
  public final IdsLoadingShimmer limitGamificationProgressShimmerOne;

  @NonNull
  public final IdsLoadingShimmer limitGamificationTabsShimmerOne;

  /**
   * Parameter order must match the argument order in bind. Thirteen parameters share the
   * IdsLoadingShimmer type, so swapping two of them would still compile and silently bind the
   * wrong views.
   */
  private FragmentGamificationShimmerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout rootCoordinator,
      @NonNull ConstraintLayout gamificationShimmerContent,
      @NonNull IdsLoadingShimmer limitGamificationFooterShimmerFive,
      @NonNull IdsLoadingShimmer limitGamificationFooterShimmerThree,
      @NonNull IdsLoadingShimmer limitGamificationFooterShimmerFour,
      @NonNull IdsLoadingShimmer limitGamificationFooterShimmerOne,
      @NonNull IdsLoadingShimmer limitGamificationFooterShimmerTwo,
      @NonNull IdsLoadingShimmer limitGamificationHeaderShimmerOne,
      @NonNull IdsLoadingShimmer limitGamificationHeaderShimmerThree,
      @NonNull IdsLoadingShimmer limitGamificationHeaderShimmerTwo,
      @NonNull IdsLoadingShimmer limitGamificationMissionShimmerOne,
      @NonNull IdsLoadingShimmer limitGamificationMissionShimmerThree,
      @NonNull IdsLoadingShimmer limitGamificationMissionShimmerTwo,
      @NonNull IdsLoadingShimmer limitGamificationProgressShimmerOne,
      @NonNull IdsLoadingShimmer limitGamificationTabsShimmerOne) {
    this.rootView = rootView;
    this.rootCoordinator = rootCoordinator;
    this.gamificationShimmerContent = gamificationShimmerContent;
    this.limitGamificationFooterShimmerFive = limitGamificationFooterShimmerFive;
    this.limitGamificationFooterShimmerThree = limitGamificationFooterShimmerThree;
    this.limitGamificationFooterShimmerFour = limitGamificationFooterShimmerFour;
    this.limitGamificationFooterShimmerOne = limitGamificationFooterShimmerOne;
    this.limitGamificationFooterShimmerTwo = limitGamificationFooterShimmerTwo;
    this.limitGamificationHeaderShimmerOne = limitGamificationHeaderShimmerOne;
    this.limitGamificationHeaderShimmerThree = limitGamificationHeaderShimmerThree;
    this.limitGamificationHeaderShimmerTwo = limitGamificationHeaderShimmerTwo;
    this.limitGamificationMissionShimmerOne = limitGamificationMissionShimmerOne;
    this.limitGamificationMissionShimmerThree = limitGamificationMissionShimmerThree;
    this.limitGamificationMissionShimmerTwo = limitGamificationMissionShimmerTwo;
    this.limitGamificationProgressShimmerOne = limitGamificationProgressShimmerOne;
    this.limitGamificationTabsShimmerOne = limitGamificationTabsShimmerOne;
  }

  /**
   * Typed as CoordinatorLayout rather than ConstraintLayout, matching the root cast in bind.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Performs fourteen findViewById calls in a fixed order, footer shimmers first, then header,
   * mission, progress and tabs. Each call searches rootView and its descendants.
   */
  @NonNull
  public static FragmentGamificationShimmerBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so the error path after the labelled block can name
    // it.
    int id;
    missingId: {
      // This cast comes before any lookup and has no null check. It throws ClassCastException if
      // the root is not a CoordinatorLayout, before any ID is checked.
      CoordinatorLayout rootCoordinator = (CoordinatorLayout) rootView;

      id = R.id.gamificationShimmerContent;
      ConstraintLayout gamificationShimmerContent = rootView.findViewById(id);
      if (gamificationShimmerContent == null) {
        break missingId;
      }

      // This ID and the next one are spelled with SHimmer, while their field names use Shimmer. A
      // search for the field name will not find these IDs in the layout.
      id = R.id.limitGamificationFooterSHimmerFive;
      IdsLoadingShimmer limitGamificationFooterShimmerFive = rootView.findViewById(id);
      if (limitGamificationFooterShimmerFive == null) {
        break missingId;
      }

      id = R.id.limitGamificationFooterSHimmerThree;
      IdsLoadingShimmer limitGamificationFooterShimmerThree = rootView.findViewById(id);
      if (limitGamificationFooterShimmerThree == null) {
        break missingId;
      }

      id = R.id.limitGamificationFooterShimmerFour;
      IdsLoadingShimmer limitGamificationFooterShimmerFour = rootView.findViewById(id);
      if (limitGamificationFooterShimmerFour == null) {
        break missingId;
      }

      id = R.id.limitGamificationFooterShimmerOne;
      IdsLoadingShimmer limitGamificationFooterShimmerOne = rootView.findViewById(id);
      if (limitGamificationFooterShimmerOne == null) {
        break missingId;
      }

      id = R.id.limitGamificationFooterShimmerTwo;
      IdsLoadingShimmer limitGamificationFooterShimmerTwo = rootView.findViewById(id);
      if (limitGamificationFooterShimmerTwo == null) {
        break missingId;
      }

      // Header lookups run in the order One, Three, Two, and that order decides which ID is
      // reported when several are missing.
      id = R.id.limitGamificationHeaderShimmerOne;
      IdsLoadingShimmer limitGamificationHeaderShimmerOne = rootView.findViewById(id);
      if (limitGamificationHeaderShimmerOne == null) {
        break missingId;
      }

      id = R.id.limitGamificationHeaderShimmerThree;
      IdsLoadingShimmer limitGamificationHeaderShimmerThree = rootView.findViewById(id);
      if (limitGamificationHeaderShimmerThree == null) {
        break missingId;
      }

      id = R.id.limitGamificationHeaderShimmerTwo;
      IdsLoadingShimmer limitGamificationHeaderShimmerTwo = rootView.findViewById(id);
      if (limitGamificationHeaderShimmerTwo == null) {
        break missingId;
      }

      id = R.id.limitGamificationMissionShimmerOne;
      IdsLoadingShimmer limitGamificationMissionShimmerOne = rootView.findViewById(id);
      if (limitGamificationMissionShimmerOne == null) {
        break missingId;
      }

      id = R.id.limitGamificationMissionShimmerThree;
      IdsLoadingShimmer limitGamificationMissionShimmerThree = rootView.findViewById(id);
      if (limitGamificationMissionShimmerThree == null) {
        break missingId;
      }

      id = R.id.limitGamificationMissionShimmerTwo;
      IdsLoadingShimmer limitGamificationMissionShimmerTwo = rootView.findViewById(id);
      if (limitGamificationMissionShimmerTwo == null) {
        break missingId;
      }

      id = R.id.limitGamificationProgressShimmerOne;
      IdsLoadingShimmer limitGamificationProgressShimmerOne = rootView.findViewById(id);
      if (limitGamificationProgressShimmerOne == null) {
        break missingId;
      }

      id = R.id.limitGamificationTabsShimmerOne;
      IdsLoadingShimmer limitGamificationTabsShimmerOne = rootView.findViewById(id);
      if (limitGamificationTabsShimmerOne == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The root is cast again here and passed
      // both as rootView and as rootCoordinator.
      return new FragmentGamificationShimmerBinding((CoordinatorLayout) rootView, rootCoordinator,
          gamificationShimmerContent, limitGamificationFooterShimmerFive,
          limitGamificationFooterShimmerThree, limitGamificationFooterShimmerFour,
          limitGamificationFooterShimmerOne, limitGamificationFooterShimmerTwo,
          limitGamificationHeaderShimmerOne, limitGamificationHeaderShimmerThree,
          limitGamificationHeaderShimmerTwo, limitGamificationMissionShimmerOne,
          limitGamificationMissionShimmerThree, limitGamificationMissionShimmerTwo,
          limitGamificationProgressShimmerOne, limitGamificationTabsShimmerOne);
    }
    // For example, if all header shimmers are absent, the footer checks pass and the message names
    // limitGamificationHeaderShimmerOne, the first header lookup, not Three or Two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
