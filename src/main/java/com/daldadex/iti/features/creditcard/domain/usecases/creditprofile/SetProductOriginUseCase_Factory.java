/*
 * Builds SetProductOriginUseCase for injection. get() pulls a CreditCardLocalRepository from its
 * Provider and forwards it to newInstance, the static wrapper around the constructor.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.creditprofile;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetProductOriginUseCase_Factory implements Factory<SetProductOriginUseCase> {
  private final Provider<CreditCardLocalRepository> creditCardLocalRepositoryProvider;

  public SetProductOriginUseCase_Factory(
      Provider<CreditCardLocalRepository> creditCardLocalRepositoryProvider) {
    this.creditCardLocalRepositoryProvider = creditCardLocalRepositoryProvider;
  }

  @Override
  public SetProductOriginUseCase get() {
    // No instance is retained, so two calls return two distinct use case objects, which may share
    // one repository if the provider is scoped.
    return newInstance(creditCardLocalRepositoryProvider.get());
  }

  public static SetProductOriginUseCase newInstance(
      CreditCardLocalRepository creditCardLocalRepository) {
    return new SetProductOriginUseCase(creditCardLocalRepository);
  }
}
