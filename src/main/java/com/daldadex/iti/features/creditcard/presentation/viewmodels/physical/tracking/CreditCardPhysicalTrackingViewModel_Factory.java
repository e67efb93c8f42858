/*
 * Creates CreditCardPhysicalTrackingViewModel from one provider of the physical card tracking
 * status use case. The provider is resolved anew on every get() and the result is passed through
 * newInstance to the constructor.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.physical.tracking;

import com.daldadex.iti.features.creditcard.domain.usecases.GetPhysicalCardTrackingStatusUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditCardPhysicalTrackingViewModel_Factory implements Factory<CreditCardPhysicalTrackingViewModel> {
  private final Provider<GetPhysicalCardTrackingStatusUseCase> trackingStatusProvider;

  public CreditCardPhysicalTrackingViewModel_Factory(
      Provider<GetPhysicalCardTrackingStatusUseCase> trackingStatusProvider) {
    this.trackingStatusProvider = trackingStatusProvider;
  }

  @Override
  public CreditCardPhysicalTrackingViewModel get() {
    // Each call creates a new view model. Only the use case may be shared, depending on the
    // provider's binding.
    return newInstance(trackingStatusProvider.get());
  }

  public static CreditCardPhysicalTrackingViewModel newInstance(
      GetPhysicalCardTrackingStatusUseCase trackingStatus) {
    return new CreditCardPhysicalTrackingViewModel(trackingStatus);
  }
}
