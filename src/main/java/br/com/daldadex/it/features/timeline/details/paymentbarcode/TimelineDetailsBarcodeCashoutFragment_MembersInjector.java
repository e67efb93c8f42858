/*
 * Gives a TimelineDetailsBarcodeCashoutFragment its TimeLineItemDetailsViewModel. The provider
 * passed to create is kept, and each injectMembers call pulls one value from it and passes it to
 * the static setter.
 */
package br.com.daldadex.it.features.timeline.details.paymentbarcode;

import br.com.daldadex.it.features.timeline.details.TimeLineItemDetailsViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimelineDetailsBarcodeCashoutFragment_MembersInjector implements MembersInjector<TimelineDetailsBarcodeCashoutFragment> {
  @Override
  public void injectMembers(TimelineDetailsBarcodeCashoutFragment instance) {
    // A value is fetched per call rather than once at creation, so the provider's scoping decides
    // whether fragments share the view model.
    injectViewModelDetail(instance, provider.get());
  }

  public static MembersInjector<TimelineDetailsBarcodeCashoutFragment> create(
      Provider<TimeLineItemDetailsViewModel> provider) {
    return new TimelineDetailsBarcodeCashoutFragment_MembersInjector(provider);
  }

  private final Provider<TimeLineItemDetailsViewModel> provider;

  private TimelineDetailsBarcodeCashoutFragment_MembersInjector(
      Provider<TimeLineItemDetailsViewModel> provider) {
    this.provider = provider;
  }

  /**
   * A plain field write, which also lets a caller set the view model without any provider.
   */
  public static void injectViewModelDetail(TimelineDetailsBarcodeCashoutFragment instance,
      TimeLineItemDetailsViewModel viewModelDetail) {
    instance.viewModelDetail = viewModelDetail;
  }
}
