/*
 * Produces CreditCardRequestDeniedFaqViewModel, passing it the texts information use case obtained
 * from the stored provider each time get() is called.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.request;

import com.daldadex.iti.features.creditcard.domain.usecases.GetTextsInformationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditCardRequestDeniedFaqViewModel_Factory implements Factory<CreditCardRequestDeniedFaqViewModel> {
  private final Provider<GetTextsInformationUseCase> textsInformationProvider;

  public CreditCardRequestDeniedFaqViewModel_Factory(
      Provider<GetTextsInformationUseCase> textsInformationProvider) {
    this.textsInformationProvider = textsInformationProvider;
  }

  @Override
  public CreditCardRequestDeniedFaqViewModel get() {
    return newInstance(textsInformationProvider.get());
  }

  /**
   * Static and provider-free, so callers already holding a GetTextsInformationUseCase can build
   * the view model directly.
   */
  public static CreditCardRequestDeniedFaqViewModel newInstance(
      GetTextsInformationUseCase textsInformation) {
    return new CreditCardRequestDeniedFaqViewModel(textsInformation);
  }
}
