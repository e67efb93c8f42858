/*
 * Creates CreditCardVirtualCardViewModel objects from providers of the get and delete virtual card
 * use cases. Each get call asks both providers for a value, getter first, and passes them through
 * newInstance to the view model constructor. newInstance can also be called directly with
 * instances already at hand.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.virtual;

import com.daldadex.iti.features.creditcard.domain.usecases.DeleteVirtualCardUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.GetVirtualCardUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditCardVirtualCardViewModel_Factory implements Factory<CreditCardVirtualCardViewModel> {
  private Provider<GetVirtualCardUseCase> getVirtualCardUseCaseProvider;

  private Provider<DeleteVirtualCardUseCase> deleteVirtualCardUseCaseProvider;

  public CreditCardVirtualCardViewModel_Factory(
      Provider<GetVirtualCardUseCase> getVirtualCardUseCaseProvider,
      Provider<DeleteVirtualCardUseCase> deleteVirtualCardUseCaseProvider) {
    this.getVirtualCardUseCaseProvider = getVirtualCardUseCaseProvider;
    this.deleteVirtualCardUseCaseProvider = deleteVirtualCardUseCaseProvider;
  }

  @Override
  public CreditCardVirtualCardViewModel get() {
    // An exception thrown by the first provider prevents the delete use case provider from being
    // queried.
    return newInstance(getVirtualCardUseCaseProvider.get(), deleteVirtualCardUseCaseProvider.get());
  }

  public static CreditCardVirtualCardViewModel newInstance(GetVirtualCardUseCase getVirtualCardUseCase,
      DeleteVirtualCardUseCase deleteVirtualCardUseCase) {
    return new CreditCardVirtualCardViewModel(getVirtualCardUseCase, deleteVirtualCardUseCase);
  }
}
