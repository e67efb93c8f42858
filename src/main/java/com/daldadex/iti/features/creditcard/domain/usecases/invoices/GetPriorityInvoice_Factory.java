/*
 * Builds GetPriorityInvoice from two dependencies, a CreditCardRepository and a
 * CreditCardLocalRepository, each reached through its own Provider. get() resolves both and passes
 * them to newInstance in the constructor's parameter order. A new use case is produced on every
 * call.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.invoices;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository;
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPriorityInvoice_Factory implements Factory<GetPriorityInvoice> {
  private final Provider<CreditCardRepository> creditCardRepositoryProvider;

  private final Provider<CreditCardLocalRepository> creditCardLocalRepositoryProvider;

  public GetPriorityInvoice_Factory(Provider<CreditCardRepository> creditCardRepositoryProvider,
      Provider<CreditCardLocalRepository> creditCardLocalRepositoryProvider) {
    this.creditCardRepositoryProvider = creditCardRepositoryProvider;
    this.creditCardLocalRepositoryProvider = creditCardLocalRepositoryProvider;
  }

  @Override
  public GetPriorityInvoice get() {
    // Java evaluates these arguments left to right, so if resolving the CreditCardRepository
    // throws, the local repository provider is never called.
    return newInstance(creditCardRepositoryProvider.get(), creditCardLocalRepositoryProvider.get());
  }

  public static GetPriorityInvoice newInstance(CreditCardRepository creditCardRepository,
      CreditCardLocalRepository creditCardLocalRepository) {
    return new GetPriorityInvoice(creditCardRepository, creditCardLocalRepository);
  }
}
