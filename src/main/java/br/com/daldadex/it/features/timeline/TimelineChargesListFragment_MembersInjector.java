/*
 * Static setters that write the view model and timeline router fields of a
 * TimelineChargesListFragment. injectMembers leaves the fragment untouched, so both fields are
 * filled only when these setters are called.
 */
package br.com.daldadex.it.features.timeline;


import com.daldadex.iti.core.router.TimelineModularizationRouter;

import dagger.MembersInjector;

public final class TimelineChargesListFragment_MembersInjector implements MembersInjector<TimelineChargesListFragment> {
  @Override
  public void injectMembers(TimelineChargesListFragment instance) {
    // members are set through the static inject methods
  }

  public static void injectViewModel(TimelineChargesListFragment instance,
      TimelineViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Stores the argument as is, null included.
   */
  public static void injectTimelineRouter(TimelineChargesListFragment instance,
      TimelineModularizationRouter timelineRouter) {
    instance.timelineRouter = timelineRouter;
  }
}
