/*
 * Supplies the InvoicePostingDataSourceFactory: get() resolves a GetInvoicePostingUseCase from
 * useCaseProvider, and the static method passes it to the module's
 * provideInvoicePostingDataSourceFactory and rejects null.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.features.creditcard.domain.usecases.GetInvoicePostingUseCase;
import com.daldadex.iti.features.creditcard.presentation.datasource.InvoicePostingDataSourceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreditCardModule_ProvidingModule_ProvidesInvoicePostingsDataSourceFactoryFactory implements Factory<InvoicePostingDataSourceFactory> {
  private CreditCardModule.ProvidingModule module;

  private Provider<GetInvoicePostingUseCase> useCaseProvider;

  @Override
  public InvoicePostingDataSourceFactory get() {
    // The use case is resolved on every get(), so each factory instance receives whatever instance
    // that provider returns at that moment.
    return provideInvoicePostingsDataSourceFactory(module, useCaseProvider.get());
  }

  public static InvoicePostingDataSourceFactory provideInvoicePostingsDataSourceFactory(
      CreditCardModule.ProvidingModule instance, GetInvoicePostingUseCase useCase) {
    // The module method is provideInvoicePostingDataSourceFactory, singular Posting, and a null
    // result throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideInvoicePostingDataSourceFactory(useCase));
  }
}
