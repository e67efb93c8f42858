/*
 * Produces PasswordSetupRepository objects for Dagger from a CreditCardApi and a
 * DispatcherProvider, each fetched from its stored provider whenever get runs.
 */
package com.daldadex.iti.features.creditcard.data.repository;

import com.daldadex.iti.core.provider.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordSetupRepository_Factory implements Factory<PasswordSetupRepository> {
  private Provider<CreditCardApi> creditCardApiProvider;

  private Provider<DispatcherProvider> dispatcherProvider;

  public PasswordSetupRepository_Factory(
      Provider<CreditCardApi> creditCardApiProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.creditCardApiProvider = creditCardApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PasswordSetupRepository get() {
    return provideInstance();
  }

  public PasswordSetupRepository provideInstance() {
    // Both providers are consulted again on every call, so nothing is cached here and each result
    // is a new repository.
    return newInstance(creditCardApiProvider.get(), dispatcherProvider.get());
  }

  /**
   * Direct construction path that bypasses the providers.
   */
  public static PasswordSetupRepository newInstance(CreditCardApi creditCardApi,
      DispatcherProvider dispatcherProvider) {
    return new PasswordSetupRepository(creditCardApi, dispatcherProvider);
  }
}
