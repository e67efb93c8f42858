/*
 * Binds a loading placeholder layout: a CoordinatorLayout root holding a ConstraintLayout content
 * area and eleven IdsLoadingShimmer views. bind casts the root first, then looks up the content
 * area and each shimmer in a fixed order, stopping at the first id that findViewById cannot
 * resolve and throwing with that id's resource name. Both reward screen bindings call bind on
 * their nested loading view, so any missing child here makes their bind fail as well.
 */
package com.daldadex.iti.cards.concession.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.daldadex.ids.components.IdsLoadingShimmer;
import com.daldadex.iti.cards.concession.R;

public final class FragmentGamificationConcessionShimmerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootLayout;

  /**
   * Same object as rootLayout, because bind passes the one cast root view for both; this field is
   * public while rootLayout is reached only through getRoot.
   */
  @NonNull
  public final CoordinatorLayout container;

  /**
   * Content area of the placeholder, found by id anywhere in the root's subtree.
   */
  @NonNull
  public final ConstraintLayout gamificationShimmerContent;

  /**
   * The eleven shimmer fields, constructor parameters and lookups all follow the alphabetical
   * order of their number words (Eight, Eleven, Five, and so on to Two), not numeric order, so
   * positional arguments must be matched by name when one is added or removed.
   */
  @NonNull
  public final IdsLoadingShimmer limitHeaderShimmerEight;

  @NonNull
  public final IdsLoadingShimmer limitHeaderShimmerEleven;

  @NonNull
  public final IdsLoadingShimmer limitHeaderShimmerFive;

  @NonNull
  public final IdsLoadingShimmer limitHeaderShimmerFour;

  @NonNull
  public final IdsLoadingShimmer limitHeaderShimmerNine;

  @NonNull
  public final IdsLoadingShimmer limitHeaderShimmerOne;

  @NonNull
  public final IdsLoadingShimmer limitHeaderShimmerSeven;

  @NonNull
  public final IdsLoadingShimmer limitHeaderShimmerSix;

  @NonNull
  public final IdsLoadingShimmer limitHeaderShimmerTen;

  @NonNull
  public final IdsLoadingShimmer limitHeaderShimmerThree;

  @NonNull
  public final IdsLoadingShimmer limitHeaderShimmerTwo;

  /**
   * Takes the root twice, as rootLayout and container, since bind supplies the same cast view for
   * both parameters.
   */
  private FragmentGamificationConcessionShimmerBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull CoordinatorLayout container,
      @NonNull ConstraintLayout gamificationShimmerContent,
      @NonNull IdsLoadingShimmer limitHeaderShimmerEight,
      @NonNull IdsLoadingShimmer limitHeaderShimmerEleven,
      @NonNull IdsLoadingShimmer limitHeaderShimmerFive,
      @NonNull IdsLoadingShimmer limitHeaderShimmerFour,
      @NonNull IdsLoadingShimmer limitHeaderShimmerNine,
      @NonNull IdsLoadingShimmer limitHeaderShimmerOne,
      @NonNull IdsLoadingShimmer limitHeaderShimmerSeven,
      @NonNull IdsLoadingShimmer limitHeaderShimmerSix,
      @NonNull IdsLoadingShimmer limitHeaderShimmerTen,
      @NonNull IdsLoadingShimmer limitHeaderShimmerThree,
      @NonNull IdsLoadingShimmer limitHeaderShimmerTwo) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.gamificationShimmerContent = gamificationShimmerContent;
    this.limitHeaderShimmerEight = limitHeaderShimmerEight;
    this.limitHeaderShimmerEleven = limitHeaderShimmerEleven;
    this.limitHeaderShimmerFive = limitHeaderShimmerFive;
    this.limitHeaderShimmerFour = limitHeaderShimmerFour;
    this.limitHeaderShimmerNine = limitHeaderShimmerNine;
    this.limitHeaderShimmerOne = limitHeaderShimmerOne;
    this.limitHeaderShimmerSeven = limitHeaderShimmerSeven;
    this.limitHeaderShimmerSix = limitHeaderShimmerSix;
    this.limitHeaderShimmerTen = limitHeaderShimmerTen;
    this.limitHeaderShimmerThree = limitHeaderShimmerThree;
    this.limitHeaderShimmerTwo = limitHeaderShimmerTwo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentGamificationConcessionShimmerBinding bind(@NonNull View rootView) {
    // Cast before the labeled block, so a root that is not a CoordinatorLayout fails with
    // ClassCastException before any child id is checked.
    CoordinatorLayout container = (CoordinatorLayout) rootView;

    // Holds the id of the lookup in progress, so after a break it identifies the first view that
    // was absent.
    int id;
    missingId: {
      id = R.id.gamificationShimmerContent;
      ConstraintLayout gamificationShimmerContent = rootView.findViewById(id);
      if (gamificationShimmerContent == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: if Four and Two were both absent, Four is
      // checked earlier and its name appears in the message, while Two is never looked up.
      id = R.id.limitGamificationHeaderShimmerEight;
      IdsLoadingShimmer limitHeaderShimmerEight = rootView.findViewById(id);
      if (limitHeaderShimmerEight == null) {
        break missingId;
      }

      id = R.id.limitGamificationHeaderShimmerEleven;
      IdsLoadingShimmer limitHeaderShimmerEleven = rootView.findViewById(id);
      if (limitHeaderShimmerEleven == null) {
        break missingId;
      }

      id = R.id.limitGamificationHeaderShimmerFive;
      IdsLoadingShimmer limitHeaderShimmerFive = rootView.findViewById(id);
      if (limitHeaderShimmerFive == null) {
        break missingId;
      }

      id = R.id.limitGamificationHeaderShimmerFour;
      IdsLoadingShimmer limitHeaderShimmerFour = rootView.findViewById(id);
      if (limitHeaderShimmerFour == null) {
        break missingId;
      }

      id = R.id.limitGamificationHeaderShimmerNine;
      IdsLoadingShimmer limitHeaderShimmerNine = rootView.findViewById(id);
      if (limitHeaderShimmerNine == null) {
        break missingId;
      }

      id = R.id.limitGamificationHeaderShimmerOne;
      IdsLoadingShimmer limitHeaderShimmerOne = rootView.findViewById(id);
      if (limitHeaderShimmerOne == null) {
        break missingId;
      }

      id = R.id.limitGamificationHeaderShimmerSeven;
      IdsLoadingShimmer limitHeaderShimmerSeven = rootView.findViewById(id);
      if (limitHeaderShimmerSeven == null) {
        break missingId;
      }

      id = R.id.limitGamificationHeaderShimmerSix;
      IdsLoadingShimmer limitHeaderShimmerSix = rootView.findViewById(id);
      if (limitHeaderShimmerSix == null) {
        break missingId;
      }

      id = R.id.limitGamificationHeaderShimmerTen;
      IdsLoadingShimmer limitHeaderShimmerTen = rootView.findViewById(id);
      if (limitHeaderShimmerTen == null) {
        break missingId;
      }

      id = R.id.limitGamificationHeaderShimmerThree;
      IdsLoadingShimmer limitHeaderShimmerThree = rootView.findViewById(id);
      if (limitHeaderShimmerThree == null) {
        break missingId;
      }

      id = R.id.limitGamificationHeaderShimmerTwo;
      IdsLoadingShimmer limitHeaderShimmerTwo = rootView.findViewById(id);
      if (limitHeaderShimmerTwo == null) {
        break missingId;
      }

      // Reached only after the content area and all eleven shimmers were found; the root is cast
      // again here for the rootLayout argument.
      return new FragmentGamificationConcessionShimmerBinding((CoordinatorLayout) rootView, container,
          gamificationShimmerContent, limitHeaderShimmerEight, limitHeaderShimmerEleven,
          limitHeaderShimmerFive, limitHeaderShimmerFour, limitHeaderShimmerNine, limitHeaderShimmerOne,
          limitHeaderShimmerSeven, limitHeaderShimmerSix, limitHeaderShimmerTen,
          limitHeaderShimmerThree, limitHeaderShimmerTwo);
    }
    // getResourceName converts the failed id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
