/*
 * Holds typed references to the views of a reward screen whose root is a CoordinatorLayout, so
 * callers reach each view without repeated lookups. The static bind method looks up every required
 * view on the given root in a fixed order, turns the loading child into its own shimmer binding,
 * and hands all of them to the private constructor. A null result from any lookup leaves the
 * labeled block early and ends in an exception naming that view's resource id. getRoot returns the
 * same root view that bind received.
 */
package com.daldadex.iti.cards.concession.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.daldadex.ids.components.IdsCardBase;
import com.daldadex.ids.components.IdsDivider;
import com.daldadex.ids.components.IdsMainButton;
import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;
import com.daldadex.iti.cards.concession.R;

public final class FragmentGamificationConcessionRewardBinding implements ViewBinding {
  /**
   * Root view that bind received, cast to CoordinatorLayout; reachable only through getRoot,
   * unlike the public child fields.
   */
  @NonNull
  private final CoordinatorLayout rootLayout;

  /**
   * Nested binding for the included loading layout rather than a raw view, so its eleven shimmer
   * placeholders and content layout are checked when this binding is built.
   */
  @NonNull
  public final FragmentGamificationConcessionShimmerBinding loadingShimmer;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final IdsDivider divider;

  @NonNull
  public final IdsNavigationHeader header;

  @NonNull
  public final IdsCardBase card;

  @NonNull
  public final IdsText nextStepText;

  @NonNull
  public final IdsText rewardDescription;

  @NonNull
  public final IdsText rewardTitle;

  @NonNull
  public final IdsMainButton primaryButton;

  @NonNull
  public final IdsMainButton secondaryButton;

  private FragmentGamificationConcessionRewardBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull FragmentGamificationConcessionShimmerBinding loadingShimmer,
      @NonNull AppCompatImageView imageView, @NonNull IdsDivider divider,
      @NonNull IdsNavigationHeader header, @NonNull IdsCardBase card,
      @NonNull IdsText nextStepText, @NonNull IdsText rewardDescription,
      @NonNull IdsText rewardTitle, @NonNull IdsMainButton primaryButton,
      @NonNull IdsMainButton secondaryButton) {
    this.rootLayout = rootLayout;
    this.loadingShimmer = loadingShimmer;
    this.imageView = imageView;
    this.divider = divider;
    this.header = header;
    this.card = card;
    this.nextStepText = nextStepText;
    this.rewardDescription = rewardDescription;
    this.rewardTitle = rewardTitle;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentGamificationConcessionRewardBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; it is reassigned before each findViewById so that, after
    // a break, it names exactly the view that was absent.
    int id;
    missingId: {
      id = R.id.ConcessionGamificationLoading;
      View loadingShimmer = rootView.findViewById(id);
      if (loadingShimmer == null) {
        break missingId;
      }
      // The nested bind can throw for its own missing children, so a broken loading layout fails
      // here, before the image view or any later view is looked up.
      FragmentGamificationConcessionShimmerBinding binding_loadingShimmer = FragmentGamificationConcessionShimmerBinding.bind(loadingShimmer);

      id = R.id.appCompatImageView;
      AppCompatImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.divider;
      IdsDivider divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.gamificationConcessionRewardHeader;
      IdsNavigationHeader header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.idsCardBase;
      IdsCardBase card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.idsTextNextStep;
      IdsText nextStepText = rootView.findViewById(id);
      if (nextStepText == null) {
        break missingId;
      }

      id = R.id.idsTextRewardDescription;
      IdsText rewardDescription = rootView.findViewById(id);
      if (rewardDescription == null) {
        break missingId;
      }

      id = R.id.idsTextRewardTitle;
      IdsText rewardTitle = rootView.findViewById(id);
      if (rewardTitle == null) {
        break missingId;
      }

      id = R.id.primaryEndButton;
      IdsMainButton primaryButton = rootView.findViewById(id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryEndButton;
      IdsMainButton secondaryButton = rootView.findViewById(id);
      if (secondaryButton == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new FragmentGamificationConcessionRewardBinding((CoordinatorLayout) rootView,
          binding_loadingShimmer, imageView, divider, header, card, nextStepText, rewardDescription,
          rewardTitle, primaryButton, secondaryButton);
    }
    // Reachable only through a break; getResourceName turns the failed id into its
    // package:type/entry name for the message, so a missing divider reports the name of
    // R.id.divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
