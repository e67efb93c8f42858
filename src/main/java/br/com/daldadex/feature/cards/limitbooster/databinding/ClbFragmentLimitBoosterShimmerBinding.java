/*
 * Binds the loading placeholder layout of the limit booster, made of IdsLoadingShimmer blocks
 * grouped as header, game, level content, task content and footer, plus a navigation header
 * placeholder, under a CoordinatorLayout root. Unlike the other bindings it offers no inflate,
 * only bind, and the follow-up screen binding calls it on the view found under its loading id, so
 * this layout is checked as part of that screen's bind. bind looks up eighteen ids in the
 * alphabetical order of their names and throws on the first one absent.
 */
package br.com.daldadex.feature.cards.limitbooster.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.feature.cards.limitbooster.R;

import com.daldadex.ids.components.IdsLoadingShimmer;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class ClbFragmentLimitBoosterShimmerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The One, Three, Two order of these fields follows the alphabetical order of the names, not the
   * numbers; the constructor and bind use the same order, so a new placeholder must be inserted
   * consistently in all three places.
   */
  @NonNull
  public final IdsLoadingShimmer footerShimmerOne;

  @NonNull
  public final IdsLoadingShimmer footerShimmerThree;

  @NonNull
  public final IdsLoadingShimmer footerShimmerTwo;

  @NonNull
  public final IdsLoadingShimmer gameIconShimmer;

  @NonNull
  public final IdsLoadingShimmer gameNameShimmer;

  @NonNull
  public final IdsLoadingShimmer gameProgressShimmer;

  @NonNull
  public final IdsLoadingShimmer headerShimmerFour;

  @NonNull
  public final IdsLoadingShimmer headerShimmerOne;

  @NonNull
  public final IdsLoadingShimmer headerShimmerThree;

  @NonNull
  public final IdsLoadingShimmer headerShimmerTwo;

  @NonNull
  public final IdsLoadingShimmer levelContentShimmerOne;

  @NonNull
  public final IdsLoadingShimmer levelContentShimmerThree;

  @NonNull
  public final IdsLoadingShimmer levelContentShimmerTwo;

  @NonNull
  public final IdsNavigationHeader navigationHeaderShimmer;

  /**
   * Not a child lookup: bind assigns the root itself here, so contentLayout and rootView are the
   * same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final IdsLoadingShimmer taskContentShimmerFour;

  @NonNull
  public final IdsLoadingShimmer taskContentShimmerOne;

  @NonNull
  public final IdsLoadingShimmer taskContentShimmerThree;

  @NonNull
  public final IdsLoadingShimmer taskContentShimmerTwo;

  /**
   * Called only from bind once all eighteen lookups have succeeded; the parameters are positional
   * and most share the IdsLoadingShimmer type, so swapping two arguments would still compile but
   * attach views to the wrong fields.
   */
  private ClbFragmentLimitBoosterShimmerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull IdsLoadingShimmer footerShimmerOne, @NonNull IdsLoadingShimmer footerShimmerThree,
      @NonNull IdsLoadingShimmer footerShimmerTwo, @NonNull IdsLoadingShimmer gameIconShimmer,
      @NonNull IdsLoadingShimmer gameNameShimmer, @NonNull IdsLoadingShimmer gameProgressShimmer,
      @NonNull IdsLoadingShimmer headerShimmerFour, @NonNull IdsLoadingShimmer headerShimmerOne,
      @NonNull IdsLoadingShimmer headerShimmerThree, @NonNull IdsLoadingShimmer headerShimmerTwo,
      @NonNull IdsLoadingShimmer levelContentShimmerOne,
      @NonNull IdsLoadingShimmer levelContentShimmerThree,
      @NonNull IdsLoadingShimmer levelContentShimmerTwo,
      @NonNull IdsNavigationHeader navigationHeaderShimmer, @NonNull CoordinatorLayout contentLayout,
      @NonNull IdsLoadingShimmer taskContentShimmerFour,
      @NonNull IdsLoadingShimmer taskContentShimmerOne,
      @NonNull IdsLoadingShimmer taskContentShimmerThree,
      @NonNull IdsLoadingShimmer taskContentShimmerTwo) {
    this.rootView = rootView;
    this.footerShimmerOne = footerShimmerOne;
    this.footerShimmerThree = footerShimmerThree;
    this.footerShimmerTwo = footerShimmerTwo;
    this.gameIconShimmer = gameIconShimmer;
    this.gameNameShimmer = gameNameShimmer;
    this.gameProgressShimmer = gameProgressShimmer;
    this.headerShimmerFour = headerShimmerFour;
    this.headerShimmerOne = headerShimmerOne;
    this.headerShimmerThree = headerShimmerThree;
    this.headerShimmerTwo = headerShimmerTwo;
    this.levelContentShimmerOne = levelContentShimmerOne;
    this.levelContentShimmerThree = levelContentShimmerThree;
    this.levelContentShimmerTwo = levelContentShimmerTwo;
    this.navigationHeaderShimmer = navigationHeaderShimmer;
    this.contentLayout = contentLayout;
    this.taskContentShimmerFour = taskContentShimmerFour;
    this.taskContentShimmerOne = taskContentShimmerOne;
    this.taskContentShimmerThree = taskContentShimmerThree;
    this.taskContentShimmerTwo = taskContentShimmerTwo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClbFragmentLimitBoosterShimmerBinding bind(@NonNull View rootView) {
    // id always holds the most recent lookup, so the message reports the first placeholder
    // missing; with limitBoosterHeaderShimmerOne absent, seven lookups pass, the eighth returns
    // null and the message names that id.
    int id;
    missingId: {
      id = R.id.limitBoosterFooterShimmerOne;
      // findViewById also matches the root and searches all descendants; a view of another class
      // under this id fails with ClassCastException at this assignment rather than with the
      // missing-view error.
      IdsLoadingShimmer footerShimmerOne = rootView.findViewById(id);
      if (footerShimmerOne == null) {
        break missingId;
      }

      id = R.id.limitBoosterFooterShimmerThree;
      IdsLoadingShimmer footerShimmerThree = rootView.findViewById(id);
      if (footerShimmerThree == null) {
        break missingId;
      }

      id = R.id.limitBoosterFooterShimmerTwo;
      IdsLoadingShimmer footerShimmerTwo = rootView.findViewById(id);
      if (footerShimmerTwo == null) {
        break missingId;
      }

      id = R.id.limitBoosterGameIconShimmer;
      IdsLoadingShimmer gameIconShimmer = rootView.findViewById(id);
      if (gameIconShimmer == null) {
        break missingId;
      }

      id = R.id.limitBoosterGameNameShimmer;
      IdsLoadingShimmer gameNameShimmer = rootView.findViewById(id);
      if (gameNameShimmer == null) {
        break missingId;
      }

      id = R.id.limitBoosterGameProgressShimmer;
      IdsLoadingShimmer gameProgressShimmer = rootView.findViewById(id);
      if (gameProgressShimmer == null) {
        break missingId;
      }

      id = R.id.limitBoosterHeaderShimmerFour;
      IdsLoadingShimmer headerShimmerFour = rootView.findViewById(id);
      if (headerShimmerFour == null) {
        break missingId;
      }

      id = R.id.limitBoosterHeaderShimmerOne;
      IdsLoadingShimmer headerShimmerOne = rootView.findViewById(id);
      if (headerShimmerOne == null) {
        break missingId;
      }

      id = R.id.limitBoosterHeaderShimmerThree;
      IdsLoadingShimmer headerShimmerThree = rootView.findViewById(id);
      if (headerShimmerThree == null) {
        break missingId;
      }

      id = R.id.limitBoosterHeaderShimmerTwo;
      IdsLoadingShimmer headerShimmerTwo = rootView.findViewById(id);
      if (headerShimmerTwo == null) {
        break missingId;
      }

      id = R.id.limitBoosterLevelContentShimmerOne;
      IdsLoadingShimmer levelContentShimmerOne = rootView.findViewById(id);
      if (levelContentShimmerOne == null) {
        break missingId;
      }

      id = R.id.limitBoosterLevelContentShimmerThree;
      IdsLoadingShimmer levelContentShimmerThree = rootView.findViewById(id);
      if (levelContentShimmerThree == null) {
        break missingId;
      }

      id = R.id.limitBoosterLevelContentShimmerTwo;
      IdsLoadingShimmer levelContentShimmerTwo = rootView.findViewById(id);
      if (levelContentShimmerTwo == null) {
        break missingId;
      }

      // The navigation header placeholder is an IdsNavigationHeader, the only looked-up view here
      // that is not an IdsLoadingShimmer.
      id = R.id.limitBoosterNavigationHeaderShimmer;
      IdsNavigationHeader navigationHeaderShimmer = rootView.findViewById(id);
      if (navigationHeaderShimmer == null) {
        break missingId;
      }

      // Placed between lookups, this cast leaves id unchanged; a root that is not a
      // CoordinatorLayout throws ClassCastException here, after fourteen checks and before the
      // four task content ones.
      CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;

      id = R.id.limitBoosterTaskContentShimmerFour;
      IdsLoadingShimmer taskContentShimmerFour = rootView.findViewById(id);
      if (taskContentShimmerFour == null) {
        break missingId;
      }

      id = R.id.limitBoosterTaskContentShimmerOne;
      IdsLoadingShimmer taskContentShimmerOne = rootView.findViewById(id);
      if (taskContentShimmerOne == null) {
        break missingId;
      }

      id = R.id.limitBoosterTaskContentShimmerThree;
      IdsLoadingShimmer taskContentShimmerThree = rootView.findViewById(id);
      if (taskContentShimmerThree == null) {
        break missingId;
      }

      id = R.id.limitBoosterTaskContentShimmerTwo;
      IdsLoadingShimmer taskContentShimmerTwo = rootView.findViewById(id);
      if (taskContentShimmerTwo == null) {
        break missingId;
      }

      // The same rootView is passed twice, once as the private root and once as contentLayout.
      return new ClbFragmentLimitBoosterShimmerBinding((CoordinatorLayout) rootView, footerShimmerOne,
          footerShimmerThree, footerShimmerTwo, gameIconShimmer, gameNameShimmer, gameProgressShimmer,
          headerShimmerFour, headerShimmerOne, headerShimmerThree, headerShimmerTwo,
          levelContentShimmerOne, levelContentShimmerThree, levelContentShimmerTwo,
          navigationHeaderShimmer, contentLayout, taskContentShimmerFour, taskContentShimmerOne,
          taskContentShimmerThree, taskContentShimmerTwo);
    }
    // Only reached after a break; because the follow-up binding calls this bind, this message is
    // what that screen's bind throws for a missing shimmer child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
