/*
 * Writes a TimelineViewModel into a TimelineOpenChargesActivity's viewModel field through one
 * static setter; injectMembers assigns nothing, and a null argument is stored unchanged.
 */
package br.com.daldadex.it.features.timeline;

import dagger.MembersInjector;

public final class TimelineOpenChargesActivity_MembersInjector implements MembersInjector<TimelineOpenChargesActivity> {
  @Override
  public void injectMembers(TimelineOpenChargesActivity instance) {
    // members are set through the static inject methods
  }

  public static void injectViewModel(TimelineOpenChargesActivity instance,
      TimelineViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
