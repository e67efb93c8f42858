/*
 * Creates GetPasswordRulesRepository objects for Dagger. get delegates to provideInstance, which
 * reads a DispatcherProvider from the stored provider and constructs a new repository with it.
 */
package com.daldadex.iti.features.creditcard.data.repository;

import com.daldadex.iti.core.provider.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPasswordRulesRepository_Factory implements Factory<GetPasswordRulesRepository> {
  private Provider<DispatcherProvider> dispatcherProvider;

  public GetPasswordRulesRepository_Factory(Provider<DispatcherProvider> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetPasswordRulesRepository get() {
    return provideInstance();
  }

  public GetPasswordRulesRepository provideInstance() {
    return newInstance(dispatcherProvider.get());
  }

  /**
   * Static path that skips the provider, for code that already has a DispatcherProvider at hand.
   */
  public static GetPasswordRulesRepository newInstance(DispatcherProvider dispatcherProvider) {
    return new GetPasswordRulesRepository(dispatcherProvider);
  }
}
