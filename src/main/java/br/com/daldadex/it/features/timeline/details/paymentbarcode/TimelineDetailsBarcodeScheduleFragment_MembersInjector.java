/*
 * Sets the TimeLineItemDetailsViewModel of a TimelineDetailsBarcodeScheduleFragment. create keeps
 * a provider, injectMembers asks it for a value, and the static injectViewModelDetail stores that
 * value on the fragment.
 */
package br.com.daldadex.it.features.timeline.details.paymentbarcode;

import br.com.daldadex.it.features.timeline.details.TimeLineItemDetailsViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimelineDetailsBarcodeScheduleFragment_MembersInjector implements MembersInjector<TimelineDetailsBarcodeScheduleFragment> {
  @Override
  public void injectMembers(TimelineDetailsBarcodeScheduleFragment instance) {
    // One provider lookup per injection; this class holds no instance of its own.
    injectViewModelDetail(instance, provider.get());
  }

  public static MembersInjector<TimelineDetailsBarcodeScheduleFragment> create(
      Provider<TimeLineItemDetailsViewModel> provider) {
    return new TimelineDetailsBarcodeScheduleFragment_MembersInjector(provider);
  }

  private final Provider<TimeLineItemDetailsViewModel> provider;

  private TimelineDetailsBarcodeScheduleFragment_MembersInjector(
      Provider<TimeLineItemDetailsViewModel> provider) {
    this.provider = provider;
  }

  /**
   * Direct field write with no validation, usable on its own to set the view model without the
   * provider.
   */
  public static void injectViewModelDetail(TimelineDetailsBarcodeScheduleFragment instance,
      TimeLineItemDetailsViewModel viewModelDetail) {
    instance.viewModelDetail = viewModelDetail;
  }
}
