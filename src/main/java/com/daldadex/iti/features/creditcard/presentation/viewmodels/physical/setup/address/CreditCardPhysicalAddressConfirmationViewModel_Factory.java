/*
 * Builds CreditCardPhysicalAddressConfirmationViewModel instances for Dagger by holding three
 * providers and resolving them on demand. The constructor only stores the providers. get() pulls
 * one value from each and passes them to newInstance, which calls the view model constructor
 * directly. The fields are final and never reassigned, so one factory can serve any number of
 * get() calls.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.physical.setup.address;

import com.daldadex.iti.features.creditcard.domain.usecases.GetRegisteredAddressUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.PostUpdateAddressUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.PostUpdateReasonUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditCardPhysicalAddressConfirmationViewModel_Factory implements Factory<CreditCardPhysicalAddressConfirmationViewModel> {
  /**
   * Providers are kept instead of resolved values, so each get() asks again. Whether that yields a
   * fresh or a shared use case depends on how the provider is bound.
   */
  private final Provider<GetRegisteredAddressUseCase> getRegisteredAddressProvider;

  private final Provider<PostUpdateAddressUseCase> postUpdateAddressProvider;

  private final Provider<PostUpdateReasonUseCase> postUpdateReasonProvider;

  public CreditCardPhysicalAddressConfirmationViewModel_Factory(
      Provider<GetRegisteredAddressUseCase> getRegisteredAddressProvider,
      Provider<PostUpdateAddressUseCase> postUpdateAddressProvider,
      Provider<PostUpdateReasonUseCase> postUpdateReasonProvider) {
    this.getRegisteredAddressProvider = getRegisteredAddressProvider;
    this.postUpdateAddressProvider = postUpdateAddressProvider;
    this.postUpdateReasonProvider = postUpdateReasonProvider;
  }

  @Override
  public CreditCardPhysicalAddressConfirmationViewModel get() {
    return newInstance(getRegisteredAddressProvider.get(), postUpdateAddressProvider.get(), postUpdateReasonProvider.get());
  }

  public static CreditCardPhysicalAddressConfirmationViewModel newInstance(
      GetRegisteredAddressUseCase getRegisteredAddress, PostUpdateAddressUseCase postUpdateAddress,
      PostUpdateReasonUseCase postUpdateReason) {
    return new CreditCardPhysicalAddressConfirmationViewModel(getRegisteredAddress, postUpdateAddress, postUpdateReason);
  }
}
