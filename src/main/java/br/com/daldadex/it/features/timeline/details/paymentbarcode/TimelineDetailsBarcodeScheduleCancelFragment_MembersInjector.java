/*
 * Supplies the TimeLineItemDetailsViewModel field of a
 * TimelineDetailsBarcodeScheduleCancelFragment. The single provider given to create is held in a
 * final field, and each injectMembers call resolves it and hands the value to the static setter.
 */
package br.com.daldadex.it.features.timeline.details.paymentbarcode;

import br.com.daldadex.it.features.timeline.details.TimeLineItemDetailsViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimelineDetailsBarcodeScheduleCancelFragment_MembersInjector implements MembersInjector<TimelineDetailsBarcodeScheduleCancelFragment> {
  @Override
  public void injectMembers(TimelineDetailsBarcodeScheduleCancelFragment instance) {
    // The provider is consulted each time this runs, so sharing of the view model across fragments
    // follows the provider's scope, not this class.
    injectViewModelDetail(instance, provider.get());
  }

  public static MembersInjector<TimelineDetailsBarcodeScheduleCancelFragment> create(
      Provider<TimeLineItemDetailsViewModel> provider) {
    return new TimelineDetailsBarcodeScheduleCancelFragment_MembersInjector(provider);
  }

  private final Provider<TimeLineItemDetailsViewModel> provider;

  private TimelineDetailsBarcodeScheduleCancelFragment_MembersInjector(
      Provider<TimeLineItemDetailsViewModel> provider) {
    this.provider = provider;
  }

  /**
   * Can be called alone to set the field directly; a null argument is written through unchanged.
   */
  public static void injectViewModelDetail(TimelineDetailsBarcodeScheduleCancelFragment instance,
      TimeLineItemDetailsViewModel viewModelDetail) {
    instance.viewModelDetail = viewModelDetail;
  }
}
