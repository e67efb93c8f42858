/*
 * Produces PasswordSetupCardAutomaticDebitRepository objects for Dagger. On every get call it
 * combines a CreditCardApi and a DispatcherProvider, taken from two stored providers, into a new
 * repository.
 */
package com.daldadex.iti.features.creditcard.data.repository;

import com.daldadex.iti.core.provider.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordSetupCardAutomaticDebitRepository_Factory implements Factory<PasswordSetupCardAutomaticDebitRepository> {
  private Provider<CreditCardApi> creditCardApiProvider;

  private Provider<DispatcherProvider> dispatcherProvider;

  public PasswordSetupCardAutomaticDebitRepository_Factory(
      Provider<CreditCardApi> creditCardApiProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.creditCardApiProvider = creditCardApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PasswordSetupCardAutomaticDebitRepository get() {
    return provideInstance();
  }

  public PasswordSetupCardAutomaticDebitRepository provideInstance() {
    // The API provider is read before the dispatcher provider, matching the constructor's
    // parameter order. Each call yields a separate repository object.
    return newInstance(creditCardApiProvider.get(), dispatcherProvider.get());
  }

  /**
   * Builds the repository from dependencies the caller already holds, without any provider.
   */
  public static PasswordSetupCardAutomaticDebitRepository newInstance(
      CreditCardApi creditCardApi, DispatcherProvider dispatcherProvider) {
    return new PasswordSetupCardAutomaticDebitRepository(creditCardApi, dispatcherProvider);
  }
}
