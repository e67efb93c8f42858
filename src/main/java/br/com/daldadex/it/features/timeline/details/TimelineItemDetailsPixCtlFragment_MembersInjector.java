/*
 * Static setters for a TimelineItemDetailsPixCtlFragment. Unlike its sibling fragments, its
 * viewModelDetail field takes a RefundReasonViewModel rather than a TimeLineItemDetailsViewModel,
 * and a second setter supplies a ModularizationRouter. injectMembers assigns neither field.
 */
package br.com.daldadex.it.features.timeline.details;

import br.com.daldadex.iti.pix.refund.presentation.reason.RefundReasonViewModel;

import com.daldadex.iti.core.router.ModularizationRouter;

import dagger.MembersInjector;

public final class TimelineItemDetailsPixCtlFragment_MembersInjector implements MembersInjector<TimelineItemDetailsPixCtlFragment> {
  @Override
  public void injectMembers(TimelineItemDetailsPixCtlFragment instance) {
    // members are set through the static inject methods
  }

  public static void injectViewModelDetail(TimelineItemDetailsPixCtlFragment instance,
      RefundReasonViewModel viewModelDetail) {
    instance.viewModelDetail = viewModelDetail;
  }

  /**
   * Stores the router as given, null included, and leaves viewModelDetail unchanged.
   */
  public static void injectModularizationRouter(TimelineItemDetailsPixCtlFragment instance,
      ModularizationRouter modularizationRouter) {
    instance.modularizationRouter = modularizationRouter;
  }
}
