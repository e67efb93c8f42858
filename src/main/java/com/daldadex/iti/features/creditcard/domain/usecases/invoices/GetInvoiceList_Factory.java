/*
 * Builds GetInvoiceList for Dagger by resolving a CreditCardRepository from its Provider on each
 * get() and constructing the use case through newInstance.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.invoices;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetInvoiceList_Factory implements Factory<GetInvoiceList> {
  private final Provider<CreditCardRepository> creditCardRepositoryProvider;

  public GetInvoiceList_Factory(Provider<CreditCardRepository> creditCardRepositoryProvider) {
    this.creditCardRepositoryProvider = creditCardRepositoryProvider;
  }

  @Override
  public GetInvoiceList get() {
    return newInstance(creditCardRepositoryProvider.get());
  }

  /**
   * Static path that takes the repository directly, skipping the Provider.
   */
  public static GetInvoiceList newInstance(CreditCardRepository creditCardRepository) {
    return new GetInvoiceList(creditCardRepository);
  }
}
