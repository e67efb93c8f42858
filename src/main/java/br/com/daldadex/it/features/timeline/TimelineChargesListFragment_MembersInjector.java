package br.com.daldadex.it.features.timeline;

import br.com.daldadex.it.model.presentation.timeline.TimelineItem;

import com.daldadex.iti.core.router.TimelineModularizationRouter;

import dagger.MembersInjector;

/**
 * Sets the fragment's view model and its TimelineItem-typed router; the values are stored
 * unchecked, so a null reaches the fragment.
 */
public final class TimelineChargesListFragment_MembersInjector implements MembersInjector<TimelineChargesListFragment> {
  public static void injectViewModel(TimelineChargesListFragment instance,
      TimelineViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectTimelineRouter(TimelineChargesListFragment instance,
      TimelineModularizationRouter<TimelineItem> timelineRouter) {
    instance.timelineRouter = timelineRouter;
  }
}
