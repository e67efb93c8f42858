/*
 * Injects the TimeLineItemDetailsViewModel into a TimelineDetailsBarcodeCreditCardFragment. create
 * stores a provider, injectMembers resolves it, and the static injectViewModelDetail assigns the
 * result to the fragment's field.
 */
package br.com.daldadex.it.features.timeline.details.paymentbarcode;

import br.com.daldadex.it.features.timeline.details.TimeLineItemDetailsViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimelineDetailsBarcodeCreditCardFragment_MembersInjector implements MembersInjector<TimelineDetailsBarcodeCreditCardFragment> {
  @Override
  public void injectMembers(TimelineDetailsBarcodeCreditCardFragment instance) {
    // Resolved on each injection rather than cached in this injector, so repeated injections take
    // whatever the provider hands out at that moment.
    injectViewModelDetail(instance, provider.get());
  }

  public static MembersInjector<TimelineDetailsBarcodeCreditCardFragment> create(
      Provider<TimeLineItemDetailsViewModel> provider) {
    return new TimelineDetailsBarcodeCreditCardFragment_MembersInjector(provider);
  }

  private final Provider<TimeLineItemDetailsViewModel> provider;

  private TimelineDetailsBarcodeCreditCardFragment_MembersInjector(
      Provider<TimeLineItemDetailsViewModel> provider) {
    this.provider = provider;
  }

  /**
   * Plain assignment with no checks; the fragment field has to be accessible from this package.
   */
  public static void injectViewModelDetail(TimelineDetailsBarcodeCreditCardFragment instance,
      TimeLineItemDetailsViewModel viewModelDetail) {
    instance.viewModelDetail = viewModelDetail;
  }
}
