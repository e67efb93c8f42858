/*
 * Supplies GetCancellationReason to Dagger. Its single CreditCardLocalRepository dependency comes
 * from a Provider that is read on each get() and then passed to newInstance for construction.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.cancellation;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCancellationReason_Factory implements Factory<GetCancellationReason> {
  private final Provider<CreditCardLocalRepository> creditCardLocalRepositoryProvider;

  public GetCancellationReason_Factory(
      Provider<CreditCardLocalRepository> creditCardLocalRepositoryProvider) {
    this.creditCardLocalRepositoryProvider = creditCardLocalRepositoryProvider;
  }

  @Override
  public GetCancellationReason get() {
    // The provider is queried per call, so which repository instance a new use case receives
    // depends on the provider's scoping.
    return newInstance(creditCardLocalRepositoryProvider.get());
  }

  public static GetCancellationReason newInstance(
      CreditCardLocalRepository creditCardLocalRepository) {
    return new GetCancellationReason(creditCardLocalRepository);
  }
}
