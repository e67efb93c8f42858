/*
 * Supplies CreditCardRepositoryImpl objects to Dagger by pulling a CreditCardApi, a
 * CreditCardCharonApi and a RawJsonReader from three providers. It hands them, in that order, to a
 * new repository.
 */
package com.daldadex.iti.features.creditcard.data.repository;

import com.daldadex.iti.core.util.RawJsonReader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditCardRepositoryImpl_Factory implements Factory<CreditCardRepositoryImpl> {
  private Provider<CreditCardApi> creditCardApiProvider;

  private Provider<CreditCardCharonApi> creditCardCharonApiProvider;

  private Provider<RawJsonReader> rawJsonReaderProvider;

  public CreditCardRepositoryImpl_Factory(
      Provider<CreditCardApi> creditCardApiProvider,
      Provider<CreditCardCharonApi> creditCardCharonApiProvider,
      Provider<RawJsonReader> rawJsonReaderProvider) {
    this.creditCardApiProvider = creditCardApiProvider;
    this.creditCardCharonApiProvider = creditCardCharonApiProvider;
    this.rawJsonReaderProvider = rawJsonReaderProvider;
  }

  @Override
  public CreditCardRepositoryImpl get() {
    return provideInstance();
  }

  public CreditCardRepositoryImpl provideInstance() {
    // The three providers are queried left to right on each call, and every call builds a new
    // repository around whatever they return at that moment.
    return newInstance(creditCardApiProvider.get(), creditCardCharonApiProvider.get(), rawJsonReaderProvider.get());
  }

  /**
   * Lets callers that already hold the three dependencies build a repository without going through
   * any provider.
   */
  public static CreditCardRepositoryImpl newInstance(CreditCardApi creditCardApi,
      CreditCardCharonApi creditCardCharonApi, RawJsonReader rawJsonReader) {
    return new CreditCardRepositoryImpl(creditCardApi, creditCardCharonApi, rawJsonReader);
  }
}
