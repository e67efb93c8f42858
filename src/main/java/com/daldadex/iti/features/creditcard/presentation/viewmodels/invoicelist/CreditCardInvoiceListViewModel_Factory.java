/*
 * Assembles CreditCardInvoiceListViewModel for Dagger from four dependencies: a data-source
 * factory and three use cases. The constructor only stores the providers. get() resolves all four,
 * left to right in the order the view model constructor expects, then delegates to newInstance,
 * which performs the construction. Each get() builds a new view model.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.invoicelist;

import com.daldadex.iti.features.creditcard.domain.usecases.GetTogglesUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.automaticdebit.GetAutomaticDebitToggle;
import com.daldadex.iti.features.creditcard.domain.usecases.invoices.GetInvoiceList;
import com.daldadex.iti.features.creditcard.presentation.datasource.InvoicePostingDataSourceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditCardInvoiceListViewModel_Factory implements Factory<CreditCardInvoiceListViewModel> {
  /**
   * Unlike the other three fields, this provider yields an InvoicePostingDataSourceFactory from
   * the presentation datasource package rather than a domain use case.
   */
  private final Provider<InvoicePostingDataSourceFactory> invoicePostingDataSourceFactoryProvider;

  private final Provider<GetInvoiceList> getInvoiceListProvider;

  private final Provider<GetAutomaticDebitToggle> getAutomaticDebitToggleProvider;

  private final Provider<GetTogglesUseCase> getTogglesUseCaseProvider;

  public CreditCardInvoiceListViewModel_Factory(
      Provider<InvoicePostingDataSourceFactory> invoicePostingDataSourceFactoryProvider,
      Provider<GetInvoiceList> getInvoiceListProvider,
      Provider<GetAutomaticDebitToggle> getAutomaticDebitToggleProvider,
      Provider<GetTogglesUseCase> getTogglesUseCaseProvider) {
    this.invoicePostingDataSourceFactoryProvider = invoicePostingDataSourceFactoryProvider;
    this.getInvoiceListProvider = getInvoiceListProvider;
    this.getAutomaticDebitToggleProvider = getAutomaticDebitToggleProvider;
    this.getTogglesUseCaseProvider = getTogglesUseCaseProvider;
  }

  @Override
  public CreditCardInvoiceListViewModel get() {
    // Argument order must match the parameters of newInstance. All four types differ, so a
    // mismatch is a compile error rather than a silent swap. A throwing provider aborts
    // construction.
    return newInstance(invoicePostingDataSourceFactoryProvider.get(), getInvoiceListProvider.get(), getAutomaticDebitToggleProvider.get(), getTogglesUseCaseProvider.get());
  }

  public static CreditCardInvoiceListViewModel newInstance(
      InvoicePostingDataSourceFactory invoicePostingDataSourceFactory,
      GetInvoiceList getInvoiceList, GetAutomaticDebitToggle getAutomaticDebitToggle,
      GetTogglesUseCase getTogglesUseCase) {
    // Passes the four arguments through unchanged and without null checks.
    return new CreditCardInvoiceListViewModel(invoicePostingDataSourceFactory, getInvoiceList, getAutomaticDebitToggle, getTogglesUseCase);
  }
}
